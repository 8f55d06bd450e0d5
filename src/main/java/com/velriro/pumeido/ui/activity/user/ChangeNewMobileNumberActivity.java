/*
 * Screen for changing the account's mobile number. The user enters a new number, requests an SMS
 * code for it, then submits that code together with the new number and the stored old number. Both
 * requests go through the presenter's shared requestMap. The activity fills it with string
 * parameters before each call, so keys written for one request stay in the map for the next.
 * Requesting a code also starts a one-second ticker on a Handler, which counts limitTime down and
 * locks the resend label until it reaches zero.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.ChangeNewMobileNumberPersenter;
import com.velriro.pumeido.utils.ScreentUtil;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class ChangeNewMobileNumberActivity extends BaseActivity<ChangeNewMobileNumberActivity, ChangeNewMobileNumberPersenter> implements View.OnClickListener {

  @BindView(R.id.tv_get_sms)
  TextView tvGetSMS;
  @BindView(R.id.et_phone_number)
  EditText etPhoneNumber;
  @BindView(R.id.bt_send_code)
  Button btSendCode;
  @BindView(R.id.et_new_phone_number)
  EditText etNewPhoneNumber;
  @BindView(R.id.parent)
  RelativeLayout parent;

  ChangeNewMobileNumberPersenter mpersenter;

  /**
   * Read once when the activity object is constructed, so the old number sent later comes from the
   * user logged in at that moment and is not re-read for each request.
   */
  LoginUserBean loginUserBean=MAFApplication.getApplication().getUserInfoConfig().getLoginUser();


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    // Top padding equal to the status bar height keeps the layout clear of the immersive status
    // bar configured on the next lines.
    parent.setPadding(0, ScreentUtil.getInstance().getStatusHeight(this), 0, 0);
    setTitleHeader("更改手机号");
    setImmersionBarTextDark(frameHeaderLayout, true);
  }

  @Override
  protected ChangeNewMobileNumberPersenter createPresenter() {
    mpersenter = new ChangeNewMobileNumberPersenter();
    return mpersenter;
  }

  @Override
  protected void initView() {
    tvGetSMS.setOnClickListener(this);
    btSendCode.setOnClickListener(this);
  }

  @Override
  public void initData() {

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
    }
  }

  private void VerifyOldnumber() {
    mpersenter.requestMap.put("step","2");
    mpersenter.requestMap.put("is_app","1");
    // The code typed into etPhoneNumber is sent as "code". The new number comes from
    // etNewPhoneNumber and the old one from the cached login user, with scene "6" matching the
    // value used for the SMS request.
    mpersenter.requestMap.put("code",etPhoneNumber.getText().toString());
    mpersenter.requestMap.put("old_mobile",loginUserBean.getMobile());
    mpersenter.requestMap.put("scene","6");
    mpersenter.requestMap.put("confirm_mobile",etNewPhoneNumber.getText().toString());
    mpersenter.readRecommend();
  }


  /**
   * Sends the SMS request for the number in etNewPhoneNumber and starts the countdown at once,
   * without waiting for the result. Either callback clears the loading indicator and shows the
   * server message.
   */
  private void CountDown() {
    mpersenter.requestMap.put("type","phone");
    mpersenter.requestMap.put("scene","6");
    mpersenter.requestMap.put("send",etNewPhoneNumber.getText().toString());
    mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
    showLoading();
    mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
      @Override
      public void onRequestSuccess(String code, String message, Object object) {
        hideLoading();
        showSuccessToast(message);
      }
    }, new OnRequestFailListener() {
      @Override
      public void onReqeustFail(int resultCode, String message) {
        hideLoading();
        showFailedToast(message);
      }
    });
    // The handler is created once and then reused. It holds the activity only through a
    // WeakReference, so a pending delayed message does not keep a finished activity reachable.
    if (cownDownTimerHandler==null)
      cownDownTimerHandler=new CownDownTimerHandler(this);
    cownDownTimerHandler.sendEmptyMessage(0);
  }

  // Ticks once per second, updating the resend label until the countdown reaches zero
  static class CownDownTimerHandler extends Handler{
    WeakReference<ChangeNewMobileNumberActivity> mWeakActivity;
    CownDownTimerHandler(ChangeNewMobileNumberActivity activity) {
      mWeakActivity=new WeakReference<>(activity);
    }

    /**
     * Each message decrements limitTime before testing it, so the first tick after a tap shows 59.
     * While the value stays above zero, the next tick is queued one second later. After 59 more
     * ticks the value reaches 0: the label is restored, limitTime is reset to 60, and no new
     * message is queued, which ends the chain.
     */
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      ChangeNewMobileNumberActivity activity = mWeakActivity.get();
      if (activity!=null){
        activity.limitTime--;
        if (activity.limitTime >0) {
          // A null tvGetSMS means the views have been unbound. The chain then stops because no
          // further message is queued, but limitTime keeps its decremented value.
          if (activity.tvGetSMS != null) {
            activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
            activity.tvGetSMS.setText(String.format("%s秒后重新获取", activity.limitTime));
            activity.tvGetSMS.setClickable(false);
          }
        } else {
          if (activity.tvGetSMS != null) {
            activity.tvGetSMS.setEnabled(true);
            activity. tvGetSMS.setText("获取验证码");
            activity. tvGetSMS.setClickable(true);
            activity.limitTime=60;
          }
        }
      }
    }
  }

  /**
   * Seconds left before another code can be requested. Only the handler reads and writes it, on
   * the thread whose Looper the handler was created on (the one running onClick).
   */
  private int limitTime=60;
  private CownDownTimerHandler cownDownTimerHandler;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_new_mobile_number;
  }

  @Override
  public void onRightTitlClick(View view) {

  }
}
