/*
 * Binds preLoadRecyclerView to R.id.super_preload_recyclerview, checking its type, and releases it
 * on unbind.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class TestRecyclerFilletTransformActivity_ViewBinding implements Unbinder {
  private TestRecyclerFilletTransformActivity target;

  @UiThread
  public TestRecyclerFilletTransformActivity_ViewBinding(TestRecyclerFilletTransformActivity target) {
    // Uses the activity window's decor view as the search root for the required view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRecyclerFilletTransformActivity_ViewBinding(TestRecyclerFilletTransformActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class fails here at bind time, before initView tries to
    // configure the list.
    target.preLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_preload_recyclerview, "field 'preLoadRecyclerView'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecyclerFilletTransformActivity target = this.target;
    // A repeated unbind throws, and the local copy lets the activity's field be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLoadRecyclerView = null;
  }
}
