/*
 * Connects ForgetPasswordActivity's view fields to the views in its layout and clears them again.
 * Each field is looked up by id and expected type, either under the activity window's decor view
 * or under a given root. unbind nulls every field, so the countdown handler's null check on
 * tvGetSMS stops the countdown after it.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field description.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSMS'", TextView.class);
    target.tvOldMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile_number, "field 'tvOldMobileNumber'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.etCode = null;
    target.tvGetSMS = null;
    target.tvOldMobileNumber = null;
    target.etNewPassword = null;
    target.btSendCode = null;
    target.etPhoneNumber = null;
  }
}
