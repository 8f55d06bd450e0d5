/*
 * Binds the category fragment's eight views from the inflated layout into its fields and nulls
 * them on unbind. The constructor must run before those fields are read, and unbind may run once;
 * a second call throws.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MainFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by the first unbind and checked by every later call.
   */
  private MainFragmentTwo target;

  @UiThread
  public MainFragmentTwo_ViewBinding(MainFragmentTwo target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, naming the field in
    // the message.
    target.CategoryLeft = Utils.findRequiredViewAsType(source, R.id.category_left, "field 'CategoryLeft'", RadioGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rlClassification = Utils.findRequiredViewAsType(source, R.id.rl_classification, "field 'rlClassification'", RelativeLayout.class);
    target.EmptyRlayout = Utils.findRequiredViewAsType(source, R.id.empty_rlayout, "field 'EmptyRlayout'", RelativeLayout.class);
    target.EmptyImgv = Utils.findRequiredViewAsType(source, R.id.empty_imgv, "field 'EmptyImgv'", ImageView.class);
    target.EmptyTxtv = Utils.findRequiredViewAsType(source, R.id.empty_txtv, "field 'EmptyTxtv'", TextView.class);
    target.RefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'RefreshBtn'", Button.class);
    target.ivHeaderFragmentoneEnvelopes = Utils.findRequiredViewAsType(source, R.id.iv_header_fragmentone_envelopes, "field 'ivHeaderFragmentoneEnvelopes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentTwo target = this.target;
    // Guards against double unbinding, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the fragment holds no references to its destroyed layout.
    target.CategoryLeft = null;
    target.recycler = null;
    target.rlClassification = null;
    target.EmptyRlayout = null;
    target.EmptyImgv = null;
    target.EmptyTxtv = null;
    target.RefreshBtn = null;
    target.ivHeaderFragmentoneEnvelopes = null;
  }
}
