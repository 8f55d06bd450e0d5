/*
 * Runs the second step of phone registration: it shows the phone number passed in, asks the
 * presenter to send a verification code when the screen opens, and submits the code and password.
 * The "state" extra picks the path. If it is empty, the code requests and registration use scene
 * "1" and readRecommendRegister. Otherwise they use scene "8" and readRecommendOauthReg with the
 * Openid, and "1" also hides the password row. Every request fills the presenter's shared
 * requestMap just before calling it. A handler counts down 60 seconds before a new code can be
 * requested, and gotoUpData stores a user and moves on to binding or the main screen.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.persenter.user.RegisterSetPasswordPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class RegisterSetPasswordActivity extends BaseActivity<RegisterSetPasswordActivity, RegisterSetPasswordPersenter> implements View.OnClickListener {
    private String TAG = RegisterSetPasswordActivity.class.getSimpleName();
    @BindView(R.id.ev_user_account)
    EditText evUserAccount;
    @BindView(R.id.ev_user_password)
    EditText ecUserPassword;
    @BindView(R.id.bt_to_register)
    Button btToRegister;
    @BindView(R.id.tv_show_phone_number)
    TextView tvShowPhoneNumber;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.iv_see_password)
    CheckBox ivSeePassword;
    @BindView(R.id.tv_get_code_again)
    TextView tvGetCodeAgain;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    private RegisterSetPasswordPersenter mPersenter;
    /**
     * Toggled only by the agreement icon, where it decides which of the two icon drawables is
     * shown next.
     */
    private boolean IsAgreement = false;//是否同意协议
    /**
     * Mirrors the password field's current input type so the eye toggle knows which type to switch
     * to.
     */
    private boolean IsSeePassword = false;//是否可以查看密码  默认false
    /**
     * Decremented by the handler before it is displayed, so a value of 60 first shows 59; reset to
     * 60 when a new code is requested.
     */
    private int limitTime = 60;//倒计时
    /**
     * Created lazily in initView, initData or the re-request click, whichever runs first, and then
     * reused.
     */
    private CownDownTimerHandler cownDownTimerHandler;
    private String phonenumber;
    /**
     * Holds the "state" extra. Null or empty selects scene "1"; any other value selects scene "8".
     */
    String WeChatRegister;
    String Openid;
    /**
     * Set by the register and re-request clicks, and forwarded to RegisterBindingAccountActivity
     * in gotoUpData.
     */
    String scene;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras; the three values are read before init() so they
        // are set for anything init triggers.
        Bundle extras = getIntent().getExtras();
        WeChatRegister = extras.getString("state");
        Openid = extras.getString("Openid");
        phonenumber = extras.getString("PhoneNumber");
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_setpassword;
    }

    @Override
    protected RegisterSetPasswordPersenter createPresenter() {
        // Keeping the presenter in mPersenter lets every request below share its requestMap.
        mPersenter = new RegisterSetPasswordPersenter();
        return mPersenter;
    }


    @Override
    protected void initView() {
        tvShowPhoneNumber.setText(phonenumber);
        // With an empty state the password row keeps the visibility set by the layout; only "1"
        // hides it.
        if (!StringUtils.isEmpty(WeChatRegister)) {
            if (WeChatRegister.equals("1")) {
                rlPassword.setVisibility(View.GONE);
            } else {
                rlPassword.setVisibility(View.VISIBLE);
            }
        }
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(RegisterSetPasswordActivity.this);
        }
        // Message 0 starts the countdown; each tick schedules the next one itself.
        cownDownTimerHandler.sendEmptyMessage(0);
        ecUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This listener only ever switches the button to the active drawable; clearing a
                // field does not switch it back. With the password row gone, any non-empty text is
                // enough; otherwise evUserAccount must also be non-empty.
                if (!StringUtils.isEmpty(s.toString())) {
                    String password = s.toString();
                    if (rlPassword.getVisibility() == View.GONE) {
                        if (!StringUtils.isEmpty(password)) {
                            btToRegister.setBackground(ContextCompat.getDrawable(RegisterSetPasswordActivity.this, R.drawable.icon_login_determine_ed));
                        }
                    } else {
                        if (!StringUtils.isEmpty(password)) {
                            if (!StringUtils.isEmpty(evUserAccount.getText().toString())) {
                                if (!StringUtils.isEmpty(evUserAccount.getText().toString())) {
                                    btToRegister.setBackground(ContextCompat.getDrawable(RegisterSetPasswordActivity.this, R.drawable.icon_login_determine_ed));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        evUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // The background changes only when the code field holds exactly one character
                    // and the password is non-empty. For example, typing "1" with password "abc"
                    // switches it, but the next digit does not trigger it again.
                    if (s.toString().length() < 2) {
                        if (!StringUtils.isEmpty(ecUserPassword.getText().toString())) {
                            btToRegister.setBackground(ContextCompat.getDrawable(RegisterSetPasswordActivity.this, R.drawable.icon_login_determine_ed));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvGetCodeAgain.setOnClickListener(this);
        btToRegister.setOnClickListener(this);
        ivUserAgreement.setOnClickListener(this);
        ivSeePassword.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The map is not cleared first, so "scene", "send", "type" and "t" overwrite any earlier
        // values; "t" is the current date from TimeUtil.
        if (StringUtils.isEmpty(WeChatRegister)) {
            mPersenter.requestMap.put("scene", "1");
            mPersenter.requestMap.put("send", phonenumber);
            mPersenter.requestMap.put("type", "phone");
            mPersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
            mPersenter.readRecommend();
        } else {
            mPersenter.requestMap.put("scene", "8");
            mPersenter.requestMap.put("send", phonenumber);
            mPersenter.requestMap.put("type", "phone");
            mPersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
            mPersenter.readRecommend();
        }
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(RegisterSetPasswordActivity.this);
        }
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_to_register:
                // Only evUserAccount, whose text is sent as "code", is checked; the password is
                // sent exactly as typed, even if empty.
                if (!StringUtils.isEmpty(evUserAccount.getText().toString())) {
                    if (StringUtils.isEmpty(WeChatRegister)) {
                        scene = "1";
                        // Clearing removes the "send", "type" and "t" keys left by the code
                        // request, so only registration fields are sent.
                        mPersenter.requestMap.clear();
                        mPersenter.requestMap.put("username", phonenumber);
                        mPersenter.requestMap.put("password", ecUserPassword.getText().toString());
                        mPersenter.requestMap.put("password2", ecUserPassword.getText().toString());
                        mPersenter.requestMap.put("code", evUserAccount.getText().toString());
                        mPersenter.requestMap.put("scene", scene);
                        mPersenter.requestMap.put("invite", "");
                        mPersenter.readRecommendRegister();
                    } else {
                        scene = "8";
                        mPersenter.requestMap.clear();
                        // The scene "8" request adds "openid" and leaves out "password2" and
                        // "invite".
                        mPersenter.requestMap.put("openid", Openid);
                        mPersenter.requestMap.put("username", phonenumber);
                        mPersenter.requestMap.put("password", ecUserPassword.getText().toString());
                        mPersenter.requestMap.put("code", evUserAccount.getText().toString());
                        mPersenter.requestMap.put("scene", scene);
                        mPersenter.readRecommendOauthReg();
                    }
                } else {
                    showFailedToast("用户名/手机号不能为空");
                }
                break;
            case R.id.privacy_policy://隐私政策
                Bundle bundlePrivacy = new Bundle();
                bundlePrivacy.putString("title", "隐私政策");
                // Both document links open the same web activity with a title and a URL built by
                // APPConfig.getBaseRequest; only the path differs.
                bundlePrivacy.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundlePrivacy);
                break;
            case R.id.tv_user_agreement://服务协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.tv_get_code_again:
                // Re-requesting reuses the map without clearing it and overwrites the same four
                // keys as initData.
                if (StringUtils.isEmpty(WeChatRegister)) {
                    scene = "1";
                    mPersenter.requestMap.put("scene", scene);
                    mPersenter.requestMap.put("send", phonenumber);
                    mPersenter.requestMap.put("type", "phone");
                    mPersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
                    mPersenter.readRecommend();
                } else {
                    scene = "8";
                    mPersenter.requestMap.put("scene", scene);
                    mPersenter.requestMap.put("send", phonenumber);
                    mPersenter.requestMap.put("type", "phone");
                    mPersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
                    mPersenter.readRecommend();
                }
                if (cownDownTimerHandler == null) {
                    cownDownTimerHandler = new CownDownTimerHandler(RegisterSetPasswordActivity.this);
                }
                // Resetting before sending restarts the countdown from 59. The handler keeps this
                // view disabled while time remains, so this click arrives only after a countdown
                // ends.
                limitTime = 60;
                cownDownTimerHandler.sendEmptyMessage(0);
                break;
            case R.id.iv_see_password://是否查看密码
                if (IsSeePassword) {
                    // Switches between TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD and plain
                    // TYPE_CLASS_TEXT; IsSeePassword is flipped to match.
                    ecUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    IsSeePassword = false;
                } else {
                    ecUserPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    IsSeePassword = true;
                }

                break;
            case R.id.iv_user_agreement://是否同意用户协议
                if (IsAgreement) {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                    IsAgreement = false;
                } else {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_ed));
                    IsAgreement = true;
                }

                break;
        }

    }

    /*
     * 直接跳转登陆
     * */
    public void gotoUpData(LoginUserBean loginUserBean) {
        // The bean is stored before its login flag is set below.
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
        // A non-empty token marks the bean as logged in. Without a token, the presenter's
        // readInformation is called with a callback that does nothing.
        if (!StringUtils.isEmpty(loginUserBean.getToken())) {
            loginUserBean.setIslogin(1);
        } else {
            mPersenter.readInformation(new UpdateUserInformation() {
                @Override
                public void Update() {

                }
            });
        }
        if (!StringUtils.isEmpty(loginUserBean.getType())) {
            // Type "0" opens RegisterBindingAccountActivity through the application context with
            // the phone and scene. NEW_TASK is required when starting from a non-activity context.
            // Any other non-empty type opens MainActivity, and an empty type opens nothing.
            if (loginUserBean.getType().equals("0")) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("PhoneNumber", phonenumber);
                intent.putExtra("scene", scene);
                intent.setClass(BaseApplication.getInstance(), RegisterBindingAccountActivity.class);
                BaseApplication.getInstance().startActivity(intent);
            } else
                startActivity(MainActivity.class);
        }
        // The screen always finishes, whichever route was taken.
        finish();
    }


    /**
     * Static and holding only a WeakReference, so pending delayed ticks do not keep a finished
     * activity alive. If the activity is gone, or tvGetCodeAgain has been cleared, a tick does
     * nothing and the chain stops.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<RegisterSetPasswordActivity> mWeakActivity;

        CownDownTimerHandler(RegisterSetPasswordActivity weakActivity) {
            this.mWeakActivity = new WeakReference<>(weakActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterSetPasswordActivity weakActivity = mWeakActivity.get();
            if (weakActivity != null) {
                // From 60, ticks show 59 down to 1 one second apart. When the value reaches 0, no
                // further tick is scheduled and the view is re-enabled with its original label.
                weakActivity.limitTime--;
                if (weakActivity.limitTime > 0) {
                    if (weakActivity.tvGetCodeAgain != null) {
                        weakActivity.tvGetCodeAgain.setEnabled(false);
                        weakActivity.tvGetCodeAgain.setClickable(false);
                        weakActivity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                        weakActivity.tvGetCodeAgain.setText(String.format("%s秒后重新获取", weakActivity.limitTime));
                        weakActivity.tvGetCodeAgain.setClickable(false);
                    }
                } else if (weakActivity.tvGetCodeAgain != null) {
                    weakActivity.tvGetCodeAgain.setClickable(true);
                    weakActivity.tvGetCodeAgain.setEnabled(true);
                    weakActivity.tvGetCodeAgain.setText("获取验证码");
                }
            }
        }
    }

}
