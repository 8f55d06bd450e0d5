/*
 * Lets the logged-in user reset the payment password with an SMS code. Tapping the get-code text
 * puts phone, scene "6", the user's mobile number and a time value into the presenter's
 * requestMap. It then asks the presenter to send the SMS and starts a once-per-second countdown
 * that keeps that text unclickable. Tapping submit checks both fields, puts code, scene, step "2"
 * and the new password into the same requestMap, and calls readRecommend. The two text watchers
 * only restyle the submit button; the click handler does the real validation.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.ForgetPaymentPasswordPersenter;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class ForgetPaymentPasswordActivity extends BaseActivity<ForgetPaymentPasswordActivity, ForgetPaymentPasswordPersenter> implements View.OnClickListener {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSMS;
    @BindView(R.id.tv_old_mobile_number)
    TextView tvOldMobileNumber;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    /**
     * The same instance that createPresenter hands to the base class; every request on this screen
     * goes through it and its shared requestMap.
     */
    ForgetPaymentPasswordPersenter mpersenter;
    /**
     * Read once, when the activity object is constructed. Its mobile number is shown in the header
     * text and also used as the SMS recipient.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();//查看是否有登录的用户
    public boolean VERIFY = false;

    /**
     * The header's right-side click has no action on this screen.
     */
    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("支付密码找回");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected ForgetPaymentPasswordPersenter createPresenter() {
        mpersenter = new ForgetPaymentPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_payment_password;
    }

    @Override
    protected void initView() {
        tvGetSMS.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tvOldMobileNumber.setText("您正在找回账户：" + loginUserBean.getMobile() + "的支付密码");
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The button gets the enabled drawable when both fields have text, and the disabled
                // one otherwise, also when a field is deleted down to empty. onClick still rejects
                // empty fields, so the drawable never decides whether a request is sent.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(etNewPassword.getText().toString())) {
                        // Registers the same listener that initView already set, so the button
                        // stays clickable whichever drawable it shows.
                        btSendCode.setOnClickListener(ForgetPaymentPasswordActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));

                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Mirrors the code watcher with the two fields swapped.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(etCode.getText().toString())) {
                        btSendCode.setOnClickListener(ForgetPaymentPasswordActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));

                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ForgetPaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms:
                CountDown();
                break;
            case R.id.bt_send_code:
                // The code is checked before the password, so with both fields empty only the code
                // prompt appears.
                if (StringUtils.isEmpty(etCode.getText().toString())) {
                    normalToast("输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(etNewPassword.getText().toString())) {
                    normalToast("输入新密码");
                    return;
                }
                VerifyOldnumber();
                break;
        }
    }

    /**
     * Fills the presenter's requestMap and sends the reset request. confirm_password is read from
     * the same field as new_password, so the two always match. This class never removes keys, so
     * entries left by an earlier CountDown call are still in the map.
     */
    public void VerifyOldnumber() {//手机验证码确认
        mpersenter.requestMap.put("code", etCode.getText().toString());
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("new_password", etNewPassword.getText().toString());
        mpersenter.requestMap.put("confirm_password", etNewPassword.getText().toString());
        mpersenter.requestMap.put("step", "2");
        mpersenter.readRecommend();

    }

    /**
     * Sends the SMS request and starts the countdown together. The countdown does not wait for the
     * callbacks, which only hide the loading indicator and toast the server's message.
     */
    private void CountDown() {
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        showLoading();
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String operate, String msg, Object o) {
                hideLoading();
                showSuccessToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                hideLoading();
                showFailedToast(msg);
            }
        });
        // Created on first use and reused afterwards, so repeated taps share one handler.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        // The first tick runs at once: limitTime drops from 60 to 59 and the label shows 59
        // straight away.
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left in the countdown; reset to 60 once it runs out.
     */
    private int limitTime = 60;

    /**
     * Holds the activity only weakly, so queued delayed messages do not keep a finished activity
     * alive. Once the reference is cleared, the tick chain stops.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<ForgetPaymentPasswordActivity> mWeakActivity;

        CownDownTimerHandler(ForgetPaymentPasswordActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPaymentPasswordActivity activity = mWeakActivity.get();
            if (activity != null) {
                // Trace: ticks show 59, 58, … 1, one second apart. The tick that brings the value
                // to 0 takes the else branch, which restores the label and clickability and sets
                // the value back to 60, so about 59 seconds pass.
                activity.limitTime = activity.limitTime - 1;
                if (activity.limitTime > 0) {
                    if (activity.tvGetSMS != null) {
                        // The next tick is queued only while tvGetSMS is still set; once it is
                        // null, no further message is sent and the countdown stops.
                        activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                        activity.tvGetSMS.setText(String.format("%s秒后重新获取", activity.limitTime));
                        activity.tvGetSMS.setClickable(false);
                    }

                } else {
                    if (activity.tvGetSMS != null) {
                        activity.tvGetSMS.setEnabled(true);
                        activity.tvGetSMS.setText("获取验证码");
                        activity.tvGetSMS.setClickable(true);
                        activity.limitTime = 60;
                    }
                }
            }
        }
    }
}
