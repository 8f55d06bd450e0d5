/*
 * Lets the user confirm the current phone number with an SMS code. Tapping the SMS link fills the
 * presenter's shared requestMap and sends an asynchronous code request. It then immediately starts
 * a one-second countdown on a Handler, which keeps the link disabled. Tapping the button fills the
 * same map plus the typed code and calls the presenter's request. The countdown state lives in
 * limitTime, which goes back to 60 when the countdown runs out.
 */
package com.velriro.pumeido.ui.activity.user;

import android.annotation.SuppressLint;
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

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.ChangeMobileNumberPersenter;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 更改手机号
 */
public class ChangeMobileNumberActivity extends BaseActivity<ChangeMobileNumberActivity, ChangeMobileNumberPersenter>
    implements View.OnClickListener {

    ChangeMobileNumberPersenter mpersenter;
    /**
     * Read when the activity is constructed. initData, CountDown, VerifyOldnumber and the
     * countdown handler all take the mobile number from it.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @BindView(R.id.tv_old_mobile_number)
    TextView tvOldMobileNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSMS;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.parent)
    RelativeLayout parent;

    public boolean VERIFY = false;
    /**
     * Shared with the handler: it drops by one per tick and is set back to 60 when the countdown
     * ends.
     */
    private int limitTime = 60; //设置60秒延时

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile_number;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        setTitleHeader("更改手机号");
        // Pads the root by the status-bar height so the content starts below the status bar.
        parent.setPadding(0, getStatusBarHeight(), 0, 0);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ChangeMobileNumberPersenter createPresenter() {
        // Creates a new presenter on every call; mpersenter always points to the latest one.
        mpersenter = new ChangeMobileNumberPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvGetSMS.setOnClickListener(this);
        // Clicks on both views go to onClick, which dispatches by view id.
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shows the stored number in full, with no masking.
        String notice = String.format("请验证当前手机号：%s", loginUserBean.getMobile());
        tvOldMobileNumber.setText(notice);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text switches the button to the "ed" background and re-attaches
                // this activity as its click listener. Text changes that leave the field empty
                // switch it to the "un" background.
                if (s != null) {
                    if (s.toString().length() > 0) {
                        btSendCode.setOnClickListener(ChangeMobileNumberActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangeMobileNumberActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangeMobileNumberActivity.this, R.drawable.icon_login_determine_un));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRightTitlClick(View view) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_get_sms:
                CountDown();
                break;
            case R.id.bt_send_code:
                VerifyOldnumber();
                break;
            default:
                break;
        }
    }

    public void VerifyOldnumber() {
        // Writes into the presenter's requestMap, which CountDown also fills. The keys type,
        // scene, t and send are overwritten on each call, and code takes the text typed into
        // etPhoneNumber.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("code", etPhoneNumber.getText().toString());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        // The presenter's request reads the filled map; this class does not handle its result.
        mpersenter.readRecommend();
    }


    /**
     * Created on first use and reused, so later countdowns run on the same handler.
     */
    private CownDownTimerHandler cownDownTimerHandler;

    private void CountDown() {
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());

        showLoading();
        // The callbacks only hide the loading indicator and toast the server message. The
        // countdown below starts right away, whether or not the request later succeeds.
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String requestMsg, Object data) {
                hideLoading();
                showSuccessToast(requestMsg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String requestMsg) {
                hideLoading();

                showFailedToast(requestMsg);
            }
        });
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        // 倒计时结束前不允许再次获取
        tvGetSMS.setEnabled(false);
        // The first message arrives without delay: limitTime drops from 60 to 59 and "59秒后重新获取"
        // appears. Each tick then schedules the next one a second later.
        cownDownTimerHandler.sendEmptyMessage(0);
    }


    @SuppressLint("HandlerLeak")
    class CownDownTimerHandler extends Handler {

        /**
         * Each tick gets the activity through this reference. Once it returns null, nothing more
         * is scheduled and the countdown stops.
         */
        WeakReference<ChangeMobileNumberActivity> mWeakActivity;

        CownDownTimerHandler(ChangeMobileNumberActivity activity) {
            mWeakActivity = new WeakReference<ChangeMobileNumberActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeMobileNumberActivity activity = mWeakActivity.get();
            if (activity != null) {
                activity.limitTime--;

                // Trace: 60 ticks run in total. Ticks 1 to 59 show 59 down to 1 seconds, and tick
                // 60 reaches 0 and takes the else branch, about 59 seconds after the tap.
                if (activity.limitTime > 0) {

                    // After the bound views are cleared this field is null, so no further tick is
                    // scheduled.
                    if (activity.tvGetSMS != null) {
                        // The next tick is scheduled before the text is updated. The notice
                        // repeats the full mobile number on every tick.
                        activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                        activity.tvGetSMS.setText(String.format("%s秒后重新获取", activity.limitTime));
                        activity.tvGetSMS.setTextColor(getResources().getColor(R.color.orange_FC7362));
                        String notice = String.format("验证码已发送至手机%s", loginUserBean.getMobile());
                        activity.notice.setText(notice);
                        activity.notice.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (activity.tvGetSMS != null) {
                        activity.tvGetSMS.setEnabled(true);
                        activity.tvGetSMS.setText("获取验证码");
                        // limitTime returns to 60 only here. A countdown that stops early leaves
                        // it at its current value for the next CountDown.
                        activity.limitTime = 60;
                    }
                }
            }
        }
    }


}
