/*
 * Binds ReceiveVoucherActivity's parent layout, coupon list and my_coupon text view from the
 * layout by id, and unbind nulls them again. A missing or wrongly typed view makes
 * findRequiredViewAsType throw while binding, with the field named in its message.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ReceiveVoucherActivity_ViewBinding implements Unbinder {
  private ReceiveVoucherActivity target;

  @UiThread
  public ReceiveVoucherActivity_ViewBinding(ReceiveVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveVoucherActivity_ViewBinding(ReceiveVoucherActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.myCoupon = Utils.findRequiredViewAsType(source, R.id.my_coupon, "field 'myCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveVoucherActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target; the fields are nulled
    // so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycler = null;
    target.myCoupon = null;
  }
}
