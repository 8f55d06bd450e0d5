/*
 * Binds ReyclerViewActivity's refreshRecyclerView field to the SuperRefreshRecyclerView with id
 * list_superrefreshrecyclerview, and clears it in unbind.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class ReyclerViewActivity_ViewBinding implements Unbinder {
  private ReyclerViewActivity target;

  @UiThread
  public ReyclerViewActivity_ViewBinding(ReyclerViewActivity target) {
    // The lookup root is the window decor view, so it must be used after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReyclerViewActivity_ViewBinding(ReyclerViewActivity target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_superrefreshrecyclerview, "field 'refreshRecyclerView'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
