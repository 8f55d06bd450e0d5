/*
 * Base presenter that holds its view weakly, tracks RxJava subscriptions and offers shared network
 * calls for carts, collections, adverts, uploads and user info. attachView must run first: it
 * creates the CompositeDisposable and requestMap, wraps the view in a WeakReference, then calls
 * persenterStart. Each request method builds a URL with APPConfig.getBaseRequest, sends it through
 * MAFMobileRequest with wrapped success and fail callbacks, and passes this as the
 * OnDisposablesListener so subscriptions can land in compositeDisposables. Every success wrapper
 * drops the result when the response object is null or the view is gone. detachView releases the
 * view, nulls requestMap, calls persenterDestory, then clears the subscriptions.
 */
package com.velriro.pumeido.base;

import android.content.Context;

import com.google.gson.Gson;
import com.valdanix.pushlibrary.rom.jiguang.JPushInit;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.model.UserInformationBeen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

/**
 * 基础类集成DisposablesListener接口,实现了接口中的方法来订阅执行的任务
 * @param <V>
 */
public abstract class BasePersenter<V> implements OnDisposablesListener {

    /**
     * Exists only between attachView and detachView; onDisposable adds to it only while it is
     * non-null, so subscriptions reported before attach or after detach are not tracked.
     */
    public CompositeDisposable compositeDisposables;
    /**
     * 持有的弱引用
     */
    public WeakReference<V> tWeakReference;

    /**
     * 转型 后的 View
     */
    private V currentView;
    /**
     * 基础的请求参数
     */
    public Map<String, String> requestMap;


    /**
     * 生命周期方法
     */
    public abstract void persenterStart(V v);

    /**
     * Called by detachView after requestMap has been set to null but before compositeDisposables
     * is cleared, so a subclass can still reach the container here but not the map.
     */
    public abstract void persenterDestory();


    /**
     * 绑定View
     */
    public void attachView(V v) {
        // Every attach builds a new container and map, so calling attachView twice replaces the
        // previous ones rather than reusing them.
        this.compositeDisposables = new CompositeDisposable();
        requestMap = new HashMap<>();
        // A null view leaves tWeakReference as it was, so persenterStart then receives whatever
        // the old reference holds, or null if there was none.
        if (v != null) {
            this.tWeakReference = new WeakReference<V>(v);
        }

        // 绑定View的时候就进行调用该方法
        persenterStart(getAttachView());
    }


    /**
     * 得到绑定的View
     */
    protected V getAttachView() {

        // The referent is null once the view has been collected or after detachView; the result is
        // also kept in currentView.
        if (tWeakReference != null) {
            this.currentView = tWeakReference.get();
            return currentView;
        }
        return null;
    }

    /**
     * WeakReference是否被回收
     *
     * @return true:没有被回收，false已经被回收
     */
    public boolean isViewAttached() {
        // Every success wrapper below uses this as its gate, so responses that arrive after the
        // view is released never reach listeners or toasts.
        return tWeakReference != null && tWeakReference.get() != null;
    }


    /**
     * 订阅
     *
     * @param disposable 为null时忽略
     */
    @Override
    public void onDisposable(Disposable disposable) {
        // Each request method passes this object to MAFMobileRequest as its OnDisposablesListener,
        // which is the path by which request subscriptions can reach the container; null
        // disposables are ignored.
        if (this.compositeDisposables != null && disposable != null) {
            this.compositeDisposables.add(disposable);
        }
    }

    /**
     * 解绑
     */
    public void detachView() {

        // clear() runs before get(), so currentView becomes null and no strong copy of the view
        // survives the detach.
        if (tWeakReference != null) {
            tWeakReference.clear();
            currentView = tWeakReference.get();
            tWeakReference = null;
        }

        // requestMap is recreated only by attachView, so the no-map readInformation overload,
        // which clears this map, needs attachView to have been called.
        requestMap.clear();
        requestMap = null;


        persenterDestory();

        // CompositeDisposable.clear disposes every tracked subscription; nulling the field
        // afterwards makes later onDisposable calls no-ops.
        if (compositeDisposables != null) {
            compositeDisposables.clear();
            compositeDisposables = null;
        }
    }

    /**
     * Shows reason with the success icon; the toast-only request overloads call it when the
     * response code contains "1".
     */
    public void SuccessToast(String reason, Context context) {
        ToastUtils.createToast(context, reason, R.drawable.success);
    }
    /**
     * Shows reason with the fail icon; the toast-only request overloads call it on any request
     * failure.
     */
    public void FailedToast(String reason, Context context) {
        ToastUtils.createToast(context, reason, R.drawable.fail);
    }


    /**
     * 设置极光推送的别名和标签
     */
    public void JiguangSetUp(String registerId, List<String> tag) {
        // Copying into a set collapses duplicate tags, e.g. ["a", "a", "b"] becomes {a, b}; a null
        // list throws NullPointerException in addAll.
        Set<String> tags = new HashSet<>();
        tags.addAll(tag);
        JPushInit jPushInit = new JPushInit(BaseApplication.getInstance());
        // The given id is set as the push alias and the set as the tags, both through a JPushInit
        // built on the application instance.
        jPushInit.setAlias(registerId, 1);
        jPushInit.setTags(1, tags);
    }


