/*
 * Binds the collection screen's view fields by id and releases them again. Lookups start at the
 * window decor view unless another root is given. unbind clears target and every field, and may
 * run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the activity's whole window as the root, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field for that error.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", LinearLayout.class);
    target.tvAllMerchandise = Utils.findRequiredViewAsType(source, R.id.tv_all_merchandise, "field 'tvAllMerchandise'", TextView.class);
    target.tvTabInvalid = Utils.findRequiredViewAsType(source, R.id.tv_tab_invalid, "field 'tvTabInvalid'", TextView.class);
    target.tvTabReduction = Utils.findRequiredViewAsType(source, R.id.tv_tab_reduction, "field 'tvTabReduction'", TextView.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even if the activity object is still held.
    target.rlTab = null;
    target.tvAllMerchandise = null;
    target.tvTabInvalid = null;
    target.tvTabReduction = null;
    target.rvCollection = null;
    target.ivNoData = null;
  }
}
