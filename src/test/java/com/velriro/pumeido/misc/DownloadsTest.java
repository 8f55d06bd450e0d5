/*
 * Checks two ways the goods details screen writes pictures: pictures it loads are saved into the
 * disk image cache directory, and the share popup's actions insert images into the shared media
 * store. The album is observed through Robolectric's ShadowContentResolver, whose recorded insert
 * statements give the target URI and the content values of each saved image.
 */
package com.velriro.pumeido.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.utils.FileSDCardUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Downloads and pictures: the goods details' pictures kept in the cache, and the share pictures
 * put in the album.
 */
public class DownloadsTest extends MiscTestBase {

    /**
     * Opens the goods details screen for one goods id, passed as the GOODS_ID extra the way a list
     * item would start it.
     */
    private GoodsDetailsActivity details(String goodsId) {
        Intent intent = new Intent(app(), GoodsDetailsActivity.class);
        intent.putExtra(GoodsDetailsActivity.GOODS_ID, goodsId);
        return open(GoodsDetailsActivity.class, intent);
    }

    @Test
    public void theGoodsDetailPicturesAreDownloadedIntoTheCache() throws Exception {
        signUp("13800000003");
        details("1");
        File picture = new File(FileSDCardUtil.getInstance().getDiskImagePicCacheDir(), "1_c1.jpg");
        // The picture is written in the background, so the test waits until the file is non-empty
        // before reading it.
        await(() -> picture.length() > 0);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        // Bytes 1 to 3 of a PNG signature read as the letters PNG, so this shows the served
        // picture was stored as it came, even under a .jpg name.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
    }

    @Test
    public void theSharePicturesGoToTheAlbum() throws Exception {
        signUp("13800000004");
        GoodsDetailsActivity goods = details("1");
        settle();
        click(goods, R.id.iv_share);
        await(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        ShadowContentResolver album = shadowOf(app().getContentResolver());

        share.getContentView().findViewById(R.id.download_pictures).performClick();
        await(() -> "下载成功".equals(toast()));
        List<ShadowContentResolver.InsertStatement> saved = album.getInsertStatements();
        // Exactly one insert: the download action adds one image to the album, under the pictures
        // directory.
        assertEquals(1, saved.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        assertEquals(Environment.DIRECTORY_PICTURES, saved.get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        // Sharing the goods to a WeChat friend first puts the goods picture in the album.
        click(goods, R.id.iv_share);
        await(() -> shadowOf(app()).getLatestPopupWindow().isShowing());
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin_haoyou).performClick();
        // The friend share adds its picture as a second insert statement, so index 1 is that
        // entry.
        await(() -> album.getInsertStatements().size() == 2);
        assertEquals("1.jpg", album.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/jpeg", album.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }
}