    /**
     * 发送短信
     */
    public void readRecommendgetSMS(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // The three segments select the endpoint through APPConfig.getBaseRequest; the caller's
        // map is sent unchanged with postJsonRequest.
        String url = APPConfig.getBaseRequest("Home", "Api", "send_validate_code");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                // Success is forwarded whatever the code value is; only a null object or a
                // released view stops it.
                if (object == null || !isViewAttached()) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                // Fail wrappers have no isViewAttached check, so failures reach the caller even
                // after the view is gone.
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 收藏商品
     */
    public void readRecommendCollection(Map<String, String> map, final Context context) {
        // Outcome is reported only as a toast in the given context; nothing is handed back to the
        // caller.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                // contains("1") matches any code holding the digit 1, so "1" and "10" both toast
                // while "0" shows nothing; a null code throws NullPointerException.
                if (code.contains("1")) {
                    SuccessToast(reason, context);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                // Failures always toast, even when the view has been released.
                FailedToast(reason, context);
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * Same toast-only flow as readRecommendCollection but against collect_goods_new, the endpoint
     * the listener overload below also uses.
     */
    public void readRecommendCancelCollection(Map<String, String> map, final Context context) {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                if (code.contains("1")) {
                    SuccessToast(reason, context);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                FailedToast(reason, context);
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 取消商品收藏
     */
    public void readRecommendCancelCollection(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // Listener form of the call above: same collect_goods_new endpoint, result forwarded
        // instead of toasted.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 购物车商品数量加减
     */

    public void readRecommendAddCutToCart(Map<String, String> map, final Context context, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // Both listeners are invoked without a null check, so callers must pass non-null listeners
        // here.
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "changeNumNew");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                // Both outcomes go to the caller's listeners; context is accepted but never used.
                if (object == null || !isViewAttached()) {
                    return;
                }
                onRequestSuccessListener.onRequestSuccess(code, reason, object);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                // Forwarded even after the view is released, like the other fail wrappers.
                onRequestFailListener.onReqeustFail(code, reason);

            }
        }, (OnDisposablesListener) this);
    }


    /**
     * Toast-only counterpart of the listener overload below; both post to ajaxAddCart.
     */
    public void readRecommendAddGoodsToCart(Map<String, String> map, final Context context) {
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                if (code.contains("1")) {
                    SuccessToast(reason, context);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                FailedToast(reason, context);
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 加入购物车
     */
    public void readRecommendAddGoodsToCart(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                // Unlike most forwarding methods, success is passed on only when the code contains
                // "1"; a code such as "0" reaches neither listener.
                if (code.contains("1")) {
                    if (onRequestSuccessListener != null) {
                        onRequestSuccessListener.onRequestSuccess(code, reason, object);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    public void readShoppingGuessLike(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // Posts the map to look_see; the gate below checks the view first and the object second,
        // which gives the same result as the other wrappers.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "look_see");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (!isViewAttached() || object == null) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }

    public void readRecommendAdvert(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "index");
        // Sends through getJsonMapUrlRequest rather than postJsonRequest; the success wrapper
        // forwards regardless of the code value.
        MAFMobileRequest.getJsonMapUrlRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached() || object == null) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    public void readRecommendAjaxCollect(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // Same forwarding flow as readRecommendAdvert, against the ajax_goods_collect endpoint.
        String url = APPConfig.getBaseRequest("Home", "api.User", "ajax_goods_collect");
        MAFMobileRequest.getJsonMapUrlRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached() || object == null) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    public void readRecommendPopProtocol(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        // Same forwarding flow as readRecommendAdvert, against the articleDetail endpoint.
        String url = APPConfig.getBaseRequest("Home", "api.Article", "articleDetail");
        MAFMobileRequest.getJsonMapUrlRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached() || object == null) {
                    return;
                }
                if (onRequestSuccessListener != null) {
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String reason) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 图片上传
     */

    public void readRecommendImageUp(Map<String, String> map, MultipartBody.Part bodyPart, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        String url = APPConfig.getBaseRequest("Home", "Uploadify", "imageUp");
        // The file part and the map travel together through postUploadImageRequest; results are
        // forwarded like the other listener methods.
        MAFMobileRequest.postUploadImageRequest(url, bodyPart, map, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String reason, Object object) {
                        if (object == null || !isViewAttached() || object == null) {
                            return;
                        }
                        if (onRequestSuccessListener != null) {
                            onRequestSuccessListener.onRequestSuccess(code, reason, object);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String reason) {
                        if (onRequestFailListener != null) {
                            onRequestFailListener.onReqeustFail(code, reason);
                        }
                    }
                },
                (OnDisposablesListener) this);
    }


    /**
     * 更新用户个人信息
     */

    public void readInformation(final UpdateUserInformation updateUserInformation) {
        // The cached login user is read before the request; the success wrapper overwrites fields
        // on this object and saves it back.
        final LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        String url = APPConfig.getBaseRequest("Home", "api.User", "userInfo");
        // Clearing the shared requestMap means the request carries no parameters, and any entries
        // a subclass left in the map are lost.
        requestMap.clear();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                // Codes without a 1, e.g. "0", skip caching and never call Update; the failure
                // path only toasts, so the caller is not told in either case.
                if (code.contains("1")) {
                    // object is re-serialized with toString and parsed by Gson into
                    // UserInformationBeen.
                    UserInformationBeen roll = new Gson().fromJson(object.toString(), UserInformationBeen.class);
                    // Like the map overload, a response without a user skips the cache update but
                    // still calls Update.
                    UserInformationBeen.User user = roll.getUser();
                    if (user == null) {
                        updateUserInformation.Update();
                        return;
                    }
                    // Field-by-field copy onto the cached user; birthday is copied here but not in
                    // the map overload below.
                    loginUser.setHas_pay_pwd(user.getHas_pay_pwd());
                    loginUser.setHead_pic(user.getHead_pic());//头像
                    loginUser.setOpenid(user.getOpenid());
                    loginUser.setIs_app(user.getIs_app());
                    loginUser.setIs_not_show_jk(user.getIs_not_show_jk());
                    loginUser.setLevel_name(user.getLevel_name());
                    loginUser.setLevel(user.getLevel());
                    loginUser.setInvite_uid(user.getInvite_uid());
                    loginUser.setReal_name(user.getReal_name());
                    loginUser.setId_cart(user.getId_cart());
                    loginUser.setType(user.getType());
                    loginUser.setToken(user.getToken());
                    loginUser.setUser_name(user.getUser_name());
                    loginUser.setNickname(user.getNickname());
                    loginUser.setUser_id(user.getUser_id());
                    loginUser.setSex(user.getSex());
                    loginUser.setMobile(user.getMobile());
                    loginUser.setIs_lock(user.getIs_lock());
                    loginUser.setBirthday(user.getBirthday());
                    // Saved through MAFApplication's config, whereas the map overload saves
                    // through BaseApplication.getInstance().
                    MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUser);


//                    极光推送信息更新
                    if (user.getAction_after_update().getUpdate_jpush_tags() == 1) {
                        JiguangSetUp(user.getUser_id(), user.getJpush_tags());
                    }
                    // Called after caching and push setup, so the callback runs once the refreshed
                    // login user has been saved.
                    updateUserInformation.Update();

                }
            }
        }, new OnRequestFailListener() {

            @Override

            public void onReqeustFail(int code, String reason) {

                // Only a toast is shown; updateUserInformation is not notified of the failure.
                if (reason != null) {
                    ToastUtils.showNormalMessage(reason);
                }
            }
        }, (OnDisposablesListener) this);
    }


    /**
     * 用户相关信息获取
     */
    public void readInformation(Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener, final OnRequestFailListener onRequestFailListener) {
        final LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        String url = APPConfig.getBaseRequest("Home", "api.User", "userInfo");
        // Posts the caller's map, where the overload above sends the cleared requestMap through
        // getJsonMapUrlRequest.
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String reason, Object object) {
                if (object == null || !isViewAttached()) {
                    return;
                }
                if (code.contains("1")) {
                    UserInformationBeen roll = new Gson().fromJson(object.toString(), UserInformationBeen.class);
                    UserInformationBeen.User user = roll.getUser();
                    // A response without a user skips the cache update but still forwards success
                    // below.
                    if (user != null) {
                        loginUser.setHas_pay_pwd(user.getHas_pay_pwd());
                        loginUser.setHead_pic(user.getHead_pic());//头像
                        loginUser.setOpenid(user.getOpenid());
                        loginUser.setIs_app(user.getIs_app());
                        loginUser.setIs_not_show_jk(user.getIs_not_show_jk());
                        loginUser.setLevel_name(user.getLevel_name());
                        loginUser.setLevel(user.getLevel());
                        loginUser.setInvite_uid(user.getInvite_uid());
                        loginUser.setReal_name(user.getReal_name());
                        loginUser.setId_cart(user.getId_cart());
                        loginUser.setType(user.getType());
                        loginUser.setToken(user.getToken());
                        loginUser.setUser_name(user.getUser_name());
                        loginUser.setNickname(user.getNickname());
                        loginUser.setUser_id(user.getUser_id());
                        loginUser.setSex(user.getSex());
                        loginUser.setMobile(user.getMobile());
                        loginUser.setIs_lock(user.getIs_lock());
                        // Saves through BaseApplication.getInstance(), not MAFApplication as the
                        // overload above does.
                        BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUser);
                    }
                    // Forwarded only for codes containing "1", and without a null check, so
                    // onRequestSuccessListener must be non-null.
                    onRequestSuccessListener.onRequestSuccess(code, reason, object);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int code, String reason) {
                // Failures with a null reason are dropped and never reach onRequestFailListener.
                if (reason != null) {
                    onRequestFailListener.onReqeustFail(code, reason);
                }
            }
        }, (OnDisposablesListener) this);
    }
}
