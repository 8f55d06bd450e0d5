/*
 * Connects FillOrderActivity's view fields to the views in its layout, and later lets go of them.
 * The constructor looks up every field by resource id under a source view, which is the window's
 * decor view by default, and writes the cast result straight into the activity's fields. unbind()
 * then sets each of those fields back to null and drops the activity reference. Binding must
 * happen after the activity's layout is set. unbind() may run only once per instance, because a
 * second call finds target null and throws.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

/**
 * Keeps a reference to the one activity it wrote into, so that unbind() knows whose fields to
 * clear.
 */
public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null afterwards marks the bindings as already
   * cleared.
   */
  private FillOrderActivity target;

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    // Searches the whole window from the decor view, so each id below only has to exist somewhere
    // in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup fails fast. findRequiredViewAsType throws IllegalStateException, naming the
   * quoted field, when an id is missing from source or the view is not of the requested class. A
   * field added here without a matching view in the layout therefore breaks at binding time, not
   * at first use.
   */
  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
    this.target = target;

    target.orderAllPv = Utils.findRequiredViewAsType(source, R.id.order_all_pv, "field 'orderAllPv'", TextView.class);
    target.rlPv = Utils.findRequiredViewAsType(source, R.id.rl_pv, "field 'rlPv'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.baseHeaderBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'baseHeaderBack'", FrameLayout.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.frTop = Utils.findRequiredViewAsType(source, R.id.fr_top, "field 'frTop'", FrameLayout.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llAddressNotOk = Utils.findRequiredViewAsType(source, R.id.ll_address_not_ok, "field 'llAddressNotOk'", LinearLayout.class);
    target.rbMail = Utils.findRequiredViewAsType(source, R.id.rb_mail, "field 'rbMail'", RadioButton.class);
    target.couponContont = Utils.findRequiredViewAsType(source, R.id.coupon_contont, "field 'couponContont'", TextView.class);
    target.exchangeContont = Utils.findRequiredViewAsType(source, R.id.exchange_contont, "field 'exchangeContont'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", LinearLayout.class);
    target.good_giftlist = Utils.findRequiredViewAsType(source, R.id.good_giftlist, "field 'good_giftlist'", LinearLayout.class);
    target.giftlist = Utils.findRequiredViewAsType(source, R.id.giftlist, "field 'giftlist'", LinearLayout.class);
    // llExtraGoods is bound to id extra_goods, while the similarly named llExtraoods on the next
    // line takes ll_extra_goods. Keep this pairing when renaming ids in the layout.
    target.llExtraGoods = Utils.findRequiredViewAsType(source, R.id.extra_goods, "field 'llExtraGoods'", LinearLayout.class);
    target.llExtraoods = Utils.findRequiredViewAsType(source, R.id.ll_extra_goods, "field 'llExtraoods'", LinearLayout.class);
    // Same split as above: llExchangeGoods takes exchange_goods, and ll_exchange_goods takes the
    // id spelled like its own name.
    target.llExchangeGoods = Utils.findRequiredViewAsType(source, R.id.exchange_goods, "field 'llExchangeGoods'", LinearLayout.class);
    target.ll_exchange_goods = Utils.findRequiredViewAsType(source, R.id.ll_exchange_goods, "field 'll_exchange_goods'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // DeliveryMethod is a RelativeLayout container, not a text view, so callers can only treat it
    // as a clickable or showable region.
    target.DeliveryMethod = Utils.findRequiredViewAsType(source, R.id.delivery_method, "field 'DeliveryMethod'", RelativeLayout.class);
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
    target.order_discount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'order_discount'", TextView.class);
    target.tvAddressRegion = Utils.findRequiredViewAsType(source, R.id.tv_address_region, "field 'tvAddressRegion'", TextView.class);
    target.ivAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_address_right, "field 'ivAddressRight'", ImageView.class);
    target.tvAddressPlace = Utils.findRequiredViewAsType(source, R.id.tv_address_place, "field 'tvAddressPlace'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    // tvCoupon is bound to id coupon_number, not to an id matching its name. The plain coupon
    // field on the next line takes id coupon.
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'tvCoupon'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.userElectronic = Utils.findRequiredViewAsType(source, R.id.user_electronic, "field 'userElectronic'", TextView.class);
    // electronic is the only input field bound for this screen. It is cast to EditText, so the
    // layout view under that id must be an EditText or a subclass.
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", EditText.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.Exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'Exchange'", TextView.class);
    target.rlFillAddress = Utils.findRequiredViewAsType(source, R.id.rl_fill_address, "field 'rlFillAddress'", RelativeLayout.class);
    target.rl_electronic = Utils.findRequiredViewAsType(source, R.id.rl_electronic, "field 'rl_electronic'", RelativeLayout.class);
    target.electronic_deduction = Utils.findRequiredViewAsType(source, R.id.electronic_deduction, "field 'electronic_deduction'", RelativeLayout.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", TextView.class);
    target.electronicDiscount = Utils.findRequiredViewAsType(source, R.id.electronic_discount, "field 'electronicDiscount'", TextView.class);
    target.integralDiscount = Utils.findRequiredViewAsType(source, R.id.integral_discount, "field 'integralDiscount'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.returnIntegral = Utils.findRequiredViewAsType(source, R.id.return_integral, "field 'returnIntegral'", TextView.class);
    target.surplusIntegral = Utils.findRequiredViewAsType(source, R.id.surplus_integral, "field 'surplusIntegral'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", TextView.class);
    // btnCommit is a TextView found under id settlement, so the order's submit control must stay a
    // TextView with that id.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'btnCommit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing this.target, so the activity's fields can
    // still be reached below. The null check makes a repeated unbind() throw instead of silently
    // doing nothing.
    FillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, in the same order. A field added to only one
    // of the two lists either stays unbound or keeps holding its view after unbind().
    target.orderAllPv = null;
    target.rlPv = null;
    target.imageBack = null;
    target.baseHeaderBack = null;
    target.tvBaseHeaderTitle = null;
    target.ivBaseheaderRight = null;
    target.flBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.flBaseheaderRightText = null;
    target.baseHeaderFramelayout = null;
    target.frTop = null;
    target.tvArriveTime = null;
    target.llAddressNotOk = null;
    target.rbMail = null;
    target.couponContont = null;
    target.exchangeContont = null;
    target.rlAddress = null;
    target.goodlist = null;
    target.good_giftlist = null;
    target.giftlist = null;
    target.llExtraGoods = null;
    target.llExtraoods = null;
    target.llExchangeGoods = null;
    target.ll_exchange_goods = null;
    target.parent = null;
    target.DeliveryMethod = null;
    target.tvAddressDefault = null;
    target.order_discount = null;
    target.tvAddressRegion = null;
    target.ivAddressRight = null;
    target.tvAddressPlace = null;
    target.tvNamePhone = null;
    target.tvCoupon = null;
    target.coupon = null;
    target.userElectronic = null;
    target.electronic = null;
    target.tvExchange = null;
    target.Exchange = null;
    target.rlFillAddress = null;
    target.rl_electronic = null;
    target.electronic_deduction = null;
    target.weight = null;
    target.total = null;
    target.freight = null;
    target.itemCoupon = null;
    target.electronicDiscount = null;
    target.integralDiscount = null;
    target.orderAmount = null;
    target.returnIntegral = null;
    target.surplusIntegral = null;
    target.reduce = null;
    target.btnCommit = null;
    target.price = null;
  }
}
