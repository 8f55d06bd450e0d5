/*
 * Binds a phone number to an Openid. The phone number and Openid arrive as intent extras. The user
 * requests an SMS code and types it, and a registration request carrying phone, Openid, code and
 * scene "8" is sent through the presenter's requestMap. The SMS label is locked by a 60-second
 * countdown driven by CownDownTimerHandler, which changes limitTime and tvGetSms on this activity.
 * UpDataReadRecommend reads the reply's state and, for "1" or "2", passes phone and Openid on to
 * RegisterSetPasswordActivity; the activity closes after any reply.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.WeChatBindingPersenter;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class WeChatBindingActivity extends BaseActivity<WeChatBindingActivity, WeChatBindingPersenter> implements View.OnClickListener {
    private String TAG = WeChatBindingActivity.class.getSimpleName();
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.bt_send)
    Button btSend;
    /**
     * Seconds left in the SMS countdown. The handler decrements it before each display and sets it
     * back to 60 once it reaches 0, so the label shows 59 down to 1.
     */
    private int limitTime = 60;

    @Override
    protected WeChatBindingPersenter createPresenter() {
        // Kept in mpersenter as well as returned, because onClick and CountDown write request
        // parameters straight into its requestMap.
        mpersenter = new WeChatBindingPersenter();
        return mpersenter;
    }

    /**
     * phone and Openid come from the "phone" and "Openid" extras and stay null when the intent has
     * no extras.
     */
    String phone, code, Openid;
    private WeChatBindingPersenter mpersenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            Openid = extras.getString("Openid");
        }
        init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_wechat;
    }


    @Override
    protected void initView() {
        btSend.setOnClickListener(this);
        tvGetSms.setOnClickListener(this);
        //监听输入框
        evCodeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or one to three characters show the inactive drawable and four or more the active one: typing "123" keeps it
                // inactive, and "1234" activates it. Only the look changes; onClick does its own
                // check.
                if (!StringUtils.isEmpty(s.toString())) {
                    if(s.toString().length()<4){
                        btSend.setBackground(ContextCompat.getDrawable(WeChatBindingActivity.this, R.drawable.icon_login_determine_un));
                    }else{
                        btSend.setBackground(ContextCompat.getDrawable(WeChatBindingActivity.this, R.drawable.icon_login_determine_ed));
                    }
                } else {
                    btSend.setBackground(ContextCompat.getDrawable(WeChatBindingActivity.this, R.drawable.icon_login_determine_un));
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
        // Reuses the handler if CountDown already created it, then starts a countdown chain right
        // away, locking the SMS label.
        if (null == cownDownTimerHandler) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        cownDownTimerHandler.sendEmptyMessage(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                // Only emptiness is checked here; the four-character threshold in the text watcher
                // affects the background alone.
                if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                //微信新用户注册
                mpersenter.requestMap.put("username", phone);
                mpersenter.requestMap.put("openid", Openid);
                mpersenter.requestMap.put("password", "");
                mpersenter.requestMap.put("scene", "8");
                mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                mpersenter.readRecommendOauthReg();
                break;
            case R.id.tv_get_sms:
                code = evCodeNumber.getText().toString();
                // Without a phone number there is nowhere to send the code, so the user is told to
                // bind again and no countdown starts.
                if (StringUtils.isEmpty(phone)) {
                    normalToast("请重新绑定");
                    return;
                }
                CountDown();
                break;
            default:
                break;
        }
    }

    /**
     * Both state "1" and "2" open RegisterSetPasswordActivity with the same bundle, passing the
     * state string, the Openid and the phone under "PhoneNumber". Any other state shows the
     * reply's msg. finish() runs in every case, including a reply without a "state" key.
     */
    public void UpDataReadRecommend(final JSONObject jsonObject) {
        if (jsonObject.containsKey("state")) {
            String state = jsonObject.getString("state");
            String msg = jsonObject.getString("msg");
            if (state.equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("state", jsonObject.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            } else {
                if (state.equals("1")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("state", jsonObject.getString("state"));
                    bundle.putString("Openid", Openid);
                    bundle.putString("PhoneNumber", phone);
                    startActivity(RegisterSetPasswordActivity.class, bundle);


                } else {
                    normalToast(msg);
                }
            }
        }
        finish();
    }

    private void CountDown() {
        // Fills requestMap with the SMS parameters: phone channel, scene "8", the target number,
        // and the current date as "t". It then sends the request with explicit success and failure
        // callbacks, and both callbacks hide the loading indicator shown just before.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "8");
        mpersenter.requestMap.put("send", phone);
        String time = TimeUtil.getInstance().getCurrentDate();
        mpersenter.requestMap.put("t", time);
        showLoading();
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object jsonStr) {
                hideLoading();
                showSuccessToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String jsonStr) {
                hideLoading();
                showFailedToast(jsonStr);
            }
        });
        // The countdown starts as soon as the request is sent, without waiting for success, so a
        // failed send still locks the label for the full period.
        if (null == cownDownTimerHandler) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    private CownDownTimerHandler cownDownTimerHandler;


    /**
     * 时间倒数
     */
    static class CownDownTimerHandler extends Handler {
        /**
         * Held weakly so a pending delayed message does not keep a finished activity in memory;
         * once the activity is collected, messages do nothing and the chain ends.
         */
        WeakReference<WeChatBindingActivity> mWeakActivity;

        CownDownTimerHandler(WeChatBindingActivity activity) {
            mWeakActivity = new WeakReference<WeChatBindingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final WeChatBindingActivity activity = mWeakActivity.get();
            if (activity != null) {
                // Trace: limitTime 60 becomes 59 on the first message, which shows 59 and
                // schedules the next message a second later. The message that brings it to 0 takes
                // the else branch, restores the label and sets 60 again for the next round.
                --activity.limitTime;
                if (activity.limitTime > 0) {
                    // If the view is already unbound, no follow-up message is posted, which stops
                    // the countdown.
                    if (activity.tvGetSms != null) {
                        activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                        activity.tvGetSms.setText(String.format("%s秒后重新获取", activity.limitTime));
                        activity.tvGetSms.setClickable(false);//将按钮变为不可点击，避免重复提交。
                    }
                } else {
                    if (activity.tvGetSms != null) {
                        activity.tvGetSms.setEnabled(true);
                        activity.tvGetSms.setText("获取验证码");
                        activity.tvGetSms.setClickable(true);//重新获取一次
                        activity.limitTime = 60;
                    }
                }
            }
        }
    }
}
