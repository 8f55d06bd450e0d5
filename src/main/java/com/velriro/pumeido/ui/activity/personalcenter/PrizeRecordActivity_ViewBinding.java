/*
 * Connects PrizeRecordActivity to its layout views for ButterKnife. The constructors look up the
 * list and three text views by id and store them in the activity's fields, and unbind later clears
 * them. Binding must happen after the layout is set, and unbind may run only once per binding.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class PrizeRecordActivity_ViewBinding implements Unbinder {
  private PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target) {
    // With no view given, lookups search the window's whole decor view, which holds the content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.integral = null;
    target.electronic = null;
    target.coupon = null;
  }
}
