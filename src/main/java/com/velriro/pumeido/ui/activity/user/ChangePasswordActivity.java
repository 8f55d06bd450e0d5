/*
 * Screen for changing the password. Three fields (the one bound as etPhonenNumber, which is sent
 * as old_password, plus the new password and its confirmation) are posted through the presenter's
 * requestMap when the submit button is tapped. A forget-password link opens ForgetPasswordActivity
 * with the logged-in user's mobile. Three near-identical text watchers, registered in initData,
 * recompute the submit button's background on every edit. The button shows the "_ed" drawable only
 * when all three fields are non-empty and the "_un" drawable otherwise. The button's click
 * listener is already attached in initView, before any watcher runs.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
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
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.ChangePasswordPersenter;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordActivity, ChangePasswordPersenter> implements View.OnClickListener {
  /**
   * Snapshot taken at construction. The forget-password path reads the mobile from this object,
   * not from a fresh lookup.
   */
  LoginUserBean loginUserBean= MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

   @BindView(R.id.bt_send_code)
   Button btSendCode;
   @BindView(R.id.et_phone_number)
   EditText etPhonenNumber;
   @BindView(R.id.et_new_password)
   EditText etNewPassword;
   @BindView(R.id.et_password_confirm)
   EditText etPasswordConfirm;
  @BindView(R.id.tv_forget_password)
  TextView tvForgetPassword;
  @BindView(R.id.parent)
  RelativeLayout parent;

  ChangePasswordPersenter mpersenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    setTitleHeader("修改密码");
    // Same status-bar offset as on the mobile-number screen, here taken from the base class helper
    // getStatusBarHeight.
    parent.setPadding(0,getStatusBarHeight(),0,0);
    setImmersionBarTextDark(frameHeaderLayout, true);
  }

  @Override
  protected ChangePasswordPersenter createPresenter() {
    mpersenter=new ChangePasswordPersenter();
    return mpersenter;
  }

  @Override
  protected void initView() {
    tvForgetPassword.setOnClickListener(this);
    btSendCode.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // Each watcher checks its own new text plus the current text of the other two fields, because
    // an edit to any one field can flip the all-filled condition. The three blocks differ only in
    // which field's value arrives as charSequence.
    etPhonenNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing this field to empty resets the button to its disabled background.
        if (!StringUtils.isEmpty(charSequence.toString())) {
          if (charSequence.toString().length() > 0) {
            // Example: old-password field holds "a" and the new-password field is empty, so this
            // test fails and the "_un" background is set. Typing one character into the
            // new-password field then fires that field's watcher, which sees all three filled only
            // if the confirmation also has text.
            if (etNewPassword.getText().toString().length() > 0) {
              if (etPasswordConfirm.getText().toString().length() > 0) {
                // The activity was already set as this button's listener in initView, so
                // re-registering it leaves click handling unchanged.
                btSendCode.setOnClickListener(ChangePasswordActivity.this);
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_ed));
              } else {
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
              }
            } else {
              btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

            }
          } else {
            btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

          }
        } else {
          btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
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
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Same all-filled test as the first watcher, with the new-password text taken from
        // charSequence and the other two fields read directly.
        if (!StringUtils.isEmpty(charSequence.toString())) {
          if (charSequence.toString().length() > 0) {
            if (etPhonenNumber.getText().toString().length() > 0) {
              if (etPasswordConfirm.getText().toString().length() > 0) {
                btSendCode.setOnClickListener(ChangePasswordActivity.this);
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_ed));
              } else {
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
              }
            } else {
              btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

            }
          } else {
            btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

          }
        } else {
          btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    etPasswordConfirm.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Same test again for the confirmation field. Any change to the enable rule has to be made
        // in all three watchers to keep them consistent.
        if (!StringUtils.isEmpty(charSequence.toString())) {
          if (charSequence.toString().length() > 0) {
            if (etPhonenNumber.getText().toString().length() > 0) {
              if (etNewPassword.getText().toString().length() > 0) {
                btSendCode.setOnClickListener(ChangePasswordActivity.this);
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_ed));
              } else {
                btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
              }
            } else {
              btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

            }
          } else {
            btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));

          }
        } else {
          btSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.icon_login_determine_un));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  public void onClick(View v) {
     switch   (v.getId()){
       case R.id.tv_forget_password:
         // The mobile comes from the login snapshot. When StringUtils.isEmpty reports it empty, a
         // toast is shown instead of opening the reset screen.
         String mobile=loginUserBean.getMobile();
         if (!StringUtils.isEmpty(mobile)){
           Bundle bundle=new Bundle();
           // ForgetPasswordActivity receives the number under the key "PHONE", so the receiving
           // screen has to read that same key.
           bundle.putString("PHONE",mobile);
           startActivity(ForgetPasswordActivity.class,bundle);
         }else {
           normalToast("请先绑定手机号码");
         }
         break;
       case R.id.bt_send_code:
         // Values go into requestMap exactly as typed, with the text of etPhonenNumber sent as the
         // current password under old_password. readRecommend then sends the map.
         mpersenter.requestMap.put("old_password",etPhonenNumber.getText().toString());
         mpersenter.requestMap.put("new_password",etNewPassword.getText().toString());
         mpersenter.requestMap.put("confirm_password",etPasswordConfirm.getText().toString());
         mpersenter.readRecommend();
         break;
       default:
         break;


    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_password;
  }

  @Override
  public void onRightTitlClick(View view) {

  }
}
