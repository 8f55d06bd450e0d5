/*
 * Binds the five views of the payment-password screen to the activity's fields, and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup must find a
 * view of the stated type, or it fails with the field name in the message. unbind may run only
 * once: it drops the target first and throws if the target was already dropped.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ForgetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPaymentPasswordActivity target;

  @UiThread
  public ForgetPaymentPasswordActivity_ViewBinding(ForgetPaymentPasswordActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPaymentPasswordActivity_ViewBinding(ForgetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSMS'", TextView.class);
    target.tvOldMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile_number, "field 'tvOldMobileNumber'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPaymentPasswordActivity target = this.target;
    // The check comes before any field is nulled, so a second unbind throws without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGetSMS = null;
    target.tvOldMobileNumber = null;
    target.etNewPassword = null;
    target.btSendCode = null;
  }
}
