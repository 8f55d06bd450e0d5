/*
 * Connects the twenty-one ButterKnife fields of ApplySuccessActivity to views by id and releases
 * them in unbind. The single-argument constructor uses the window's decor view as the search root,
 * so the layout must already be attached under it, while the two-argument form accepts any root.
 * Each lookup throws when the id is missing or the view is not of the expected class, and the
 * quoted field name appears in that error.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // Ids and classes here must match the @BindView annotations in the activity. A layout change
    // that renames an id or swaps a view type makes this constructor throw.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.refund_amount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refund_amount'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.audit_duration = Utils.findRequiredViewAsType(source, R.id.audit_duration, "field 'audit_duration'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", ImageView.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", ImageView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.RefundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'RefundReason'", RelativeLayout.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", RelativeLayout.class);
    target.RefundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'RefundTitle'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // submission is bound last, but the lookups are independent, so their order carries no
    // meaning.
    target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // Guards against a second unbind: the first call clears this.target, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds the
    // views. Adding a bound field means adding it in both places.
    target.parent = null;
    target.refund_amount = null;
    target.order_status = null;
    target.audit_duration = null;
    target.picture = null;
    target.status_icon = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.tvTitle = null;
    target.spec = null;
    target.rlAddress = null;
    target.RefundReason = null;
    target.rlStatus = null;
    target.amount = null;
    target.RefundTitle = null;
    target.reason = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.submission = null;
  }
}
