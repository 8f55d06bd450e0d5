/*
 * Connects the bank card screen's view fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root it is given. Each field is written by id and checked against its expected
 * type. unbind reverses the binding and may run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class BankCardInformationActivity_ViewBinding implements Unbinder {
  private BankCardInformationActivity target;

  @UiThread
  public BankCardInformationActivity_ViewBinding(BankCardInformationActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInformationActivity_ViewBinding(BankCardInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rlBalanceName = Utils.findRequiredViewAsType(source, R.id.rl_balance_name, "field 'rlBalanceName'", RelativeLayout.class);
    target.rlAccountRegion = Utils.findRequiredViewAsType(source, R.id.rl_account_region, "field 'rlAccountRegion'", RelativeLayout.class);
    target.rlBankBranch = Utils.findRequiredViewAsType(source, R.id.rl_bank_branch, "field 'rlBankBranch'", RelativeLayout.class);
    target.balanceName = Utils.findRequiredViewAsType(source, R.id.balance_name, "field 'balanceName'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", EditText.class);
    target.accountRegion = Utils.findRequiredViewAsType(source, R.id.account_region, "field 'accountRegion'", EditText.class);
    target.receivingAccount = Utils.findRequiredViewAsType(source, R.id.receiving_account, "field 'receivingAccount'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", EditText.class);
    target.accountCardid = Utils.findRequiredViewAsType(source, R.id.account_cardid, "field 'accountCardid'", EditText.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankCardInformationActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even if the activity object outlives them.
    target.parent = null;
    target.rlBalanceName = null;
    target.rlAccountRegion = null;
    target.rlBankBranch = null;
    target.balanceName = null;
    target.bankBranch = null;
    target.accountRegion = null;
    target.receivingAccount = null;
    target.accountName = null;
    target.accountCardid = null;
    target.keep = null;
  }
}
