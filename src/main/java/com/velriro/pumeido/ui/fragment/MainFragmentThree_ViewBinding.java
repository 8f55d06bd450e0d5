/*
 * Looks up each view the fragment needs in the inflated layout and stores it in that fragment's
 * fields, then nulls those fields again in unbind. The constructor must run before the fragment
 * touches any bound field, and unbind may run only once. Every lookup is required, so the layout
 * must contain all nineteen ids with matching view types.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MainFragmentThree_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until the first unbind, null afterwards.
   */
  private MainFragmentThree target;

  @UiThread
  public MainFragmentThree_ViewBinding(MainFragmentThree target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message; the lookup fails if the id is
    // absent from source or the view is not the requested type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'headerFrameLayout'", LinearLayout.class);
    target.flRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flRightText'", FrameLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvTitle'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.insufficient = Utils.findRequiredViewAsType(source, R.id.insufficient, "field 'insufficient'", TextView.class);
    target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
    target.checkallTxtv = Utils.findRequiredViewAsType(source, R.id.checkall_txtv, "field 'checkallTxtv'", TextView.class);
    target.RightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'RightText'", TextView.class);
    // Several field names differ from their ids (BuyBtn is btn_buy, bottomChoice is cb_checkall),
    // so layout changes must follow the id, not the field name.
    target.BuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'BuyBtn'", Button.class);
    target.bottomChoice = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'bottomChoice'", CheckBox.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rlShopcarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shopcar_bottom, "field 'rlShopcarBottom'", RelativeLayout.class);
    target.rcLookGoods = Utils.findRequiredViewAsType(source, R.id.rc_look_goods, "field 'rcLookGoods'", SuperRefreshRecyclerView.class);
    target.reEdit = Utils.findRequiredViewAsType(source, R.id.re_edit, "field 'reEdit'", RelativeLayout.class);
    target.price_display = Utils.findRequiredViewAsType(source, R.id.price_display, "field 'price_display'", LinearLayout.class);
    target.shanchu_suoxuan = Utils.findRequiredViewAsType(source, R.id.shanchu_suoxuan, "field 'shanchu_suoxuan'", TextView.class);
    target.change_collection = Utils.findRequiredViewAsType(source, R.id.change_collection, "field 'change_collection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentThree target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails on the check above.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its destroyed view hierarchy without
    // holding those views in memory.
    target.parent = null;
    target.headerFrameLayout = null;
    target.flRightText = null;
    target.headerBack = null;
    target.tvTitle = null;
    target.discount = null;
    target.insufficient = null;
    target.totalfee = null;
    target.checkallTxtv = null;
    target.RightText = null;
    target.BuyBtn = null;
    target.bottomChoice = null;
    target.rlVip = null;
    target.rlShopcarBottom = null;
    target.rcLookGoods = null;
    target.reEdit = null;
    target.price_display = null;
    target.shanchu_suoxuan = null;
    target.change_collection = null;
  }
}
