/*
 * First step of binding an Openid to a phone number. The user enters a number, which is checked
 * with the server through the presenter, and UpDataReadRecommend acts on the reply's state. State
 * "2" goes straight to RegisterSetPasswordActivity. State "1" requests an SMS code and moves to
 * WeChatBindingActivity with the phone and Openid, and other states show the server message. The
 * number is kept in the phone field between the click and the reply.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.persenter.user.WeChatRegisterPersenter;
import com.velriro.pumeido.utils.DateUtil;

public class WeChatRegisterActivity extends BaseActivity<WeChatRegisterActivity, WeChatRegisterPersenter> implements View.OnClickListener {
    private String TAG = WeChatRegisterActivity.class.getSimpleName();
    @BindView(R.id.ev_phone_number)
    EditText evPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeiXinLogin;
    private WeChatRegisterPersenter mpersenter;
    /**
     * Openid is read from the "Openid" extra in onCreate; phone is set only when the send button
     * is clicked.
     */
    String Openid, phone;

    @Override
    protected WeChatRegisterPersenter createPresenter() {
        mpersenter = new WeChatRegisterPersenter();
        return mpersenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen expects to be started with
        // extras holding "Openid".
        Openid = extras.getString("Openid");
        init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_wechat;
    }


    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
        tvToLogin.setOnClickListener(this);
        rlWeiXinLogin.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
        //监听输入框
        evPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Fewer than 11 characters show the inactive drawable, and 11 or more the
                    // active one; emptied text shows the inactive one. Clicks are not gated by
                    // this.
                    if (s.toString().length() < 11) {
                        btSendCode.setBackground(ContextCompat.getDrawable(WeChatRegisterActivity.this, R.drawable.icon_login_determine_un));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(WeChatRegisterActivity.this, R.drawable.icon_login_determine_ed));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(WeChatRegisterActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                // Only emptiness is checked. The number is copied into phone here because the
                // reply handler and the next screens use that field rather than re-reading the
                // input.
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                //检测手机号是否已经注册
                phone = evPhoneNumber.getText().toString();
                mpersenter.requestMap.put("mobile", phone);
                mpersenter.requestMap.put("scene", "8");
                mpersenter.readRecommendCheckPhone();
                break;

            case R.id.tv_to_login:

                Intent toLogin = new Intent();
                // The intent is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP with SINGLE_TOP brings an existing
                // LoginActivity to the front, where it gets the typed number through onNewIntent
                // instead of being recreated.
                toLogin.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toLogin.putExtra("PhoneNumber", evPhoneNumber.getText().toString());
                toLogin.setClass(BaseApplication.getInstance(), LoginActivity.class);
                BaseApplication.getInstance().startActivity(toLogin);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only states 2 and 1 close this screen, as they open the next one; any other reply leaves it
     * open for another number.
     */
    public void UpDataReadRecommend(final JSONObject jsonObject) {

        if (jsonObject.containsKey("state")) {
            String state = jsonObject.getString("state");
            if (state.equals("2")) {
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("state", jsonObject.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
                finish();
            } else if (state.equals("1")) {
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }

                // Cleared first so the "mobile" key from the phone check is not sent with the SMS
                // request; "t" here is DateUtil's current time turned into a string.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "phone");
                mpersenter.requestMap.put("scene", "8");
                mpersenter.requestMap.put("t", String.valueOf(DateUtil.getCurrentTime()));
                mpersenter.requestMap.put("send", phone);
                //获取验证码
                mpersenter.readRecommend();

                // The binding screen opens right after the SMS request is issued, without waiting
                // for its result.
                UpDataReadRecommendBinding();

            } else {
                showFailedToast(jsonObject.getString("msg"));
            }
        }

    }

    /**
     * Bundle keys "phone" and "Openid" must match what WeChatBindingActivity.onCreate reads, or
     * that screen gets nulls.
     */
    public void UpDataReadRecommendBinding() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("Openid", Openid);
        startActivity(WeChatBindingActivity.class, bundle);
        finish();
    }

}
