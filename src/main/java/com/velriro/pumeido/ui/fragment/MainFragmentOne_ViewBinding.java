/*
 * Binds seven views of MainFragmentOne's layout into its fields and clears them in unbind. The
 * views are the goods list, three header icons, the search row, a number label and the parent
 * LinearLayout. Each lookup throws if its id is missing or the view has a different class. unbind
 * works only once, because it nulls the stored target and a second call fails on that check.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class MainFragmentOne_ViewBinding implements Unbinder {
  private MainFragmentOne target;

  @UiThread
  public MainFragmentOne_ViewBinding(MainFragmentOne target, View source) {
    this.target = target;

    // The view with this id must be a SuperRefreshPreLoadRecyclerView or a subclass, or the typed
    // lookup throws.
    target.rcnewGoods = Utils.findRequiredViewAsType(source, R.id.rc_new_goods, "field 'rcnewGoods'", SuperRefreshPreLoadRecyclerView.class);
    target.ivHeaderFragmentoneLingdang = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_lingdang, "field 'ivHeaderFragmentoneLingdang'", ImageView.class);
    target.ivHeaderFragmentoneEnvelopes = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_envelopes, "field 'ivHeaderFragmentoneEnvelopes'", ImageView.class);
    target.ivHeaderFragmentoneSacanner = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_sacanner, "field 'ivHeaderFragmentoneSacanner'", ImageView.class);
    target.rlHeaderFragmentoneSeachre = Utils.findRequiredViewAsType(source, R.id.rl_header_fragmentone_seachre, "field 'rlHeaderFragmentoneSeachre'", RelativeLayout.class);
    target.tv_header_wj_fragmentone_number = Utils.findRequiredViewAsType(source, R.id.tv_header_wj_fragmentone_number, "field 'tv_header_wj_fragmentone_number'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the fields can be nulled after the binding's own
    // reference is cleared.
    MainFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcnewGoods = null;
    target.ivHeaderFragmentoneLingdang = null;
    target.ivHeaderFragmentoneEnvelopes = null;
    target.ivHeaderFragmentoneSacanner = null;
    target.rlHeaderFragmentoneSeachre = null;
    target.tv_header_wj_fragmentone_number = null;
    // Clearing parent last finishes the set; every field assigned in the constructor is reset
    // here.
    target.parent = null;
  }
}
