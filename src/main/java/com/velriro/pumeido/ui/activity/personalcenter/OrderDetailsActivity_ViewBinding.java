/*
 * Wires an OrderDetailsActivity's view fields to the widgets in its layout and later releases
 * them, using ButterKnife's Unbinder contract. A constructor looks up each required view by
 * resource id under a root view and assigns it straight into the activity's fields, so the
 * activity can read them right after binding. The binder's only state is the activity it bound.
 * Unbind nulls every field it set and clears that reference, so binding must come before unbind,
 * and unbind may run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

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

/**
 * Each instance binds exactly one activity. Every pairing of field and resource id here must match
 * the activity's field declarations and the layout, or construction fails.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Convenience entry for activities that searches from the window's decor view, so it must run
   * after the content view is set or the required lookups will not find their widgets.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads the view hierarchy; once it returns, the activity's
   * fields are filled in.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored first so that unbind later knows which activity's fields to null.
    this.target = target;

    // Each lookup searches source for the id, casts the widget to the given class, and throws with
    // the quoted field description if the view is absent or of another type. A layout change that
    // drops or retypes one of these ids therefore fails at binding time rather than at first use.
    target.Goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'Goodlist'", LinearLayout.class);
    target.giftgood = Utils.findRequiredViewAsType(source, R.id.giftgood, "field 'giftgood'", LinearLayout.class);
    target.llTransactionNumber = Utils.findRequiredViewAsType(source, R.id.ll_transaction_number, "field 'llTransactionNumber'", LinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    target.llClosingTime = Utils.findRequiredViewAsType(source, R.id.ll_closing_time, "field 'llClosingTime'", LinearLayout.class);
    target.llPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'llPaymentTime'", LinearLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llConfirmTerm = Utils.findRequiredViewAsType(source, R.id.ll_confirm_term, "field 'llConfirmTerm'", LinearLayout.class);
    // The only ImageView bound here; the class passed must match the widget's type in the layout.
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.tvConfirmTerm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_term, "field 'tvConfirmTerm'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tv_logistics_date, "field 'tvLogisticsDate'", TextView.class);
    target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticTime'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvGoodsJine = Utils.findRequiredViewAsType(source, R.id.tv_goods_jine, "field 'tvGoodsJine'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvCouponJine = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jine, "field 'tvCouponJine'", TextView.class);
    target.tvElectronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tvElectronic'", TextView.class);
    target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
    target.tvOrdersPrice = Utils.findRequiredViewAsType(source, R.id.tv_orders_price, "field 'tvOrdersPrice'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvReturnIntegral = Utils.findRequiredViewAsType(source, R.id.tv_return_integral, "field 'tvReturnIntegral'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'tvClosingTime'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvTransactionMode = Utils.findRequiredViewAsType(source, R.id.tv_transaction_mode, "field 'tvTransactionMode'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvPromotional = Utils.findRequiredViewAsType(source, R.id.tv_promotional, "field 'tvPromotional'", TextView.class);
    target.tvOrdersPv = Utils.findRequiredViewAsType(source, R.id.tv_orders_pv, "field 'tvOrdersPv'", TextView.class);
    // A RelativeLayout container, unlike the LinearLayout rows bound at the start of this
    // constructor.
    target.rlPv = Utils.findRequiredViewAsType(source, R.id.rl_pv, "field 'rlPv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails fast here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call to unbind trips the check above.
    this.target = null;

    // Releases every view field set in the constructor, in the same order. After this the activity
    // sees null in these fields. Any binding added to the constructor needs a matching line in
    // this method.
    target.Goodlist = null;
    target.giftgood = null;
    target.llTransactionNumber = null;
    target.llOrderTime = null;
    target.llDeliveryTime = null;
    target.llClosingTime = null;
    target.llPaymentTime = null;
    target.llExpress = null;
    target.llConfirmTerm = null;
    target.status_icon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderStatus = null;
    target.order_status = null;
    target.tvConfirmTerm = null;
    target.tvLogistics = null;
    target.tvLogisticsDate = null;
    target.tvLogisticTime = null;
    target.tvPaymentMethod = null;
    target.tvGoodsJine = null;
    target.tvGoodsWeight = null;
    target.tvFreight = null;
    target.tvCouponJine = null;
    target.tvElectronic = null;
    target.tvIntegralDeduction = null;
    target.tvOrdersPrice = null;
    target.tvActualPayment = null;
    target.tvReturnIntegral = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
    target.tvOrderTime = null;
    target.tvPaymentTime = null;
    target.tvDeliveryTime = null;
    target.tvClosingTime = null;
    target.tvDeleteOrder = null;
    target.tvTransactionMode = null;
    target.tvEvaluate = null;
    target.tvPromotional = null;
    target.tvOrdersPv = null;
    // Last field released; after this the activity holds no view references set by this binder.
    target.rlPv = null;
  }
}
