/*
 * Wires the activity's six ButterKnife fields to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup throws if the id is absent or the view is of another class,
 * and the exception message names the field.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class ApplyBackSaleActivity_ViewBinding implements Unbinder {
  private ApplyBackSaleActivity target;

  @UiThread
  public ApplyBackSaleActivity_ViewBinding(ApplyBackSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBackSaleActivity_ViewBinding(ApplyBackSaleActivity target, View source) {
    this.target = target;

    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", RelativeLayout.class);
    target.ReturnGoods = Utils.findRequiredViewAsType(source, R.id.return_goods, "field 'ReturnGoods'", RelativeLayout.class);
    target.Exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'Exchange'", RelativeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBackSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind call hits
    // the check above and throws.
    this.target = null;

    target.refund = null;
    target.ReturnGoods = null;
    target.Exchange = null;
    target.picture = null;
    target.tvTitle = null;
    target.spec = null;
  }
}
