/*
 * Binds wheelView to R.id.activity_wheel as a WheelView and clears it on unbind.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.WheelView;

public class WheelActivity_ViewBinding implements Unbinder {
  private WheelActivity target;

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or its view is not a WheelView.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.activity_wheel, "field 'wheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelActivity target = this.target;
    // Throws on a second unbind; the local target keeps the activity reachable so its wheelView
    // field can be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
  }
}
