/*
 * A test screen fragment that shows an auto-turning image banner and routes a panel of buttons to
 * demo activities, presenter calls and an image picker. createPresenter builds the presenter once
 * and stores it in persenter, which initData and the click handlers then use. initData asks the
 * presenter to read banners, and setLoopView refills the gallerys list that the banner was given
 * in initView. The two picker buttons launch with request codes 123 and 111, and their results
 * come back through onActivityResult, where the 111 result is compressed and handed to the
 * presenter as a content Uri. Banner turning starts in onResume and stops in onPause and
 * onDestroy.
 */
package com.velriro.pumeido.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jay.daguerre.Daguerre;
import com.jay.daguerre.provider.ImageLoader;
import com.velriro.baflibrary.utils.FileProvider7;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.inter.OnLuBanCompressFilesLister;
import com.velriro.pumeido.model.HomeBanners;
import com.velriro.pumeido.persenter.fragment.MainFragmentTestPersenter;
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
import com.velriro.pumeido.ui.widget.NetworkImageHolderView;
import com.velriro.pumeido.ui.widget.dialog.DownAppDialog;
import com.velriro.pumeido.ui.widget.imgcrop.Crop;
import com.velriro.pumeido.utils.APPBuildUtils;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.ImagesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentTest extends BaseFragment<MainFragmentTest, MainFragmentTestPersenter> implements View.OnClickListener {
    /**
     * Set by createPresenter, so repeat calls return the same instance. The click handlers and
     * initData reach the presenter through this field, so it is null until createPresenter has
     * run.
     */
    private MainFragmentTestPersenter persenter;
    @BindView(R.id.fragment_main_one_convenitenbanner)
    ConvenientBanner homeCBanner;
    @BindView(R.id.bt_fragment_main_one_test_get)
    Button buttonGet;
    @BindView(R.id.bt_fragment_main_one_test_todown)
    Button buttonDownApk;
    /**
     * Last list handed to setLoopView. It is assigned by reference, so it is the caller's list
     * object, not a copy.
     */
    List<HomeBanners> bannerList;
    DownAppDialog downAppDialog;
    private APPBuildUtils appBuildUtils;
    public MainActivity mainActivity;
    private String TAG = MainFragmentTest.class.getSimpleName();
    @BindView(R.id.bt_fragment_main_one_test_opensacnner)
    Button btSanner;
    @BindView(R.id.bt_fragment_main_one_test_successtoast)
    Button btSuccessToast;
    /**
     * Image strings shown by the banner. The same list object goes to setPages in initView, so
     * setLoopView must clear and refill it in place. Assigning a new list would leave the banner
     * holding the old one.
     */
    List<String> gallerys = null;
    private static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    public void onAttachToContext(Context context) {
        // The cast means the host must be MainActivity, or a ClassCastException is thrown here.
        // The stored reference is the context used for banner holders, the meta-data lookup and
        // the image path lookup.
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_main_test, container, false);
    }

    @Override
    protected MainFragmentTestPersenter createPresenter() {
        if (null == persenter) {
            persenter = new MainFragmentTestPersenter();
        }
        return persenter;
    }

    @Override
    protected void initView(View view) {
        // Sets the status bar text style before the banner is built.
        showFragment();
        bannerList = new ArrayList<>();
        // Starts empty, so the banner has no pages until setLoopView fills this list.
        gallerys = new ArrayList<>();
        // One NetworkImageHolderView is built per page from item_convenbanner with mainActivity,
        // so onAttachToContext must have run first. Pages turn every 4 * 1000 = 4000 ms, with a
        // centred two-drawable indicator.
        homeCBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderView createHolder(View itemView) {
                return new NetworkImageHolderView(itemView, mainActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner;
            }
        }, gallerys)
                .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50,
                        R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4 * 1000)
                .setOnItemClickListener(new OnItemClickListener() {
                    // Banner item clicks are accepted but do nothing.
                    @Override
                    public void onItemClick(int position) {

                    }
                });
    }

    @Override
    public void initData() {
        // Needs persenter already set by createPresenter before initData is called.
        persenter.readBanner();
    }

    /**
     * Each HomeBanners adds its ad code as one page, in list order, and notifyDataSetChanged
     * redraws the banner. An empty list leaves no pages, and a null list throws at the loop.
     */
    public void setLoopView(List<HomeBanners> bannerList) {
        this.bannerList = bannerList;
        // Clearing first stops repeat calls from piling up pages: two calls with 3 banners each
        // give 3 pages, not 6.
        gallerys.clear();
        for (HomeBanners banners : bannerList) {
            gallerys.add(banners.getAd_code());
        }
        homeCBanner.notifyDataSetChanged();
    }

    /**
     * Every id listed here is dispatched to onClick, which switches on the clicked view's id.
     */
    @OnClick({R.id.bt_fragment_main_one_test_get,
            R.id.bt_fragment_main_one_test_todown,
            R.id.bt_fragment_main_one_test_geturl,
            R.id.bt_fragment_main_one_test_listactivity,
            R.id.bt_fragment_main_one_test_getUmAPPkey,
            R.id.bt_fragment_main_one_test_opensacnner,
            R.id.bt_fragment_main_one_test_successtoast,
            R.id.bt_fragment_main_one_test_failtoast,
            R.id.bt_fragment_main_one_test_wheel,
            R.id.bt_fragment_main_one_test_title,
            R.id.bt_fragment_main_one_test_openCamera,
            R.id.bt_fragment_main_one_test_preloadactivity,
            R.id.bt_fragment_main_one_fenbianl,
            R.id.bt_fragment_main_one_neicunxielou,
            R.id.bt_fragment_main_one_test_testisdev,
            R.id.bt_fragment_main_one_testtransform,
            R.id.bt_fragment_main_one_testsharetoqq,
            R.id.bt_fragment_main_one_neicunxielouv2,
            R.id.bt_fragment_main_one_loadgif,
            R.id.bt_fragment_main_one_testputJsonObject,
            R.id.bt_fragment_main_one_jiugognge,
            R.id.bt_fragment_main_one_progress,
            R.id.bt_fragment_main_one_caijian,
            R.id.bt_fragment_main_one_tologin
    })
    @Override
    public void onClick(View view) {
        // The progress id has an empty case, so clicking that button does nothing.
        switch (view.getId()) {
            case R.id.bt_fragment_main_one_test_get:
                // The new thread waits 5000 ms and then calls readPostTest, so the click returns
                // at once and the call runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5000);
                            persenter.readPostTest();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.bt_fragment_main_one_test_todown:
                persenter.readDownApp();
                break;
            case R.id.bt_fragment_main_one_test_geturl:
                persenter.readGetTest();
                break;
            case R.id.bt_fragment_main_one_test_listactivity:
                startActivity(ReyclerViewActivity.class);
                break;
            case R.id.bt_fragment_main_one_test_getUmAPPkey:
                // Created on first use and reused on later clicks.
                if (null == appBuildUtils) {
                    appBuildUtils = new APPBuildUtils();
                }
                // Reads the manifest meta-data entry under this key through the host activity and
                // logs it.
                String key = appBuildUtils.getMetaDataValue(mainActivity, "UMENG_APPKEY");
                Log.i(TAG, key);
                break;
            case R.id.bt_fragment_main_one_test_opensacnner:
                startActivity(SannerActivity.class);
                break;
            case R.id.bt_fragment_main_one_test_successtoast:
                showSuccessToast("哈哈哈哈");
                break;
            case R.id.bt_fragment_main_one_test_failtoast:
                showFailedToast("哈哈哈哈");
                break;
            case R.id.bt_fragment_main_one_test_wheel:
                startActivity(WheelActivity.class);
                break;
            case R.id.bt_fragment_main_one_test_title:
                startActivity(TestStatusHeight.class);
                break;
            case R.id.bt_fragment_main_one_test_openCamera:
                // Opens the picker with 3 columns, at most 3 JPEG images and thumbnails from
                // MyImageLoader. The selection returns to onActivityResult under request code 123.
                Daguerre.with(this)
                        .theme(R.style.DaguerreTheme)
                        .spanCount(3)
                        .maxSelectable(3)
                        .mimeType(1, "image/jpeg")
                        .setImageLoader(new MyImageLoader())
                        .launch(123);
                break;
            case R.id.bt_fragment_main_one_test_preloadactivity:
                startActivity(PreloadRecyclerViewActivity.class);
                break;
            case R.id.bt_fragment_main_one_fenbianl:
                startActivity(FenBianLvActivity.class);
                break;
            case R.id.bt_fragment_main_one_neicunxielou:
                startActivity(TestNeiCunXieLouActivity.class);
                break;
            case R.id.bt_fragment_main_one_testtransform:
                startActivity(TestRecyclerFilletTransformActivity.class);
                break;
            case R.id.bt_fragment_main_one_test_testisdev:
                Log.i(TAG, "是否为开发者模式:false");
                break;
            case R.id.bt_fragment_main_one_testsharetoqq:
                persenter.toShareQQ();
                break;
            case R.id.bt_fragment_main_one_neicunxielouv2:
                startActivity(TestNeiCunXieLouV2Activity.class);
                break;
            case R.id.bt_fragment_main_one_loadgif:
                startActivity(LoadGifActivity.class);
                break;
            case R.id.bt_fragment_main_one_testputJsonObject:
                startActivity(TestPutCatchJsonObjectActivity.class);
                break;
            case R.id.bt_fragment_main_one_jiugognge:
                startActivity(NineGongActivity.class);
                break;
            case R.id.bt_fragment_main_one_progress:
                break;
            case R.id.bt_fragment_main_one_caijian:
                // Same picker, limited to a single image and using request code 111. That result
                // starts the compress-then-photoClip path.
                Daguerre.with(this)
                        .theme(R.style.DaguerreTheme)
                        .spanCount(3)
                        .maxSelectable(1)
                        .mimeType(1, "image/jpeg")
                        .setImageLoader(new MyImageLoader())
                        .launch(111);
                break;
            case R.id.bt_fragment_main_one_tologin:
                persenter.toLoginTest();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled pick or crop matches no branch and
        // nothing happens.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            Daguerre.obtainResultSet(data);
        } else if ((requestCode == 111) && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Daguerre.obtainResultSet(data);
            // Compression reports back through the listener. Only files.get(0) is turned into a
            // Uri with FileProvider7 and passed to photoClip; with maxSelectable 1 the list holds
            // at most that one image.
            ImagesUtil.getInstance().compressImages(pathList, new OnLuBanCompressFilesLister() {
                @Override
                public void onLuBanCompressFiles(List<File> files) {
                    Uri uri = FileProvider7.getInstance().getUriForFile(getActivity(), files.get(0));
                    persenter.photoClip(uri);
                }
            });
        } else if (requestCode == 6709 && resultCode == Activity.RESULT_OK) {
            // A result under request code 6709 is read as a crop output. The Uri is turned into a
            // file path through mainActivity, and that path is logged.
            Uri output = Crop.getOutput(data);
            String path = ImagesUtil.getInstance().getImagePathFromImageUri(mainActivity, output);
            Log.i(TAG, path);
        }
    }

    /**
     * Static nested class, so it holds no reference to the fragment. Each method loads through
     * GlideImageLoadUtils as a bitmap with disk caching set to NONE.
     */
    static class MyImageLoader implements ImageLoader {
        @Override
        public void loadImage(Context context, ImageView resultView, String resultPath, boolean showGif, boolean beautyFaceLoad) {
            // Grid thumbnails are centre-cropped, and override makes Glide decode them at 120 by
            // 120 pixels instead of the source size.
            RequestOptions sharedOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(120, 120);
            GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(context),
                    resultView, resultPath, sharedOptions);
        }

        @Override
        public void loadPreviewImage(Context context, ImageView resultView, String resultPath, boolean showGif, boolean beautyFaceLoad) {
            // The preview keeps the source size and aspect: no crop, no override, only caching
            // turned off.
            RequestOptions sharedOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(context),
                    resultView, resultPath, sharedOptions);
        }

        @Override
        public void loadAlbumImage(Context context, ImageView resultView, String resultPath) {
            // Album images use the same 120 by 120 centre crop as grid thumbnails.
            RequestOptions sharedOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(120, 120);
            GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(context),
                    resultView, resultPath, sharedOptions);
        }
    }

    public void showFragment() {
        // Passes null and false to the base class's status bar setter. initView calls this before
        // building the banner.
        setImmersionBarTextDark(null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (null != homeCBanner) {
            homeCBanner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        if (null != homeCBanner) {
            // Stops turning while the fragment is not in the foreground; onResume restarts it.
            homeCBanner.stopTurning();
        }
    }

    @Override
    public void onDestroy() {
        //停止轮播
        if (null != homeCBanner) {
            // Turning is stopped before super.onDestroy, while the banner reference is still held.
            homeCBanner.stopTurning();
        }
        super.onDestroy();
    }
}
