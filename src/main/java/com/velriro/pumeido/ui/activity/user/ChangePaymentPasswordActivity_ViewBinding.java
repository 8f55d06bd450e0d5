/*
 * Connects ChangePaymentPasswordActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root, assigning each field by id and expected type. unbind
 * drops the target and nulls every field, so code that runs after it must not touch those views.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ChangePaymentPasswordActivity_ViewBinding implements Unbinder {
  private ChangePaymentPasswordActivity target;

  @UiThread
  public ChangePaymentPasswordActivity_ViewBinding(ChangePaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePaymentPasswordActivity_ViewBinding(ChangePaymentPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the quoted description, if the id
    // is absent or the view has a different type. Layout and field types must therefore match.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etOldPayment = Utils.findRequiredViewAsType(source, R.id.et_old_payment, "field 'etOldPayment'", EditText.class);
    target.etNewPayment = Utils.findRequiredViewAsType(source, R.id.et_new_payment, "field 'etNewPayment'", EditText.class);
    target.etPaymentConfirm = Utils.findRequiredViewAsType(source, R.id.et_payment_confirm, "field 'etPaymentConfirm'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePaymentPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSendCode = null;
    target.etOldPayment = null;
    target.etNewPayment = null;
    target.etPaymentConfirm = null;
    target.tvForgetPassword = null;
    target.parent = null;
    target.llOldPassword = null;
  }
}
