/*
 * Exercises the app's hidden test tab and each demo screen it reaches. openTestTab logs in, starts
 * the app and shows MainFragmentTest. The other helpers search view trees, step the main looper in
 * 50 ms slices, add goods so that lists get a second page, and scan Robolectric's log. The tests
 * check that every tab button starts its screen and that the list screens page through recommended
 * goods from the test server. They also check that the scanner, wheel, grid, resolution, gif,
 * leak, JSON cache and picture crop demos behave as shown.
 */
package com.velriro.pumeido.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.FenBianLvActivity;
import com.velriro.pumeido.ui.activity.LoadGifActivity;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.NineGongActivity;
import com.velriro.pumeido.ui.activity.PreloadRecyclerViewActivity;
import com.velriro.pumeido.ui.activity.ReyclerViewActivity;
import com.velriro.pumeido.ui.activity.SannerActivity;
import com.velriro.pumeido.ui.activity.TestNeiCunXieLouActivity;
import com.velriro.pumeido.ui.activity.TestNeiCunXieLouV2Activity;
import com.velriro.pumeido.ui.activity.TestPutCatchJsonObjectActivity;
import com.velriro.pumeido.ui.activity.TestRecyclerFilletTransformActivity;
import com.velriro.pumeido.ui.activity.TestStatusHeight;
import com.velriro.pumeido.ui.activity.WheelActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentTest;
import com.velriro.pumeido.ui.widget.WheelView;
import com.velriro.pumeido.utils.APPDownUpdateUtils;
import com.velriro.pumeido.utils.FileSDCardUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The hidden test tab of MainActivity and the demo screens it opens.
 */
public class TestTabTest extends MiscTestBase {

    /** Logs in, starts the app and opens the test tab as its (hidden) tab button does. */
    private MainActivity openTestTab() throws Exception {
        signUp("13800000002");
        MainActivity main = startApp();
        click(main, R.id.fl_main_test);
        // The tab fragment is added asynchronously, so the wait checks both that it exists and
        // that it is visible.
        await(() -> testTab(main) != null && testTab(main).isVisible());
        return main;
    }

