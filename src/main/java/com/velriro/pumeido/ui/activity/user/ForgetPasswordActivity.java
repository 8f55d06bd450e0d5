/*
 * Resets a password through phone verification. The user enters a phone number and requests an SMS
 * code, then types the code and a new password and submits all three. Requesting a code sends the
 * number through the presenter and starts a 60-second countdown, during which the get-code text is
 * disabled. The countdown is driven by a static Handler that holds the activity weakly. Two text
 * watchers switch the submit button between enabled and disabled drawables based on the lengths of
 * the code and the password, and both requests are built in the presenter's shared requestMap.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.ForgetPasswordPersenter;
import com.velriro.pumeido.utils.ScreentUtil;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * @description 手机验证
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordActivity, ForgetPasswordPersenter> implements View.OnClickListener {

    /**
     * Same instance createPresenter returns; VerifyOldnumber and CountDown fill its requestMap.
     */
    ForgetPasswordPersenter mpersenter;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSMS;
    @BindView(R.id.tv_old_mobile_number)
    TextView tvOldMobileNumber;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    /**
     * Created on the first code request and reused afterwards, so repeated requests share one
     * handler.
     */
    private CownDownTimerHandler cownDownTimerHandler;
    public boolean VERIFY = false;
    /**
     * Seconds left in the countdown. The handler decrements it once per tick and resets it to 60
     * when it reaches 0.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("忘记密码");
        // Pads the root by the status bar height so the content starts below the status bar.
        parent.setPadding(0, ScreentUtil.getInstance().getStatusHeight(this), 0, 0);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ForgetPasswordPersenter createPresenter() {
        mpersenter = new ForgetPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        // The background turns enabled only when the code has at least 4 characters (length > 3)
        // and the password at least 6 (length > 5). Example: code "1234" with password "abcdef"
        // enables it; code "123" with the same password does not.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length()>3) {
                        if (etNewPassword.getText().toString().length()>5){
                            // initView already wires the click at its end, so the button responds
                            // regardless of the background; the drawable only signals readiness.
                            btSendCode.setOnClickListener(ForgetPasswordActivity.this);
                            btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_ed));
                        }else {
                            btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                        }
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the code watcher with the two thresholds swapped, so the field edited
                // last decides the background.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length()>5) {
                        if (etCode.getText().toString().length()>3){
                            btSendCode.setOnClickListener(ForgetPasswordActivity.this);
                            btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_ed));
                        }else {
                            btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                        }
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvGetSMS.setOnClickListener(this);
        btSendCode.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                VerifyOldnumber();

                break;

            case R.id.tv_get_sms://获取验证码

                // A trimmed length below 11 blocks the request; 11 or more passes, so longer input
                // is not rejected here.
                if (etPhoneNumber.getText().toString().trim().length() < 11) {
                    normalToast("请输入11位手机号码");
                    return;
                }
                CountDown();

                break;

        }
    }

    /**
     * Submits phone number, SMS code and new password.
     */
    public void VerifyOldnumber() {

        // All five values go into the presenter's shared requestMap; mobile, code and password are
        // trimmed before they are sent.
        mpersenter.requestMap.put("step", "1");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("mobile", etPhoneNumber.getText().toString().trim());
        mpersenter.requestMap.put("code", etCode.getText().toString().trim());
        mpersenter.requestMap.put("password", etNewPassword.getText().toString().trim());
        mpersenter.readRecommend();

    }

    private void CountDown() {

        // Builds the SMS request in the same requestMap that VerifyOldnumber uses; scene carries
        // the same value in both.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        if (!StringUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            mpersenter.requestMap.put("send", etPhoneNumber.getText().toString().trim());
        } else {
            normalToast("手机号码未输入");
        }
        // t is the current time from TimeUtil, turned into a string.
        mpersenter.requestMap.put("t", String.valueOf(TimeUtil.getInstance().getCurrentTime()));

        showLoading();
        // The success and failure callbacks both close the loading indicator and toast the
        // server's message.
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object object) {
                hideLoading();
                showSuccessToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int statusCode, String msg) {
                hideLoading();
                showFailedToast(msg);
            }
        });

        // The countdown starts as soon as the request is issued, without waiting for its
        // callbacks. Disabling tvGetSMS blocks further taps until the handler enables it again.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        tvGetSMS.setEnabled(false);
        cownDownTimerHandler.sendEmptyMessage(0);
    }


    /**
     * Static and holding only a WeakReference, so pending delayed messages do not keep the
     * activity alive. If the activity has been collected, a tick does nothing and queues no
     * further tick.
     */
    static class CownDownTimerHandler extends Handler {

        WeakReference<ForgetPasswordActivity> mWeakActivity;

        CownDownTimerHandler(ForgetPasswordActivity activity) {
            mWeakActivity = new WeakReference<ForgetPasswordActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPasswordActivity activity = mWeakActivity.get();
            if (activity != null) {
                // Trace: the first message, sent at once, turns 60 into 59, and each later tick
                // comes one second after the previous one, down to 1. The tick that reaches 0
                // enables the text again and resets the count to 60 for the next request.
                activity.limitTime = activity.limitTime - 1;
                if (activity.limitTime > 0) {
                    // tvGetSMS is null after unbind; in that case no next tick is scheduled and
                    // the countdown stops.
                    if (activity.tvGetSMS != null) {
                        activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000L);
                        activity.tvGetSMS.setText(String.format("%s秒后重新获取", activity.limitTime));
                    }
                } else {
                    if (activity.tvGetSMS != null) {
                        activity.tvGetSMS.setEnabled(true);
                        activity.tvGetSMS.setText("获取验证码");
                        activity.limitTime = 60;
                    }
                }
            }
        }
    }
}
