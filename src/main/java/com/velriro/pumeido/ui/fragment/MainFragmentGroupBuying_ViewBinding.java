/*
 * Binds MainFragmentGroupBuying's goodlist field to the R.id.goodlist view and nulls it in unbind.
 * A second unbind call throws IllegalStateException. The lookup throws if the id is missing or the
 * view is not a SuperRefreshRecyclerView.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MainFragmentGroupBuying_ViewBinding implements Unbinder {
  private MainFragmentGroupBuying target;

  @UiThread
  public MainFragmentGroupBuying_ViewBinding(MainFragmentGroupBuying target, View source) {
    this.target = target;

    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentGroupBuying target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodlist = null;
  }
}
