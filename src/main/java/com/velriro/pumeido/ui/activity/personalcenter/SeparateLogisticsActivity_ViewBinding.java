/*
 * Binds the three views of SeparateLogisticsActivity's layout onto the activity's fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Each lookup throws at once if the id is missing or
 * the view has another type.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class SeparateLogisticsActivity_ViewBinding implements Unbinder {
  private SeparateLogisticsActivity target;

  @UiThread
  public SeparateLogisticsActivity_ViewBinding(SeparateLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeparateLogisticsActivity_ViewBinding(SeparateLogisticsActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.numberPackages = Utils.findRequiredViewAsType(source, R.id.number_packages, "field 'numberPackages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparateLogisticsActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycler = null;
    target.numberPackages = null;
  }
}
