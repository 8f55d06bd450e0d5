/*
 * Binds PreloadRecyclerViewActivity's refreshPreLoadRecyclerView field to the view with id
 * preload_recylcerview, checking that it is a SuperRefreshPreLoadRecyclerView. unbind clears that
 * field once and throws if it is called again.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class PreloadRecyclerViewActivity_ViewBinding implements Unbinder {
  private PreloadRecyclerViewActivity target;

  @UiThread
  public PreloadRecyclerViewActivity_ViewBinding(PreloadRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreloadRecyclerViewActivity_ViewBinding(PreloadRecyclerViewActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.refreshPreLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.preload_recylcerview, "field 'refreshPreLoadRecyclerView'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreloadRecyclerViewActivity target = this.target;
    // This guard stops a second unbind from clearing fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPreLoadRecyclerView = null;
  }
}
