/*
 * Drives MainActivity's startup and app-update work. This covers a one-time permission request, an
 * update check, a remote binder-service connection, a cart-count request and installing a
 * downloaded APK. As OnAppDownFinishListener it receives the downloaded file and, on Android 8.0
 * and later, checks whether the app may install packages. If it may not, it asks for that
 * permission, and installApk then builds the install intent. Network replies come back through
 * MAFMobileRequest listeners; the success listeners return early once the view is detached or the
 * payload is null.
 */
package com.velriro.pumeido.persenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.OnAppDownFinishListener;
import com.velriro.pumeido.model.CheckUpdate;
import com.velriro.pumeido.service.binder.utils.BinderPoolUtils;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.utils.PermissonsUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainPersenter extends BasePersenter<MainActivity> implements OnAppDownFinishListener {
    private String TAG = MainPersenter.class.getSimpleName();

    private PermissonsUtil permissonsUtil;
    private MainActivity mActivity;
    public File downAppFile;
    public BinderPoolUtils binderPoolUtils;
    /**
     * Holds the subscription of the install-permission request so that onError and onComplete can
     * dispose it.
     */
    private Disposable disposable;

    @Override
    public void persenterStart(MainActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {
    }

    /**
     * 获取权限
     */
    public void getPermissons() {
        // Guarded by the field, so only the first call requests permissions; later calls do
        // nothing, even if the first request was refused.
        if (null == permissonsUtil) {
            permissonsUtil = new PermissonsUtil();
            permissonsUtil.requestPermisson(mActivity, permissonsUtil.getAppNedPermissonsArray(), new PermissonsUtil.OnPermissonsListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail() {

                }
            });
        }

    }

    /**
     * 检测app是否更新
     */
    public void readCheckUpdate() {

        // A fresh local map rather than the inherited requestMap, so this request's parameters are
        // not mixed with others.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("type", "android");
        // The version is sent as a fixed string, not read from the installed package.
        requestMap.put("version", "1.0.3");

        String urlStr = APPConfig.getBaseRequest("Home", "api.System", "checkUpdate");
        MAFMobileRequest.getJsonMapUrlRequest(urlStr, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String state, String msg, Object obj) {
                        if (null == obj || !isViewAttached()) return;
                        // fastjson maps the payload's text onto CheckUpdate, which is then handed
                        // to the activity.
                        CheckUpdate checkUpdate = JSON.parseObject(obj.toString(), CheckUpdate.class);

                        mActivity.UpDateCheckUpdate(checkUpdate);
                    }
                },
                new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int state, String msg) {
                        if (null == msg) return;
                        mActivity.showFailedToast(msg);
                    }
                }, this);
    }

    /**
     * Adds the dot-separated numbers without weighting, e.g. "1.0.3" gives 1 + 0 + 3 = 4; a part
     * that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    private int getIntByString(String versionName) {
        String[] split = versionName.split("\\.");
        int intVersionName = 0;
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            intVersionName = intVersionName + Integer.valueOf(str) * 1;
        }
        return intVersionName;

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context yields false, which onAppDownFish treats as a missing permission and
        // requests it.
        if (context == null) {
            return false;
        }

        // canRequestPackageInstalls exists only from API 26, hence the RequiresApi annotation and
        // the caller's version check.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 绑定、创建aidl远程服务
     */
    public void startBinderRemoteService() {
        //绑定、创建aidl远程服务
        if (binderPoolUtils == null) {
            // Created once and reused; a connection is attempted only when the remote service is
            // not already running.
            binderPoolUtils = BinderPoolUtils.getInstance(mActivity);
        }
        if (!binderPoolUtils.isRemoteServiceRunning()) {
            binderPoolUtils.connectBinderPoolService();
        }
    }


    @Override
    public void onAppDownFish(File file) {
        // Stored in the public downAppFile field before any install path runs.
        downAppFile = file;
        //触发安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isHasInstallPermissionWithO(mActivity)) {
                // RxPermissions asks the user at runtime, and the single Boolean it emits says
                // whether the permission was granted.
                new RxPermissions(mActivity)
                        .request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                                disposable = d;
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // The answer is ignored if the view went away while the permission
                                // dialog was open.
                                if (!isViewAttached()) return;
                                // Granted starts the install at once; refused shows the activity's
                                // install dialog instead.
                                if (aBoolean) {
                                    //权限允许
                                    // 开始安装
                                    installApk(file);
                                } else {
                                    //权限拒绝
                                    mActivity.showDialogInstall();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                // The stored subscription is disposed when the stream ends,
                                // whether by error or by completion.
                                if (null != disposable) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onComplete() {

                                if (null != disposable) {
                                    disposable.dispose();
                                }
                            }
                        });
            } else {
                // 开始安装
                installApk(file);
            }

        } else {
            // Below 8.0 there is no per-app install permission to check, so installation starts
            // directly.
            installApk(file);
        }
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24,使用FileProvider兼容安装apk
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".fileprovider"; it must match a declared
            // FileProvider that covers this file, or getUriForFile throws
            // IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            // addFlags after setFlags keeps NEW_TASK, and the read grant lets the installer open
            // the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
    }


    public void readRecommendGetCartNum() {
        // 请求购物车数量示例
        String urlStr = APPConfig.getBaseRequest("Home", "api.Cart", "getCartNum");
        // Sends the inherited requestMap with whatever entries it currently holds, since it is not
        // cleared or filled here.
        MAFMobileRequest.getJsonMapUrlRequest(urlStr, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String state, String msg, Object obj) {
                        // Loading is hidden before the attach check, then the raw payload text
                        // goes to the activity as the cart count.
                        mActivity.hideLoading();
                        if (null == obj || !isViewAttached()) return;
                        String cartNum = obj.toString();
                        mActivity.UpdataTost(cartNum);
                    }
                },
                new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int state, String msg) {
                        if (null == msg) return;
                        mActivity.showFailedToast(msg);
                    }
                }, this);

    }
}
