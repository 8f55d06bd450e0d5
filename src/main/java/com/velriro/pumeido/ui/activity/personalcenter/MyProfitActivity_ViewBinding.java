/*
 * Finds the thirteen views MyProfitActivity uses, including its header back button and the
 * SuperRefreshRecyclerView list, stores them in the activity's fields, and sets them back to null
 * in unbind. Binding must run after the layout is in place, and unbind may be called only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that has already been
   * unbound.
   */
  private MyProfitActivity target;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Uses the decor view, so the lookups cover the whole window, including the base header views
    // bound at the end.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message. The activity's fields must be assignable from the stated classes.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", TextView.class);
    target.balanceNumber = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balanceNumber'", TextView.class);
    target.pending_revenue = Utils.findRequiredViewAsType(source, R.id.pending_revenue, "field 'pending_revenue'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", RelativeLayout.class);
    target.extractCash = Utils.findRequiredViewAsType(source, R.id.extract_cash, "field 'extractCash'", TextView.class);
    target.cashRecord = Utils.findRequiredViewAsType(source, R.id.cash_record, "field 'cashRecord'", TextView.class);
    target.accountElectronic = Utils.findRequiredViewAsType(source, R.id.account_electronic, "field 'accountElectronic'", LinearLayout.class);
    target.Recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'Recharge'", TextView.class);
    target.turnOut = Utils.findRequiredViewAsType(source, R.id.turn_out, "field 'turnOut'", TextView.class);
    // The list is looked up as the widget class itself, so the layout must declare a
    // SuperRefreshRecyclerView for this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SuperRefreshRecyclerView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means a repeated call hits the exception
    // above instead of clearing again.
    this.target = null;

    target.balance = null;
    target.electronic = null;
    target.balanceNumber = null;
    target.pending_revenue = null;
    target.accountBalance = null;
    target.extractCash = null;
    target.cashRecord = null;
    target.accountElectronic = null;
    target.Recharge = null;
    target.turnOut = null;
    target.recycler = null;
    target.baseHeaderFramelayout = null;
    target.headerBack = null;
  }
}
