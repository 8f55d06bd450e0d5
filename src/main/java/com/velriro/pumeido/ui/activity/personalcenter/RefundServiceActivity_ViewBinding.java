/*
 * Looks up every @BindView field of RefundServiceActivity in a view tree and later clears those
 * fields again. The one-argument constructor searches the activity's decor view, which covers the
 * whole window. unbind may run only once; after it, the activity's view fields are null.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RefundServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as already cleared.
   */
  private RefundServiceActivity target;

  @UiThread
  public RefundServiceActivity_ViewBinding(RefundServiceActivity target) {
    // Passes the window's decor view on, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundServiceActivity_ViewBinding(RefundServiceActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type. Butter Knife's
    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type, so a layout missing any of these ids fails at binding time.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.received = Utils.findRequiredViewAsType(source, R.id.received, "field 'received'", RadioButton.class);
    target.notReceived = Utils.findRequiredViewAsType(source, R.id.not_received, "field 'notReceived'", RadioButton.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
    target.refund_amount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refund_amount'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", EditText.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", ImageView.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", ImageView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.RefundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'RefundReason'", RelativeLayout.class);
    target.GoodsStatus = Utils.findRequiredViewAsType(source, R.id.goods_status, "field 'GoodsStatus'", RelativeLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", RelativeLayout.class);
    target.RefundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'RefundTitle'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundServiceActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views; any use of them
    // afterwards hits null.
    target.parent = null;
    target.received = null;
    target.notReceived = null;
    target.choice = null;
    target.refund_amount = null;
    target.explain = null;
    target.picture = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.tvTitle = null;
    target.spec = null;
    target.rlAddress = null;
    target.RefundReason = null;
    target.GoodsStatus = null;
    target.amount = null;
    target.RefundTitle = null;
    target.reason = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.submission = null;
  }
}
