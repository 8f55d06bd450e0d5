/*
 * Connects PaymentResultActivity's eleven view fields to the views with matching ids under a root
 * view, and later clears them. Construction must come after the activity's layout is in place.
 * Each lookup is required and fails when the id is missing or the view is of another type. unbind
 * may run only once, and after it the fields are null.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this lookup fails.
    target.look_order = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'look_order'", TextView.class);
    target.back_home = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'back_home'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.extract = Utils.findRequiredViewAsType(source, R.id.extract, "field 'extract'", TextView.class);
    target.payfor = Utils.findRequiredViewAsType(source, R.id.payfor, "field 'payfor'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rl_information = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rl_information'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.look_order = null;
    target.back_home = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.extract = null;
    target.payfor = null;
    target.tips = null;
    target.result = null;
    target.image = null;
    target.rl_information = null;
  }
}
