/*
 * Login screen offering account/password login through LoginPersenter and login through WeChat
 * authorization. initView wires the clicks, the show-password checkbox and two watchers that
 * restyle the login button. onClick validates the fields, puts them into the presenter's
 * requestMap and calls toLogin. openWeiXin sends a WeChat SendAuth request. On every onResume, a
 * non-empty code on the user bean is forwarded to the presenter with oauth "wechatApp".
 * UpDataAuthorized opens WeChat registration with the bean's openid.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.persenter.user.LoginPersenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginActivity, LoginPersenter> implements View.OnClickListener {

    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeixinLogin;
    @BindView(R.id.ev_user_password)
    EditText ecUserPassword;
    @BindView(R.id.ev_user_account)
    EditText evUserAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.bt_to_login)
    Button btToLogin;
    @BindView(R.id.iv_see_password)
    CheckBox ivSeePassword;
    private  LoginPersenter loginpersenter;//登录的代理
    private String TAG=LoginActivity.class.getSimpleName();
    private boolean UserNameIslogin = false;
    private boolean PasswordIslogin = false;
    /**
     * Fetched once, at construction. onResume reads its WeChat code each time the screen comes
     * back to the foreground.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // weixinAPI must exist before a click can reach openWeiXin, which sends the request
        // through it.
        initWeChat();
        Log.i(TAG,"onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG,"onNewIntent");

    }

    @Override
    protected LoginPersenter createPresenter() {
        // Kept in loginpersenter for the click handler, while onResume reaches the same object
        // through the base class's mPresenter.
        loginpersenter = new LoginPersenter();
        return loginpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Both branches attach the click listener; the button starts with the enabled background
        // only when the fields already hold text.
        if (StringUtils.isEmpty(evUserAccount.getText().toString()) && StringUtils.isEmpty(ecUserPassword.getText().toString())) {
            btToLogin.setOnClickListener(this);
        } else {
            btToLogin.setOnClickListener(this);
            btToLogin.setBackground(this.getResources().getDrawable(R.drawable.icon_login_determine_ed));
        }

        ecUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Sets the enabled background only while the password has 1 to 4 characters and
                // the account has text. For example, with account "a", typing "abcde" restyles the
                // button at lengths 1 to 4 and leaves it unchanged at 5. Nothing here switches it
                // back to the other drawable.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length() < 5 && !StringUtils.isEmpty(evUserAccount.getText().toString())) {
                        btToLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.icon_login_determine_ed));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        evUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Same rule for the account: only its first character, with a non-empty
                    // password, sets the enabled background.
                    if (s.toString().length() < 2 && !StringUtils.isEmpty(ecUserPassword.getText().toString())) {
                        btToLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.icon_login_determine_ed));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rlWeixinLogin.setOnClickListener(this);
        tvToRegister.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        ivSeePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked the password shows as plain text; when unchecked it is masked
                // again.
                if (isChecked) {
                    ecUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ecUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_to_login:
                // An empty account is reported before an empty password, and either one stops the
                // request.
                if (StringUtils.isEmpty(evUserAccount.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(ecUserPassword.getText().toString())) {
                    showFailedToast("密码不能为空");
                    return;
                }
                loginpersenter.requestMap.put("username", evUserAccount.getText().toString());
                loginpersenter.requestMap.put("password", ecUserPassword.getText().toString());
                loginpersenter.toLogin();
                break;
            case R.id.rl_weixin_login:
                openWeiXin();
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_to_register:
                startActivity(RegisterActivity.class);
                // finish() removes the login screen when moving to registration. The
                // forgot-password path keeps it, so Back returns here.
                finish();
                break;
            default:
                break;
        }
    }

    private IWXAPI msgApi;
    public static final int WECHAT_CALLBACK = 1830;
    public IWXAPI weixinAPI;//微信的get

    /**
     * 初始化微信的配置
     */
    private void initWeChat() {
        // Creates the WeChat API object with signature checking turned on and registers the app id
        // with WeChat.
        weixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        weixinAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * app 用户的转成OpenID,向微信申请获取code
     */
    public void openWeiXin() {

        // Stops with a toast when com.tencent.mm is not among the installed packages.
        if (!isAppInstall(BaseApplication.getInstance(), "com.tencent.mm")) {
            showFailedToast("您还没有安装微信");
            return;
        }
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");


        /*
         * 以 snsapi_userinfo 作用域向微信请求授权，授权后返回code
         */
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is the current time in milliseconds, a value that differs per request and that
        // WeChat returns with its reply.
        req.state = String.valueOf(System.currentTimeMillis());
        weixinAPI.sendReq(req);


    }


    /**
     * 根据包名判断是否安装了微信
     *
     * @param context
     * @param packagename
     * @return
     */
    public boolean isAppInstall(Context context, String packagename) {
        // Scans every installed package with no extra flags and compares names exactly; a null
        // list counts as not installed.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packagename.equals(packageInfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A non-empty code is sent to the presenter together with oauth "wechatApp". The code is
        // re-read on every resume, so it is sent again each time the screen resumes while it stays
        // set.
        String code = loginUserBean.getCode();

        if (!StringUtils.isEmpty(code)) {
            mPresenter.requestMap.put("oauth", "wechatApp");
            mPresenter.requestMap.put("code", code);
            mPresenter.readRecommendAuthorized();
        }

    }

    /**
     * Passes the bean's openid under the key "Openid" to WeChatRegisterActivity.
     */
    public void UpDataAuthorized(LoginUserBean loginUserBean) {//判断
        Bundle bundle = new Bundle();
        bundle.putString("Openid", loginUserBean.getOpenid());
        startActivity(WeChatRegisterActivity.class, bundle);

    }


}
