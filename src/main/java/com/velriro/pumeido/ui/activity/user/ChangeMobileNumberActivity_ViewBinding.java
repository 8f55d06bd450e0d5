/*
 * Binds the six view fields that ChangeMobileNumberActivity reads, from the window's decor view or
 * from a supplied root, and clears them in unbind. Every lookup requires its id to exist with the
 * declared type, otherwise binding throws.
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

public class ChangeMobileNumberActivity_ViewBinding implements Unbinder {
  private ChangeMobileNumberActivity target;

  @UiThread
  public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target) {
    // Delegating with the decor view means the content view must already be set, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target, View source) {
    this.target = target;

    target.tvOldMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile_number, "field 'tvOldMobileNumber'", TextView.class);
    target.tvGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSMS'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileNumberActivity target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldMobileNumber = null;
    // The countdown handler checks this field for null before scheduling another tick, so clearing
    // it ends the countdown.
    target.tvGetSMS = null;
    target.notice = null;
    target.etPhoneNumber = null;
    target.btSendCode = null;
    target.parent = null;
  }
}
