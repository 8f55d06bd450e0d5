/*
 * Binds GiftVoucherActivity's view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which fails when an id is missing or its view has a
 * different type.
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

public class GiftVoucherActivity_ViewBinding implements Unbinder {
  private GiftVoucherActivity target;

  @UiThread
  public GiftVoucherActivity_ViewBinding(GiftVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftVoucherActivity_ViewBinding(GiftVoucherActivity target, View source) {
    this.target = target;

    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.tvNotUsed = Utils.findRequiredViewAsType(source, R.id.tv_not_used, "field 'tvNotUsed'", TextView.class);
    target.tvAlreadyUsed = Utils.findRequiredViewAsType(source, R.id.tv_already_used, "field 'tvAlreadyUsed'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftVoucherActivity target = this.target;
    // target is cleared on the first call, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references after unbind; any use of them
    // afterwards hits null.
    target.rlRecommend = null;
    target.tvNotUsed = null;
    target.tvAlreadyUsed = null;
    target.tvInvalid = null;
    target.confirm = null;
    target.recycler = null;
    target.recommend = null;
  }
}
