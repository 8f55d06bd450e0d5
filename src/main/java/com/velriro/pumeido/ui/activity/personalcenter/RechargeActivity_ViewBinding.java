/*
 * Binds RechargeActivity's fields to the views in its layout: the root parent layout, the balance
 * texts, the amount input, the confirm button and the header layout. The one-argument constructor
 * searches the window's decor view, and the two-argument one looks up each id under source and
 * casts it to the field's type. unbind clears every field once and throws on a repeat call.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    // The target is kept so that unbind can reach the same activity later.
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.electronicNumber = Utils.findRequiredViewAsType(source, R.id.electronic_number, "field 'electronicNumber'", TextView.class);
    target.rechargeNumber = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'rechargeNumber'", EditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    // If any id is missing from the layout, findRequiredViewAsType throws here and no later field
    // is bound.
    target.confirm_extract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirm_extract'", TextView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.electronicNumber = null;
    target.rechargeNumber = null;
    target.accountNumber = null;
    target.confirm_extract = null;
    target.baseHeaderFramelayout = null;
  }
}
