/*
 * Binds nineteen view fields of ShopingCartActivity and releases them again in unbind. They run
 * from the shared header bar and the product list to the bottom bar with its select-all box, buy
 * button and totals. The constructor looks up each id under one root and assigns the result
 * straight into the activity's fields, so those fields are usable only between construction and
 * unbind. After the first unbind target is null, and a second call throws.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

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

public class ShopingCartActivity_ViewBinding implements Unbinder {
  private ShopingCartActivity target;

  @UiThread
  public ShopingCartActivity_ViewBinding(ShopingCartActivity target) {
    // Delegates with the decor view as root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopingCartActivity_ViewBinding(ShopingCartActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not of the given class, stops
    // binding with an error naming the quoted field, and the fields after it stay unset.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // Several field names differ from their ids: headerFrameLayout comes from
    // base_header_framelayout, RightText from tv_baseheader_right_text and BuyBtn from btn_buy.
    // Renaming either side means changing the pair.
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'headerFrameLayout'", LinearLayout.class);
    target.flRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flRightText'", FrameLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvTitle'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.insufficient = Utils.findRequiredViewAsType(source, R.id.insufficient, "field 'insufficient'", TextView.class);
    target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
    target.checkallTxtv = Utils.findRequiredViewAsType(source, R.id.checkall_txtv, "field 'checkallTxtv'", TextView.class);
    target.RightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'RightText'", TextView.class);
    target.BuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'BuyBtn'", Button.class);
    target.cbCheckall = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cbCheckall'", CheckBox.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rlShopcarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shopcar_bottom, "field 'rlShopcarBottom'", RelativeLayout.class);
    // The product list is bound as SuperRefreshRecyclerView, so the layout must use that class at
    // rc_look_goods.
    target.rcLookGoods = Utils.findRequiredViewAsType(source, R.id.rc_look_goods, "field 'rcLookGoods'", SuperRefreshRecyclerView.class);
    target.reEdit = Utils.findRequiredViewAsType(source, R.id.re_edit, "field 'reEdit'", RelativeLayout.class);
    target.price_display = Utils.findRequiredViewAsType(source, R.id.price_display, "field 'price_display'", LinearLayout.class);
    target.shanchu_suoxuan = Utils.findRequiredViewAsType(source, R.id.shanchu_suoxuan, "field 'shanchu_suoxuan'", TextView.class);
    target.change_collection = Utils.findRequiredViewAsType(source, R.id.change_collection, "field 'change_collection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingCartActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views; adding a binding means adding its clearing line as well.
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
    target.cbCheckall = null;
    target.rlVip = null;
    target.rlShopcarBottom = null;
    target.rcLookGoods = null;
    target.reEdit = null;
    target.price_display = null;
    target.shanchu_suoxuan = null;
    target.change_collection = null;
  }
}
