/*
 * Binds NineGongActivity's recyclerView field to the RecyclerView with id nine_recyclerview, and
 * clears that field again in unbind.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class NineGongActivity_ViewBinding implements Unbinder {
  private NineGongActivity target;

  @UiThread
  public NineGongActivity_ViewBinding(NineGongActivity target) {
    // Uses the window decor view as the root for the lookup, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NineGongActivity_ViewBinding(NineGongActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nine_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineGongActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
