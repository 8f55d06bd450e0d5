/*
 * Test presenter for the home screen: it binds a MainFragmentTest view and turns its actions into
 * network calls, navigation, image cropping, an APK download and a QQ share. persenterStart must
 * run first, because every other method dereferences the stored fragment. The banner request
 * reuses the map field, parses the "banner" array with Gson, normalises each ad_code URL and
 * passes the list to setLoopView. Network callbacks that touch the view check isViewAttached
 * first. The share callbacks all report through shareListener, which shows toasts on the
 * fragment's mainActivity.
 */
package com.velriro.pumeido.persenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HomeBanners;
import com.velriro.pumeido.ui.fragment.MainFragmentTest;
import com.velriro.pumeido.ui.widget.imgcrop.Crop;
import com.velriro.pumeido.utils.APPDownUpdateUtils;
import com.velriro.pumeido.utils.FileSDCardUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 P层 初始化页面数据 P层
 */

public class MainFragmentTestPersenter extends BasePersenter<MainFragmentTest> {

    private String TAG = MainFragmentTestPersenter.class.getSimpleName();
    /**
     * Set only by persenterStart; it stays null until then, so any method called earlier would
     * fail with a NullPointerException.
     */
    private MainFragmentTest fragment;

    @Override
    public void persenterStart(MainFragmentTest fragment) {
        this.fragment = fragment;
    }


    public void toLoginTest() {
        // The source emits 1 then 2, but take(1) lets only the first value through and disposes
        // the rest. So toLoginActivity runs exactly once, on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(1);
                emitter.onNext(2);
                emitter.onComplete();
            }
        }).take(1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        fragment.toLoginActivity();
                    }
                });
    }


    // 请求参数
    private Map<String, String> map = new HashMap<>();
    // 是用gson 来序列化
    private Gson gson = new Gson();

    /*
     * 轮播广告
     * */
    public void readBanner() {
        // The map is a field shared across calls, so it is cleared first; otherwise keys left by
        // an earlier call would be sent again with this request.
        map.clear();
        String baseRequest = APPConfig.getBaseRequest("index.php?m=api&c=Index&a=homePage");
        map.put("new_ad", "1");
        MAFMobileRequest.postJsonRequest(baseRequest, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                // The response may arrive after the fragment has detached, so the callback returns
                // before touching fragment or parsing anything.
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                JsonObject jsonObject = (JsonObject) data;
                // This assumes data is a JsonObject with a "banner" array. The array is turned
                // back into a JSON string so Gson can map it to List<HomeBanners> through the
                // TypeToken.
                String string = jsonObject.getAsJsonArray("banner").toString();
                List<HomeBanners> banners = gson.fromJson(string, new TypeToken<List<HomeBanners>>() {
                }.getType());
                // Each ad_code is rewritten in place through StringUtils.returnHttpHttpsPrefixUrl,
                // so the loop view receives the processed address rather than the raw server
                // value.
                for (HomeBanners banner : banners) {
                    String ad_code = StringUtils.returnHttpHttpsPrefixUrl(banner.getAd_code());
                    banner.setAd_code(ad_code);
                }
                fragment.setLoopView(banners);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);
    }

    /*
   * 测试请求
   * */
    public void readGetTest() {
        String baseRequest = APPConfig.getBaseRequest("index.php");
        // These three entries are written into the shared requestMap and are not removed, so they
        // remain for any later request that uses requestMap.
        requestMap.put("m","api");
        requestMap.put("c","index");
        requestMap.put("a","get_text");
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {

            }
        }, this);
    }

    /*
    * 测试请求
    * */
    public void readPostTest() {
        // This overload sends no parameter map, because the module, controller and action are
        // already in the query string. Only the failure path shows a message.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("index.php?m=api&c=index&a=get_text"), new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);
    }

    /**
     * This listener is shared by every share started from toShareQQ. Success, failure and cancel
     * each show a long toast on fragment.mainActivity, and failure adds the Throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(fragment.mainActivity, "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(fragment.mainActivity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();


        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(fragment.mainActivity, "取消了", Toast.LENGTH_LONG).show();


        }
    };


    /**
     * For each activity that resolves the intent under MATCH_DEFAULT_ONLY, the package gets read
     * and write permission on finalPath. If nothing resolves, nothing is granted.
     */
    public void grantUriPermission(Context context, Intent intent, Uri finalPath) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, finalPath, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * 图片编辑
     *
     * @param resultUri
     */
    public void photoClip(Uri resultUri) {

        // The crop output is always the file "cropped" in the image cache directory, so every call
        // writes to the same path. The fragment is passed to start alongside the activity.
        Crop.of(resultUri, Uri.fromFile(new File(FileSDCardUtil.getInstance().getDiskImagePicCacheDir(), "cropped"))).asSquare().start(fragment.mainActivity, fragment);

    }

    /**
     * 下载apk
     */
    public void readDownApp() {
        // The activity's presenter is registered as the finish listener before the download
        // starts, so it is already in place when the download completes.
        APPDownUpdateUtils.getInstance().setOnAppDownFinishListener(fragment.mainActivity.persenter);
        APPDownUpdateUtils.getInstance().downAPKFileFromService(APPConfig.getBaseRequest("/public/upload/appfile/android_191016_181743.apk"));
    }

    /*
    * 友盟*/
    public void toShareQQ() {
        // The main image and its thumbnail both come from drawable resources. The thumbnail is
        // attached to the image with setThumb before the share is built.
        UMImage image = new UMImage(fragment.mainActivity, R.drawable.icon_umenglogo);//资源文件
        UMImage thumb =  new UMImage(fragment.mainActivity, R.drawable.icon_umenglogo_thumb);
        image.setThumb(thumb);
        // setDisplayList restricts the share panel to QQ alone. Results go to shareListener.
        new ShareAction(fragment.mainActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .open();
    }

    @Override
    public void persenterDestory() {

    }
}
