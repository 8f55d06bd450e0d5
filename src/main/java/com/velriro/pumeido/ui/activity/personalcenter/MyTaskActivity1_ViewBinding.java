/*
 * Connects MyTaskActivity1's view fields to views in its layout and releases them later. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id, casts the view to the field's type and assigns it.
 * unbind reverses this and may run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MyTaskActivity1_ViewBinding implements Unbinder {
  private MyTaskActivity1 target;

  @UiThread
  public MyTaskActivity1_ViewBinding(MyTaskActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity1_ViewBinding(MyTaskActivity1 target, View source) {
    this.target = target;

    target.llTaskList = Utils.findRequiredViewAsType(source, R.id.ll_task_list, "field 'llTaskList'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'right'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity1 target = this.target;
    // A second unbind finds target already null and throws. Clearing this.target before the fields
    // is what enforces this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskList = null;
    target.banner = null;
    target.right = null;
  }
}