    /**
     * Returns the first MainFragmentTest the fragment manager holds, or null before the tab has
     * been opened.
     */
    private static MainFragmentTest testTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragmentTest) {
                return (MainFragmentTest) fragment;
            }
        }
        return null;
    }

    /**
     * A depth-first search that returns the root itself when it matches, otherwise the first match
     * among its descendants in child order, or null; it reaches the ViewPager inside the banner
     * widget.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main thread run for the time, so layout passes and animations happen. */
    private void runFor(long millis) throws Exception {
        // Advances the looper clock 50 ms per step, so 200 ms is four steps and a value that is
        // not a multiple of 50 rounds up, e.g. 120 gives three; the short sleep lets background
        // threads deliver results between steps.
        for (long i = 0; i < millis; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void theTestTabShowsTheBannerAndOpensTheDemoScreens() throws Exception {
        MainActivity main = openTestTab();
        ViewPager banner = find(main.findViewById(R.id.fragment_main_one_convenitenbanner), ViewPager.class);
        // The banner holds one page per advert the server stores at position 1.
        await(() -> banner.getAdapter().getCount() == server.store.where("adverts", "position_id", "1").size());

        // buttons and screens are parallel arrays: the button at index i must start the activity
        // at index i.
        int[] buttons = {R.id.bt_fragment_main_one_test_listactivity, R.id.bt_fragment_main_one_test_opensacnner,
                R.id.bt_fragment_main_one_test_wheel, R.id.bt_fragment_main_one_test_title,
                R.id.bt_fragment_main_one_test_preloadactivity, R.id.bt_fragment_main_one_fenbianl,
                R.id.bt_fragment_main_one_neicunxielou, R.id.bt_fragment_main_one_testtransform,
                R.id.bt_fragment_main_one_neicunxielouv2, R.id.bt_fragment_main_one_loadgif,
                R.id.bt_fragment_main_one_testputJsonObject, R.id.bt_fragment_main_one_jiugognge};
        Class<?>[] screens = {ReyclerViewActivity.class, SannerActivity.class, WheelActivity.class, TestStatusHeight.class,
                PreloadRecyclerViewActivity.class, FenBianLvActivity.class, TestNeiCunXieLouActivity.class,
                TestRecyclerFilletTransformActivity.class, TestNeiCunXieLouV2Activity.class, LoadGifActivity.class,
                TestPutCatchJsonObjectActivity.class, NineGongActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing first makes getNextStartedActivity return only what this click started, not
            // a start left by an earlier button.
            shadowOf(app()).clearNextStartedActivities();
            click(main, buttons[i]);
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // The package download of the tab, installed as the update's is.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        // Dropping the shared download helper makes the tab's download start fresh, as UpdateTest
        // does before each of its tests.
        APPDownUpdateUtils.appDownUtils = null;
        click(main, R.id.bt_fragment_main_one_test_todown);
        await(() -> main.persenter.downAppFile != null);
        // The served package's first line names the platform and the version, here 1.0.3.
        assertEquals("app android 1.0.3", Files.readAllLines(main.persenter.downAppFile.toPath(), StandardCharsets.UTF_8).get(0));
        // The install is an activity start carrying the package archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
    }

    /** Nine more recommended goods, so the list has a second page. */
    private void moreGoods() {
        // Each copy of goods 1 keeps the model's fields but gets an id from 100 to 108 and its own
        // name.
        JsonObject model = server.store.find("goods", "goods_id", "1");
        for (int i = 0; i < 9; i++) {
            JsonObject goods = model.deepCopy();
            goods.addProperty("goods_id", String.valueOf(100 + i));
            goods.addProperty("goods_name", "推荐商品" + i);
            server.store.table("goods").add(goods);
        }
    }

    private static String name(RecyclerView list, int position) {
        // Only rows that have been laid out have a holder, so callers run the looper first to have
        // position 0 bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_product_recy_home_itemv3_name)).getText().toString();
    }

    @Test
    public void theListScreensPageThroughTheRecommendedGoods() throws Exception {
        moreGoods();
        // Two pages of 10 at most.
        int all = Math.min(20, server.store.where("goods", "is_recommend", "1").size());

        ReyclerViewActivity list = open(ReyclerViewActivity.class);
        RecyclerView rows = list.refreshRecyclerView.getRecyclerView();
        // The first page holds 10 rows, so the test waits for that many models before reading row
        // 0.
        await(() -> list.recommendModelList.size() == 10);
        runFor(200);
        assertEquals(server.store.find("goods", "goods_id", "1").get("goods_name").getAsString(), name(rows, 0));
        // autoLoadMore asks the refresh layout for the next page as a user pulling up would; the
        // looper then runs long enough for the load to finish its animation.
        list.refreshRecyclerView.getSmartRefreshLayout().autoLoadMore();
        runFor(1000);
        // all is capped at two pages: with 14 recommended goods it is 14, and with 25 it is 20.
        await(() -> list.recommendModelList.size() == all);
        assertEquals(all, rows.getAdapter().getItemCount());

        PreloadRecyclerViewActivity preload = open(PreloadRecyclerViewActivity.class);
        assertPagesOnScroll(preload.refreshPreLoadRecyclerView.getRecyclerView(), all);

        TestRecyclerFilletTransformActivity fillet = open(TestRecyclerFilletTransformActivity.class);
        assertPagesOnScroll(fillet.preLoadRecyclerView.getRecyclerView(), all);
    }

    /** The first page shows; scrolling to its end brings the next one. */
    private void assertPagesOnScroll(RecyclerView rows, int all) throws Exception {
        // Both preload screens use a BaseQuickAdapter, whose getData count is compared with the
        // page size of 10.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        await(() -> adapter.getData().size() == 10);
        runFor(200);
        // Scrolling to the last row triggers the load of the next page; the wait then expects the
        // full count.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        runFor(500);
        await(() -> adapter.getData().size() == all);
    }

    @Test
    public void theScannerShowsWhatItReadsAndVibrates() throws Exception {
        SannerActivity scanner = open(SannerActivity.class);
        ZXingView camera = scanner.findViewById(R.id.sanner_zxingview);
        // The scan result is passed in directly, so no camera frame is needed; the title then
        // shows the prefixed text and the vibrator records a 200 ms pulse.
        assertTrue(camera.handleScanResult("https://shop.example/goods/1"));
        assertEquals("扫描结果为：https://shop.example/goods/1", scanner.getTitle().toString());
        assertEquals(200, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // It goes on reading after each result.
        assertTrue(camera.handleScanResult("second"));
        assertEquals("扫描结果为：second", scanner.getTitle().toString());
    }

    @Test
    public void theSmallDemoScreensShowWhatTheyAreFor() throws Exception {
        WheelActivity wheel = open(WheelActivity.class);
        // The wheel's first child holds its item views: 14 in all, an empty one at index 1, then
        // items 0 to 9 at indexes 2 to 11, with the item at index 2 coloured blue.
        ViewGroup items = (ViewGroup) ((WheelView) wheel.findViewById(R.id.activity_wheel)).getChildAt(0);
        assertEquals(14, items.getChildCount());
        assertEquals("", ((TextView) items.getChildAt(1)).getText().toString());
        assertEquals("啦啦啦0", ((TextView) items.getChildAt(2)).getText().toString());
        assertEquals("啦啦啦9", ((TextView) items.getChildAt(11)).getText().toString());
        assertEquals(wheel.getResources().getColor(R.color.blue_00AAFF), ((TextView) items.getChildAt(2)).getCurrentTextColor());

        NineGongActivity nine = open(NineGongActivity.class);
        RecyclerView posts = nine.findViewById(R.id.nine_recyclerview);
        assertEquals(20, posts.getAdapter().getItemCount());

        FenBianLvActivity resolution = open(FenBianLvActivity.class);
        String shown = ((TextView) resolution.findViewById(R.id.tv_fenbianlv)).getText().toString();
        // The expected text uses the display's real metrics, so it matches whatever screen size
        // Robolectric is set to.
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        resolution.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        assertTrue(shown, shown.startsWith("分辨率：" + metrics.widthPixels + " × " + metrics.heightPixels + " px"));

        LoadGifActivity gif = open(LoadGifActivity.class);
        ImageView playing = gif.findViewById(R.id.iv_load_gif);
        // The gif is decoded off the main thread, so the test waits until the image view holds a
        // GifDrawable.
        await(() -> playing.getDrawable() instanceof GifDrawable);

        assertEquals("状态栏高度", text(open(TestStatusHeight.class), R.id.tv_base_header_title));
        // Only the click itself is checked here: it must not throw.
        click(open(TestNeiCunXieLouV2Activity.class), R.id.bt_test_neicunxielou_neicunxielou);
    }

    @Test
    public void theLeakTestRunnerSeesItsScreenUntilItIsLetGo() throws Exception {
        TestNeiCunXieLouActivity leak = open(TestNeiCunXieLouActivity.class);
        click(leak, R.id.bt_test_neicunxielou_neicunxielou);
        // The first click logs that the runner still holds the activity; the second logs that it
        // now holds nothing.
        await(() -> logged("TestRunner", "我是Activity，我不是空的"));
        click(leak, R.id.bt_test_neicunxielou_neicunxielou);
        await(() -> logged("TestRunner", "现在， 我是空的了"));
    }

    /**
     * True when any log entry under the tag has exactly the message.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aJsonObjectAndAnArrayAreKeptAndReadBack() throws Exception {
        TestPutCatchJsonObjectActivity cache = open(TestPutCatchJsonObjectActivity.class);
        click(cache, R.id.bt_catchjson_put_red_jsonobject);
        // Reading before anything is stored shows the expired text.
        assertEquals("过期啦", text(cache, R.id.tv_catchjson_show));
        click(cache, R.id.bt_catchjson_put_jsonobject);
        click(cache, R.id.bt_catchjson_put_jsonarray);

        // A new screen instance reads what the first one stored, so the values outlive the
        // activity.
        TestPutCatchJsonObjectActivity again = open(TestPutCatchJsonObjectActivity.class);
        click(again, R.id.bt_catchjson_put_red_jsonobject);
        assertEquals("{\"name\":\"张三\",\"age\":12,\"nv\":false}", text(again, R.id.tv_catchjson_show));
        click(again, R.id.bt_catchjson_put_red_jsonarray);
        assertEquals("[1]", text(again, R.id.tv_catchjson_show));
    }

    @Test
    public void aPickedPictureIsCompressedAndCropped() throws Exception {
        MainActivity main = openTestTab();
        ShadowActivity shadow = shadowOf(main);
        // Drains every start for a result made while opening the tab, so the next one taken is the
        // picker's.
        while (shadow.getNextStartedActivityForResult() != null) {
            // Nothing asked before the picker counts.
        }
        click(main, R.id.bt_fragment_main_one_caijian);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull(pick);

        File photo = new File(app().getCacheDir(), "photo.jpg");
        // A 2000 by 1000 picture is wider than the compressed result, whose width is checked below
        // as 1280.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Compression runs before the crop request is made, so the test waits for that request to
        // appear.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("content", crop.intent.getData().getScheme());
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("cropped", output.getLastPathSegment());
        // The crop input's last path segment names the compressed file in the image cache
        // directory.
        File compressed = new File(FileSDCardUtil.getInstance().getDiskImagePicCacheDir(), crop.intent.getData().getLastPathSegment());
        assertEquals(1280, BitmapFactory.decodeFile(compressed.getPath()).getWidth());

        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // When the crop result returns, the fragment logs the cropped output path under its own
        // tag.
        assertTrue(logged("MainFragmentTest", output.getPath()));
    }
}
