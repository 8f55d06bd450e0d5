/*
 * ButterKnife binding for ChangeNewMobileNumberActivity. The constructor looks up each view id
 * under the given root, by default the window's decor view, and assigns the view to the matching
 * activity field. unbind() nulls those fields again. The quoted field name passed with each lookup
 * identifies the field in the error raised when a required view is absent or has another type.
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

public class ChangeNewMobileNumberActivity_ViewBinding implements Unbinder {
  private ChangeNewMobileNumberActivity target;

  @UiThread
  public ChangeNewMobileNumberActivity_ViewBinding(ChangeNewMobileNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNewMobileNumberActivity_ViewBinding(ChangeNewMobileNumberActivity target, View source) {
    this.target = target;

    target.tvGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSMS'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etNewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_phone_number, "field 'etNewPhoneNumber'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNewMobileNumberActivity target = this.target;
    // unbind() works only once per binding. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetSMS = null;
    target.etPhoneNumber = null;
    target.btSendCode = null;
    target.etNewPhoneNumber = null;
    target.parent = null;
  }
}
