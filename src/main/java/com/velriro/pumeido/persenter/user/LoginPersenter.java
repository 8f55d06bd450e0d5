/*
 * Drives the login screen's two server calls and decides where the user goes next. persenterStart
 * stores the activity that every callback updates, and persenterDestory clears it, so both calls
 * must run between the two. toLogin posts the shared requestMap to the login path and saves the
 * returned user as logged in. It then either opens the account-binding screen or waits for
 * readInformation before opening the main screen. readRecommendAuthorized sends the same map to a
 * second login endpoint. It either hands an openid-carrying user back to the activity or logs the
 * user in directly.
 */
package com.velriro.pumeido.persenter.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.RegisterBindingAccountActivity;

public class LoginPersenter extends BasePersenter<LoginActivity> {
    /**
     * Screen reported to by every callback; it is null once persenterDestory has run.
     */
    private LoginActivity mActivity;

    @Override
    public void persenterStart(LoginActivity Activity) {
        mActivity = Activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void toLogin(){
        // Raw-path form of getBaseRequest, unlike the three-part form used below.
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Login&a=do_login");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                // Guards a response that lands after persenterDestory has cleared the screen.
                if (mActivity != null) mActivity.hideLoading();
                // Loading is hidden before this check, while the screen is still held, so the
                // spinner clears even when the body is empty.
                if(obj==null||!isViewAttached()) return;
                // Substring test on the status: any code containing the character 1, e.g. "1",
                // takes this branch, while a code such as "0" leaves the screen as it is.
                if (statCode.contains("1")) {
                    Gson gson=new Gson();
                    LoginUserBean loginUserBeen =gson.fromJson(obj.toString(),LoginUserBean.class);
                    // The flag is set before storing, so the user saved in the config carries it.
                    loginUserBeen.setIslogin(1);
                    MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBeen);
                    JiguangSetUp(loginUserBeen.getUser_id(),loginUserBeen.getJpush_tags());
                    if(loginUserBeen.getType().equals("0")){
                        // Account not bound yet: continue in the binding screen
                        Intent intent=new Intent();
                        // NEW_TASK is needed because the intent is started from the application
                        // context, not from an activity; CLEAR_TOP with SINGLE_TOP reuses an
                        // instance already on the stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The binding screen receives the phone number and scene that went out in
                        // the login request, read back from requestMap.
                        intent.putExtra("PhoneNumber",requestMap.get("send"));
                        intent.putExtra("scene",requestMap.get("scene"));
                        intent.setClass(BaseApplication.getInstance(), RegisterBindingAccountActivity.class);
                        BaseApplication.getInstance().startActivity(intent);
                        mActivity.finish();
                    }else {
                        // The main screen opens only once readInformation calls back Update.
                        readInformation(new UpdateUserInformation() {
                            @Override
                            public void Update() {
                                mActivity.showLoading();
                                mActivity.startActivity(MainActivity.class);
                                mActivity.finish();
                            }
                        });
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                // Loading is cleared on failure too; a null message shows no toast.
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
    public void readRecommendAuthorized() {
        String url = APPConfig.getBaseRequest("Home", "api.LoginApi", "loginNew");

        mActivity.showLoading();
        // Same requestMap as toLogin, but sent through getJsonMapUrlRequest instead of a JSON
        // post.
        MAFMobileRequest.getJsonMapUrlRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String statCode, String msg, Object obj) {
                mActivity.hideLoading();
                if(obj==null||!isViewAttached()) return;
                Gson gson=new Gson();
                LoginUserBean loginUserBeen =gson.fromJson(obj.toString(),LoginUserBean.class);
                // A non-empty openid returns the user to the activity through UpDataAuthorized
                // without saving a login. Only an empty openid stores the user, runs JiguangSetUp
                // and opens the main screen.
                if(!StringUtils.isEmpty(loginUserBeen.getOpenid())){
                    mActivity.UpDataAuthorized(loginUserBeen);
                }else{
                    loginUserBeen.setIslogin(1);
                    BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUserBeen);
                    JiguangSetUp(loginUserBeen.getUser_id(),loginUserBeen.getJpush_tags());
                    mActivity.startActivity(MainActivity.class);
                    mActivity.finish();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String msg) {
                mActivity.hideLoading();
                if(msg!=null) {
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }

}
