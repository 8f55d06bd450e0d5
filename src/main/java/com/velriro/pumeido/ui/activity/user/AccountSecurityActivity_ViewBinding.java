/*
 * Wires the activity's annotated view fields to views in a layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root, so the content view
 * must be set first. The two-argument form looks up each id under the given root. unbind nulls the
 * fields and can run only once.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the declared type. A layout
    // missing any of these five ids therefore cannot be bound.
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.rlChangeMobileNumber = Utils.findRequiredViewAsType(source, R.id.rl_change_mobile_number, "field 'rlChangeMobileNumber'", RelativeLayout.class);
    target.rlSetpaymentPassword = Utils.findRequiredViewAsType(source, R.id.rl_set_payment_password, "field 'rlSetpaymentPassword'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.pay_password = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'pay_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChangePassword = null;
    target.rlChangeMobileNumber = null;
    target.rlSetpaymentPassword = null;
    target.parent = null;
    // After this, the activity no longer holds references into its view tree.
    target.pay_password = null;
  }
}
