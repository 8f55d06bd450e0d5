/*
 * Connects ExtractCashActivity's @BindView fields to the views in its layout and releases them
 * again. The constructor looks up each id under the given root view and assigns the result
 * straight into the activity's fields, which is why those fields cannot be private. unbind clears
 * the same fields and this binding's target, and it may run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ExtractCashActivity_ViewBinding implements Unbinder {
  private ExtractCashActivity target;

  @UiThread
  public ExtractCashActivity_ViewBinding(ExtractCashActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractCashActivity_ViewBinding(ExtractCashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated class, so removing or retyping one of these views fails here at binding time.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.bankCardImage = Utils.findRequiredViewAsType(source, R.id.bank_card_image, "field 'bankCardImage'", ImageView.class);
    target.bankCardNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_number, "field 'bankCardNumber'", TextView.class);
    target.rlBankCard = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    target.extractNumber = Utils.findRequiredViewAsType(source, R.id.extract_number, "field 'extractNumber'", EditText.class);
    target.confirmExtract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirmExtract'", TextView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCashActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.balance = null;
    target.bankCardImage = null;
    target.bankCardNumber = null;
    target.rlBankCard = null;
    target.extractNumber = null;
    target.confirmExtract = null;
    target.baseHeaderFramelayout = null;
    target.headerBack = null;
  }
}
