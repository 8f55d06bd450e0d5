/*
 * Shows the details of one order and lets the user act on it according to its status. onCreate
 * reads the order id from the launching intent before init() runs, so any work init() starts
 * already has the id. initData sends that id to the presenter through its requestMap and asks it
 * to load the order. readRecommendUpdata then fills the screen from an OrderDetails: it sets the
 * status header and buttons, builds rows for the goods and gifts, and fills in the price and
 * timeline sections. The same presenter instance, kept in mpersenter, also receives the cancel
 * request that CancelOder sends after the user answers a confirmation dialog.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.OrderDetails;
import com.velriro.pumeido.persenter.personalcenter.OrderDetailsPersenter;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;
import com.velriro.pumeido.utils.DateUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * Views are bound through ButterKnife annotations, so each field name must match an id in
 * activity_order_details. Click handling is done by anonymous listeners attached in
 * readRecommendUpdata.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsActivity, OrderDetailsPersenter> implements View.OnClickListener {
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_date)
    TextView tvLogisticsDate;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticTime;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_closing_time)
    TextView tvClosingTime;
    @BindView(R.id.tv_confirm_term)
    TextView tvConfirmTerm;
    @BindView(R.id.ll_confirm_term)
    LinearLayout llConfirmTerm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.goodlist)
    LinearLayout Goodlist;
    @BindView(R.id.giftgood)
    LinearLayout giftgood;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_goods_jine)
    TextView tvGoodsJine;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_coupon_jine)
    TextView tvCouponJine;
    @BindView(R.id.tv_promotional)
    TextView tvPromotional;
    @BindView(R.id.tv_electronic)
    TextView tvElectronic;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.tv_orders_price)
    TextView tvOrdersPrice;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_return_integral)
    TextView tvReturnIntegral;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.ll_transaction_number)
    LinearLayout llTransactionNumber;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_transaction_mode)
    TextView tvTransactionMode;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.ll_closing_time)
    LinearLayout llClosingTime;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_orders_pv)
    TextView tvOrdersPv;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.rl_pv)
    RelativeLayout rlPv;
    /**
     * Holds the order's PV text from the last readRecommendUpdata call. An empty or null value
     * hides the whole rlPv row.
     */
    private String order_pv;

    //订单状态
    public static final String ORDER_STATUS_CODE_1 = "WAITPAY";
    /**
     * The five status codes are compared by exact string match in both switches of
     * readRecommendUpdata. A code not listed here matches no case, so the status views keep
     * whatever the layout or an earlier call set.
     */
    public static final String ORDER_STATUS_CODE_2 = "WAITSEND";
    public static final String ORDER_STATUS_CODE_3 = "WAITRECEIVE";
    public static final String ORDER_STATUS_CODE_4 = "FINISH";
    public static final String ORDER_STATUS_CODE_5 = "CANCEL";

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    //电子币属性
    public static final String USERELECTRONIC = "userElectronic";
    //支付宝支付属性
    public static final String ALIPAYAPP = "alipayApp";
    //微信支付属性
    public static final String WEIXINAPP = "weixinApp";
    /**
     * This is the instance returned by createPresenter. initData and CancelOder both use its
     * requestMap, so they share one parameter map.
     */
    OrderDetailsPersenter mpersenter;
    /**
     * Set once in onCreate from the ORDER_ID extra and later read by initData. The caller must put
     * this extra in the intent's bundle.
     */
    String oderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id before this.init() so that the value is in place for whatever init() goes
        // on to call.
        oderId = getIntent().getExtras().getString("ORDER_ID");
        this.init();
        setTitleHeader("订单详情");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {

    }

    /**
     * Keeps a reference to the new presenter so that other methods can reach its requestMap and
     * request methods directly.
     */
    @Override
    protected OrderDetailsPersenter createPresenter() {
        mpersenter = new OrderDetailsPersenter();
        return mpersenter;
    }

    @Override
    public void initData() {
        // Puts the id under the key order_id before the call, because readRecommend is given no
        // arguments. CancelOder later clears this map, so the entry does not carry over into the
        // cancel request.
        mpersenter.requestMap.put("order_id", oderId);
        mpersenter.readRecommend();
    }

    /**
     * Fills the screen in a fixed order: address, status section and buttons, goods rows, gift
     * groups, payment method, price breakdown, PV, then the timeline rows. The goods and gift
     * containers are only appended to here. Nothing in this method removes rows added by an
     * earlier call.
     */
    public void readRecommendUpdata(final OrderDetails order) {
        tvName.setText(StringUtils.isEmptyValue(order.getDelivery().getConsignee()));
        tvPhone.setText(StringUtils.convertPhone(order.getDelivery().getMobile()));
        // Joins province, city, district and street with single spaces, and the result ends with a
        // space. For example, "A", "B", "C", "D" gives "A B C D ".
        String address = String.format("%s %s %s %s ", order.getDelivery().getProvince_name(), order.getDelivery().getCity_name(), order.getDelivery().getDistrict_name(), order.getDelivery().getAddress());
        tvAddress.setText(address);
        order_status.setText(order.getOrder_status_desc());
        // Converted to a string once here and captured by the click listeners below, which pass it
        // on as the order_id extra or as the cancel argument.
        final String orderId = String.valueOf(order.getOrder_id());
        final  String States = order.getOrder_status_code();
        // Each case sets the status label, the icon, the express and confirm-term sections, and
        // the labels and visibility of the two bottom buttons. The listener on tvDeleteOrder
        // switches on the same States value, so the action always matches the label chosen here.
        switch (States) {
            // Awaiting payment is the only status that shows both buttons. The left one cancels
            // and the right one reopens payment.
            case ORDER_STATUS_CODE_1:


                tvOrderStatus.setText("待支付");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.qb_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("取消订单");
                tvEvaluate.setText("继续支付");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.VISIBLE);
                break;
            // Awaiting shipment offers only cancellation, and the pay button is hidden.
            case ORDER_STATUS_CODE_2:
                tvOrderStatus.setText("待发货");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.case_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("取消订单");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_CODE_3:
                tvOrderStatus.setText("已发货");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.vehicle_icon));
                llExpress.setVisibility(View.GONE);
                llConfirmTerm.setVisibility(View.VISIBLE);
                // The countdown text comes from DateUtil.getDayOffset, taken between the current
                // time and auto_confirm_time parsed as a long. This status does not change
                // tvClosingTime's visibility.
                String confirmline = String.format("还剩%s自动确认", DateUtil.getDayOffset(System.currentTimeMillis(),
                        Long.parseLong(order.getDelivery().getAuto_confirm_time())));
                tvConfirmTerm.setText(confirmline);
                tvDeleteOrder.setText("取消订单");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            // For a finished order, add_time is treated as seconds and scaled to milliseconds
            // before formatting. For example, "1700000000" becomes 1700000000000. tvClosingTime
            // can be overwritten further down if confirm_time is positive.
            case ORDER_STATUS_CODE_4:
                tvOrderStatus.setText("待评价");
                llExpress.setVisibility(View.VISIBLE);
                tvClosingTime.setVisibility(View.VISIBLE);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
                tvClosingTime.setText(DateUtil.dataFomat(Long.parseLong(order.getAdd_time())*1000));
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("查看物流");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            // A cancelled order gets the same logistics button as a finished one.
            case ORDER_STATUS_CODE_5:
                tvOrderStatus.setText("订单取消");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("查看物流");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                break;
        }
        // Statuses 1 to 3 open the cancel dialog with state "1". Statuses 4 and 5 open a logistics
        // screen. Any other status does nothing on click.
        tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (States) {
                    case ORDER_STATUS_CODE_1:
                    case ORDER_STATUS_CODE_2:
                    case ORDER_STATUS_CODE_3:
                        CancelOder(orderId, "1");
                        break;
                    case ORDER_STATUS_CODE_4:
                    case ORDER_STATUS_CODE_5:
                            // Uses a substring test, so any delivery_type containing the character
                            // 2, such as "2" or "12", opens SeparateLogisticsActivity. Both
                            // screens receive the id under the key order_id.
                            if (order.getDelivery_type().contains("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", orderId);
                                startActivity(SeparateLogisticsActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", orderId);
                                startActivity(LogisticsActivity.class, bundle);
                            }
                            break;
                        }
                    }
                });
        // Attached for every status but only visible for WAITPAY. PaymentMethodActivity receives
        // the create_order marker and the order's order_sn instead of the numeric id.
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("create_order", "create_order");
                bundle.putString("order_sn", order.getOrder_sn());
                startActivity(PaymentMethodActivity.class,bundle);
            }
        });
        // Two lists are drawn: per-item goods, each of which may carry its own gift items, and
        // order-level gift groups, each shown under its own title.
        List<OrderDetails.GoodsBean> goods = order.getGoods();
        List<OrderDetails.GiftListBean> gift_list = order.getGift_list();
        for (int i = 0; i < goods.size(); i++) {
            final OrderDetails.GoodsBean good = goods.get(i);
            List<OrderDetails.GoodsBean.GiftGoodsBean> gift_goods = good.getGift_goods();
            // The row is inflated without attaching, so its nested gift rows can be filled first.
            // It is added to Goodlist only at the end of the loop body.
            View view = getLayoutInflater().inflate(R.layout.itme_order_details, Goodlist, false);
            LinearLayout good_giftgood=view.findViewById(R.id.good_giftgood);
            ImageView iv_picture = view.findViewById(R.id.iv_picture);
            TextView tv_specs = view.findViewById(R.id.tv_specs);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_number = view.findViewById(R.id.tv_number);

            TextView apply_after_sale = view.findViewById(R.id.apply_after_sale);
           // Only a can_return value of exactly 1 shows the after-sale button. Any other value
           // hides it.
           if (good.getCan_return()==1){
               apply_after_sale.setVisibility(View.VISIBLE);
           }else {
               apply_after_sale.setVisibility(View.GONE);
           }
            apply_after_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // After-sale is requested per line item: the rec_id is passed as the REC_ID
                    // string extra, not the order id.
                    bundle.putString("REC_ID",String.valueOf(good.getRec_id()));
                    startActivity(ApplyBackSaleActivity.class, bundle);

                }
            });
            tv_specs.setText(good.getSpec_key_name());
            tv_number.setText(String.format("%s", good.getGoods_num()));
            tv_title.setText(good.getGoods_name());
            // Shows the cash price and the points price together. For example, exchange price 99
            // and integral 10 give "¥99+10 积分".
            tv_price.setText(String.format("¥%s+%s 积分", good.getExchange_price(), good.getExchange_integral()));
            // The relative image path is turned into a request URL by APPConfig.getBaseRequest.
            // Glide.with(this) ties the load to this activity's lifecycle.
            String baseRequest = APPConfig.getBaseRequest(good.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, baseRequest);

            // Gift items reuse the goods row layout inside the parent row's good_giftgood
            // container. Their after-sale button is hidden, and the price is replaced by an orange
            // gift label.
            if (gift_goods.size() > 0) {
                for (int a = 0; a < gift_goods.size(); a++) {
                    OrderDetails.GoodsBean.GiftGoodsBean bean1 = gift_goods.get(a);
                    View view2 = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftgood, false);
                    ImageView iv_picture2 = view2.findViewById(R.id.iv_picture);
                    TextView tv_specs2 = view2.findViewById(R.id.tv_specs);
                    TextView tv_title2 = view2.findViewById(R.id.tv_title);
                    TextView tv_price2 = view2.findViewById(R.id.tv_price);
                    TextView tv_number2 = view2.findViewById(R.id.tv_number);
                    TextView apply_after_sale2 = view2.findViewById(R.id.apply_after_sale);

                    apply_after_sale2.setVisibility(View.GONE);
                    tv_price2.setText("赠品");
                    tv_price2.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_number2.setText(String.format("%s", bean1.getGoods_num()));
                    tv_title2.setText(bean1.getGoods_name());
                    tv_specs2.setText(bean1.getSpec_key_name());
                    String baseRequest2 = APPConfig.getBaseRequest(bean1.getOriginal_img());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture2, baseRequest2);
                    good_giftgood.addView(view2);
                }
            }
            Goodlist.addView(view);
        }
        // Each gift group becomes one itme_order_details_gift view with its title. Its items are
        // added to that view's giftgood_list before the group is appended to giftgood.
        if (gift_list.size() > 0) {
            for (int i = 0; i < gift_list.size(); i++) {
                OrderDetails.GiftListBean bean = gift_list.get(i);
                List<OrderDetails.GiftListBean.GoodsListBean> goods_list = bean.getGoods_list();
                View view1 = getLayoutInflater().inflate(R.layout.itme_order_details_gift, giftgood, false);
                TextView title = view1.findViewById(R.id.title);
                title.setText(bean.getTitle());
                LinearLayout giftgood_list = view1.findViewById(R.id.giftgood_list);
                for (int k = 0; k < goods_list.size(); k++) {
                    OrderDetails.GiftListBean.GoodsListBean bean1 = goods_list.get(k);
                    View view2 = getLayoutInflater().inflate(R.layout.itme_order_details, giftgood_list, false);
                    ImageView iv_picture = view2.findViewById(R.id.iv_picture);
                    TextView tv_specs = view2.findViewById(R.id.tv_specs);
                    TextView tv_title = view2.findViewById(R.id.tv_title);
                    TextView tv_price = view2.findViewById(R.id.tv_price);
                    TextView tv_number = view2.findViewById(R.id.tv_number);
                    TextView apply_after_sale = view2.findViewById(R.id.apply_after_sale);
                    apply_after_sale.setVisibility(View.GONE);
                    tv_price.setText("赠品");
                    tv_price.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_number.setText(String.format("%s", bean1.getGoods_num()));
                    tv_title.setText(bean1.getGoods_name());
                    tv_specs.setText(bean1.getSpec_key_name());
                    String baseRequest = APPConfig.getBaseRequest(bean1.getOriginal_img());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, baseRequest);
                    giftgood_list.addView(view2);
                }
                giftgood.addView(view1);
            }
        }
        // An empty pay code is shown as electronic-coin payment. A code other than weixinApp or
        // alipayApp matches no case, so the label keeps its previous text.
        if (StringUtils.isEmpty(order.getPay_code())) {
            tvPaymentMethod.setText("电子币支付");
        } else {
            switch (order.getPay_code()) {
                case WEIXINAPP:
                    tvPaymentMethod.setText("微信支付");
                    break;
                case ALIPAYAPP:
                    tvPaymentMethod.setText("支付宝支付");
                    break;
            }
        }
        // Amounts are shown as the strings the order returns, with a ¥ prefix and no rounding or
        // reformatting here.
        tvGoodsJine.setText(String.format("¥%s", order.getGoods_price()));
        tvGoodsWeight.setText(String.format("%s", order.getWeight()));
        tvFreight.setText(String.format("¥%s", order.getShipping_price()));
        final String couponText = String.format("¥%s", order.getCoupon_price());
        tvCouponJine.setText(couponText);
        final String promotionalText = String.format("¥%s", order.getProm_price());
        tvPromotional.setText(promotionalText);
        final String electronicText = String.format("¥%s", order.getElectronic_price());
        tvElectronic.setText(electronicText);
        // pay_points is parsed only to decide the format, and the label shows the original string.
        // For example, "0.00" parses to 0 and gives "¥120", while "50" gives "¥120+50积分".
        double point = Double.parseDouble(order.getPay_points());
        tvIntegralDeduction.setText(order.getPay_points());
        if (point > 0) {
            tvOrdersPrice.setText(String.format("¥%s+%s积分", order.getTotal_amount(), order.getPay_points()));
        } else {
            tvOrdersPrice.setText(String.format("¥%s", order.getTotal_amount()));
        }
        order_pv = order.getOrder_pv();
        // TextUtils.isEmpty is true for both null and "", so either one hides the PV row.
        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            tvOrdersPv.setText(order_pv);
        }

        tvActualPayment.setText(String.format("¥%s", order.getOrder_amount()));
        tvReturnIntegral.setText(String.format("%s积分", order.getGive_integral()));
        tvOrderNumber.setText(order.getOrder_sn());
        // The transaction row appears only when the order has a transaction id, for instance after
        // a third-party payment.
        if (!StringUtils.isEmpty(order.getTransaction_id())) {
            tvTransactionNumber.setText(order.getTransaction_id());
            llTransactionNumber.setVisibility(View.VISIBLE);
        } else {
            llTransactionNumber.setVisibility(View.GONE);
        }
        // Each timeline row uses the same rule: a value of 0 or less means the step has not
        // happened and the row is hidden. Otherwise the seconds are multiplied by 1000 and
        // formatted.
        if (Long.parseLong(order.getAdd_time()) > 0) {
            tvOrderTime.setText(DateUtil.dataFomat(Long.parseLong(order.getAdd_time()) * 1000));
            llOrderTime.setVisibility(View.VISIBLE);
        } else {
            llOrderTime.setVisibility(View.GONE);
        }

        if (Long.parseLong(order.getPay_time()) > 0) {
            tvPaymentTime.setText(DateUtil.dataFomat(Long.parseLong(order.getPay_time()) * 1000));
            llPaymentTime.setVisibility(View.VISIBLE);
        } else {
            llPaymentTime.setVisibility(View.GONE);
        }

        if (Long.parseLong(order.getShipping_time()) > 0) {
            tvDeliveryTime.setText(DateUtil.dataFomat(Long.parseLong(order.getShipping_time()) * 1000));
            llDeliveryTime.setVisibility(View.VISIBLE);
        } else {
            llDeliveryTime.setVisibility(View.GONE);
        }
        // Shares tvClosingTime with the FINISH case above. Because this runs later, a positive
        // confirm_time replaces the add_time text written there.
        if (Long.parseLong(order.getConfirm_time()) > 0) {
            tvClosingTime.setText(DateUtil.dataFomat(Long.parseLong(order.getConfirm_time()) * 1000));
            llClosingTime.setVisibility(View.VISIBLE);
        } else {
            llClosingTime.setVisibility(View.GONE);
        }
    }

    /**
     * The state string selects the dialog variant by substring test, checked in order: one
     * containing "1" cancels, else one containing "2" deletes, else it asks to confirm receipt.
     * The only caller shown passes "1".
     */
    public void CancelOder(final String orderId, final String state) {
        final CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(OrderDetailsActivity.this);
        if (state.contains("1")) {
            Cancel.setTvTitleText("要取消此订单");
        } else if (state.contains("2")) {
            Cancel.setTvTitleText("要删除此订单");
        } else {
            Cancel.setTvTitleText("是否确定收货");
        }
        Cancel.setTvContentTextColor(
                getResources().getColor(R.color.black_333333));
        if (state.contains("1")) {
            Cancel.setBtLeftText("去意已决");
        } else if (state.contains("2")) {
            Cancel.setBtLeftText("取消");
        } else {
            Cancel.setBtLeftText("否");
        }
        Cancel.setBtLeftTextColor(getResources()
                .getColor(R.color.black_333333));
        if (state.contains("1")) {
            Cancel.setBtRightText("再想想");
        } else if (state.contains("2")) {
            Cancel.setBtRightText("删除");
        } else {
            Cancel.setBtRightText("是");
        }
        Cancel.setBtRightTextColor(getResources()
                .getColor(R.color.gray_666666));
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String message) {
                // For cancel and delete, the request is sent on status 0. For a state containing
                // "3", it is sent only on a non-zero status. The dialog is dismissed on either
                // path.
                if (status == 0) {
                    Cancel.dismiss();
                    if (state.contains("3")) {
                        return;
                    }
                    // Clearing the map drops the order_id put there by initData, so
                    // readRecommendCancel starts from an empty map and gets the state and id as
                    // arguments.
                    mpersenter.requestMap.clear();
                    mpersenter.readRecommendCancel(state, orderId);
                } else {
                    if (state.contains("3")) {
                        mpersenter.readRecommendCancel(state, orderId);
                    }
                    Cancel.dismiss();
                }
            }
        });
        Cancel.show();

    }

    @Override
    public void onClick(View v) {

    }

}
