/*
 * Drives the order confirmation screen: it reads how the user arrived (direct purchase or cart)
 * from the intent, asks the presenter for the order summary, and draws addresses, goods, gifts,
 * extra goods, exchange goods, coupons and totals into the bound views. Every user change
 * (electronic amount, coupon, exchange voucher, extra-goods selection or quantity) rebuilds the
 * presenter's shared requestMap and sends a recalculation through readRecommendLower, and
 * RenewalPrice redraws the prices it gets back. Submitting asks for the payment password and sends
 * readRecommendCreateOrder; InterfaceJump, InterfaceJumpResult and ClosePage then leave the
 * screen. The request builders share state held in fields: type, couponId, exchange_id, addressId,
 * Electronic_Number and extra_goods_liat.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.ExtraGoods;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Coupon;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.model.ExchangeList;
import com.velriro.pumeido.model.GetOrderInformation;
import com.velriro.pumeido.model.RenewalPrice;
import com.velriro.pumeido.persenter.shoppingcart.FillOrderPersenter;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.ui.widget.popuwindow.CouponBottomPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.ExchangeBottomPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.InputPasswordPowuWindow;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 完善订单进入到确认订单
 */
public class FillOrderActivity extends BaseActivity<FillOrderActivity, FillOrderPersenter> implements View.OnClickListener {

    /**
     * These keys serve twice: as intent extra names read in onCreate and as parameter names put
     * into the presenter's requestMap, so renaming one changes both the screen contract and the
     * request.
     */
    public static final String GOODSID_KEY = "goods_id";
    public static final String ITEMID_KEY = "item_id";
    public static final String GOODSNUM_KEY = "goods_num";
    public static final String PAYTYPE_KEY = "pay_type";
    public static final String COUPONID_KEY = "coupon_id";
    /**
     * Holds the cart id string for the intent extra and the address picker bundle; the request
     * builders send cart ids under the separate name "cart_ids".
     */
    public static final String CARTIDS_KEY = "cart_id";
    /**
     * Values of JUMP_STATE decide which ids are read in onCreate and which parameters every
     * request builder sends; only PURCHASE and PLACE_ORDER get their own branch, and any other
     * value reads no ids here.
     */
    public static final String JUMP_STATE = "JUMP_STATE"; // 从哪个界面跳到确认订单的
    public static final String PLACE_ORDER = "PLACE_ORDER"; // 购物车进入
    public static final String PIECE_TOGETHER = "PIECE_TOGETHER"; // 拼团进入界面
    public static final String PURCHASE = "PURCHASE"; // 普通购买进入界面
    public static final String GOODSLIST = "GOODSLIST";       // 拼团跳转携带的商品集合
    /**
     * The views below are injected by ButterKnife from the layout returned by getLayoutId, so they
     * can only be touched after binding has run.
     */
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.ll_address_not_ok)
    LinearLayout llAddressNotOk;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address_region)
    TextView tvAddressRegion;
    @BindView(R.id.tv_address_place)
    TextView tvAddressPlace;
    @BindView(R.id.iv_address_right)
    ImageView ivAddressRight;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.settlement)
    TextView btnCommit;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.freight)
    TextView freight;
    /**
     * Input for the electronic currency amount; its TextWatcher in initView validates each edit
     * against the balance and limit and triggers a price recalculation.
     */
    @BindView(R.id.electronic)
    EditText electronic;
    @BindView(R.id.exchange)
    TextView Exchange;
    @BindView(R.id.integral_discount)
    TextView integralDiscount;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.return_integral)
    TextView returnIntegral;
    @BindView(R.id.surplus_integral)
    TextView surplusIntegral;
    @BindView(R.id.reduce)
    TextView reduce;
    @BindView(R.id.item_coupon)
    TextView itemCoupon;
    @BindView(R.id.electronic_discount)
    TextView electronicDiscount;
    @BindView(R.id.order_discount)
    TextView order_discount;
    @BindView(R.id.goodlist)
    LinearLayout goodlist;
    @BindView(R.id.good_giftlist)
    LinearLayout good_giftlist;
    @BindView(R.id.giftlist)
    LinearLayout giftlist;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_contont)
    TextView couponContont;
    /**
     * Shows the coupon count and doubles as the button that opens the coupon sheet.
     */
    @BindView(R.id.coupon_number)
    TextView tvCoupon;
    @BindView(R.id.exchange_contont)
    TextView exchangeContont;
    @BindView(R.id.rb_mail)
    RadioButton rbMail;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.delivery_method)
    RelativeLayout DeliveryMethod;
    @BindView(R.id.user_electronic)
    TextView userElectronic;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.fr_top)
    FrameLayout frTop;
    @BindView(R.id.rl_fill_address)
    RelativeLayout rlFillAddress;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.order_all_pv)
    TextView orderAllPv;
    @BindView(R.id.rl_pv)
    RelativeLayout rlPv;
    /**
     * Anchor view for the payment password popup opened on submit.
     */
    @BindView(R.id.parent)
    RelativeLayout parent;  //所有内容的内容
    @BindView(R.id.exchange_goods)
    LinearLayout llExchangeGoods;
    @BindView(R.id.ll_exchange_goods)
    LinearLayout ll_exchange_goods;
    @BindView(R.id.rl_electronic)
    RelativeLayout rl_electronic;
    @BindView(R.id.electronic_deduction)
    RelativeLayout electronic_deduction;
    /**
     * Outer wrapper of the extra-goods section; its visibility follows whether the server sent any
     * extra goods, while llExtraGoods below receives the rows.
     */
    @BindView(R.id.ll_extra_goods)
    LinearLayout llExtraoods;
    @BindView(R.id.extra_goods)
    LinearLayout llExtraGoods;

    /**
     * Selected exchange voucher id; UpDataReadRecommend preselects the first voucher or "-1" when
     * none, and the exchange sheet overwrites it.
     */
    private String exchange_id;     // 兑换券id
    public String goodsId;       // 产品id
    public String goodsNum;      // 产品数量
    public String itemId;        // 规格id
    public String payType;       // 支付类型
    /**
     * Selected coupon id; an empty value is sent as "-1" in recalculation and create-order
     * requests.
     */
    public String couponId;      // 优惠券id
    public String cartIds;       // 购物车id
    /**
     * Entry mode taken from JUMP_STATE; every request builder compares it with PURCHASE, so it
     * must be set before any of them runs.
     */
    public String type;          // 从哪个界面跳转过来的

    /**
     * True when the address currently shown is out of delivery range; set from the server's
     * out_range flag or the picker's ADDRESS_OUT_RANGE extra, and the submit button is only
     * enabled when it is false.
     */
    private boolean isAddressOutRange;  // 当前默认地址是否超出配送范围
    FillOrderPersenter mpersenter;
    ExchangeBottomPowuWindow exchangeBottomPowuWindow;
    /**
     * Vouchers and coupons from the last full order load; both stay null until UpDataReadRecommend
     * has stored them.
     */
    List<ExchangeList> exchangeList;
    List<Coupon> stringList;

    /**
     * JSON copies of the checked extra goods, appended to by getprice each time it scans the
     * checkboxes.
     */
    public JSONArray ExtraGoodsArray = new JSONArray();
    /**
     * Checked extra goods sent as "extra_goods" with each recalculation and create-order request;
     * getprice clears and refills it from the checkbox tags.
     */
    public List<ExtraGoods> extra_goods_liat = new ArrayList<>();
    CouponBottomPowuWindow couponBottomPowuWindow;
    /**
     * Server values kept as strings: pay_points and electronic_price feed the password prompt
     * text, order_amount and order_pv mirror the displayed totals.
     */
    private String pay_points;
    private String electronic_price;
    private String order_amount;
    private String order_pv;
    InputPasswordPowuWindow powuWindow;
    /**
     * One checkbox per extra-goods row; each checkbox's tag is the ExtraGoods object whose checked
     * state and quantity getprice reads.
     */
    public List<CheckBox> checkBoxelist = new ArrayList<>();
    /**
     * user_electronic is the user's electronic balance and electronic_limit the most this order
     * may use; both are parsed as doubles by the TextWatcher, which does nothing while
     * electronic_limit is still empty.
     */
    private String user_electronic;
    private String electronic_limit;

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.activity_order_completion;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry JUMP_STATE; a missing value leaves type null and the equals calls
        // here and in later handlers throw.
        Bundle extras = getIntent().getExtras();
        type = extras.getString(FillOrderActivity.JUMP_STATE);
        if (type.equals(PURCHASE)) {

            // A direct purchase carries goods, spec, quantity and pay type ids; a cart order
            // carries only the cart id string.
            goodsId = extras.getString(GOODSID_KEY);
            itemId = extras.getString(ITEMID_KEY);
            goodsNum = extras.getString(GOODSNUM_KEY);
            payType = extras.getString(PAYTYPE_KEY);
        } else if (type.equals(PLACE_ORDER)) {

            cartIds = extras.getString(CARTIDS_KEY);
        }

        // type and the ids are read before init() so the setup and the first request can branch on
        // them.
        init();
        setTitleHeader("填写订单");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected FillOrderPersenter createPresenter() {
        // Creates the presenter once and caches it in mpersenter, so every handler below writes
        // into the same requestMap.
        if (mpersenter == null) {
            mpersenter = new FillOrderPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {

        // The address rows, coupon count, submit button and voucher count all route to onClick,
        // which switches on the view id.
        rlAddress.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        rlFillAddress.setOnClickListener(this);
        tvExchange.setOnClickListener(this);

        // Every edit of the electronic amount is checked here and, when valid, starts a
        // recalculation of the order price.
        electronic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // 当前电子币的使用限制
                if (!StringUtils.isEmpty(electronic_limit)) {
                    double electronic_limit_double = Double.parseDouble(electronic_limit);     // 当前最多能够使用限制金额的需求
                    // Both the balance and the typed amount are parsed as doubles; an empty field
                    // counts as 0.
                    double user_electronic_double = Double.parseDouble(user_electronic);       // 当前用户的电子币币余额
                    double electronic_double = 0;                                              // 当前输入的金额
                    if (!StringUtils.isEmpty(s.toString())) {
                        try {
                            electronic_double = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    // Stores the amount as String.valueOf(double), so typing "12" keeps "12.0";
                    // getprice reuses this value for its own requests.
                    Electronic_Number = String.valueOf(electronic_double);
                    // 如果当前输入的电子币金额大于 用户拥有电子币的金额(提示不足、并设置最大金额)
                    if (electronic_double > user_electronic_double) {
                        normalToast("电子币余额不足！");
                        electronic.setText(String.format("%s", user_electronic_double));
                        Electronic_Number = String.valueOf(user_electronic_double);
                        electronic_double = user_electronic_double;
                    }
                    // 限制金额大于0、使用金额再减去限制金额等于负数为进行刷新
                    if (electronic_limit_double > 0) {
                        // Example: limit 20 and amount 15 give 5 ≥ 0, so a recalculation is sent;
                        // amount 25 gives -5, so the field is reset to "20.0" (which re-enters
                        // this watcher and is accepted) and the payable price shows ¥0 meanwhile.
                        if (electronic_limit_double - electronic_double >= 0) {
                            // Clearing first keeps keys left by an earlier request, such as
                            // pay_pwd from a create-order attempt, out of this recalculation.
                            mpersenter.requestMap.clear();
                            electronicDiscount.setText(String.format("¥%s", electronic_double));
                            if (type.equals(PURCHASE)) {

                                mpersenter.requestMap.put(GOODSID_KEY, StringUtils.isEmptyValue(goodsId).trim());
                                mpersenter.requestMap.put(ITEMID_KEY, StringUtils.isEmptyValue(itemId).trim());
                                mpersenter.requestMap.put(GOODSNUM_KEY, StringUtils.isEmptyValue(goodsNum).trim());
                                mpersenter.requestMap.put(PAYTYPE_KEY, StringUtils.isEmptyValue(payType).trim());
                            } else {
                                // Any non-PURCHASE entry sends cartIds trimmed but otherwise as
                                // received from the intent.
                                mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                            }
                            mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                            if (StringUtils.isEmpty(couponId)) {
                                // "-1" is the sentinel for no coupon chosen.
                                mpersenter.requestMap.put(COUPONID_KEY, "-1");
                            } else {
                                mpersenter.requestMap.put(COUPONID_KEY, couponId);
                            }
                            if (StringUtils.isEmpty(exchange_id)) {
                                mpersenter.requestMap.put("exchange_id", "-1");
                            } else {
                                mpersenter.requestMap.put("exchange_id", exchange_id);
                            }
                            // Sends the amount accepted above, after any clamping to the balance.
                            mpersenter.requestMap.put("user_electronic", Electronic_Number);

                            // The checked extra goods travel in a separate map rather than in
                            // requestMap.
                            Map<String, List<ExtraGoods>> extra_goods_map = new HashMap<>();
                            extra_goods_map.put("extra_goods", extra_goods_liat);
                            mpersenter.readRecommendLower(mpersenter.requestMap, extra_goods_map);
                        } else {
                            normalToast("超出电子币使用范围");
                            electronic.setText(String.format("%s", electronic_limit_double));
                            price.setText(String.format("¥%s", 0));
                        }
                    }
                }

            }
        });
        // Hides both electronic currency rows when the logged-in user's id equals this value;
        // getLoginUser() must return a user here or the chained calls throw.
        if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getUser_id().equals("36410")) {
            rl_electronic.setVisibility(View.GONE);
            electronic_deduction.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

        // Builds the first order request; unlike the later builders, only non-empty values are
        // added and no "-1" defaults are sent.
        mpersenter.requestMap.clear();
        if (type.equals(PURCHASE)) {
            if (!StringUtils.isEmpty(goodsId)){
                mpersenter.requestMap.put(GOODSID_KEY, goodsId);
            }
            if (!StringUtils.isEmpty(itemId)){
                mpersenter.requestMap.put(ITEMID_KEY, itemId);
            }
            if (!StringUtils.isEmpty(goodsNum)){
                mpersenter.requestMap.put(GOODSNUM_KEY, goodsNum);
            }
            if (!StringUtils.isEmpty(payType)){
                mpersenter.requestMap.put(PAYTYPE_KEY, payType);
            }
            // couponId is normally still empty on the first load, so no coupon key is sent and the
            // server's selection is used.
            if (!StringUtils.isEmpty(couponId)){
                mpersenter.requestMap.put(COUPONID_KEY, couponId);
            }
            if (!StringUtils.isEmpty(cartIds)){
                mpersenter.requestMap.put(CARTIDS_KEY, cartIds);
            }

        } else if (type.equals(PLACE_ORDER)) {
            if (!StringUtils.isEmpty(cartIds)){
                // Brackets become spaces and nothing is trimmed, e.g. "[12,15]" is sent as " 12,15
                // ".
                String cart_ids = cartIds.replace("[", " ").replace("]", " ");
                mpersenter.requestMap.put("cart_ids", cart_ids);
            }

        }
        // readRecommend takes no arguments, so the parameters travel only through the shared
        // requestMap filled above.
        mpersenter.readRecommend();
    }

    /**
     * Address sent with every later request; set from the default address in UpDataReadRecommend
     * or from the address picker result, and sent as "" while unset.
     */
    public String addressId;
    /**
     * Last electronic amount accepted by the TextWatcher, kept as a string and starting at "0".
     */
    String Electronic_Number = "0";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settlement:
                // Submitting needs a logged-in user with a payment password; without a user it
                // goes to login, without a password to the password settings screen.
                LoginUserBean loginuser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                if (loginuser != null) {
                    // has_pay_pwd greater than 0 means a payment password exists, so the password
                    // popup can be shown.
                    if (loginuser.getHas_pay_pwd()>0) {
                        powuWindow = new InputPasswordPowuWindow(this, parent);
                        powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                            @Override
                            public void payment(String searchkey) {
                                double electronic_number;
                                // Reads the field text directly instead of Electronic_Number; an
                                // empty field counts as 0 and a negative value is sent as "0".
                                if (StringUtils.isEmpty(electronic.getText().toString())){
                                    electronic_number=Double.parseDouble("0");
                                }else {
                                    try {
                                        electronic_number = Double.parseDouble(electronic.getText().toString());
                                    } catch (NumberFormatException e) {
                                        electronic_number = 0;
                                    }
                                }
                                mpersenter.requestMap.clear();
                                if (electronic_number < Double.parseDouble("0")) {
                                    mpersenter.requestMap.put("user_electronic", "0");
                                } else {
                                    mpersenter.requestMap.put("user_electronic", String.valueOf(electronic_number));
                                }
                                if (type.equals(PURCHASE)) {
                                    mpersenter.requestMap.put(FillOrderActivity.GOODSID_KEY, StringUtils.isEmptyValue(goodsId).trim());
                                    mpersenter.requestMap.put(FillOrderActivity.PAYTYPE_KEY, StringUtils.isEmptyValue(payType).trim());
                                    mpersenter.requestMap.put(FillOrderActivity.GOODSNUM_KEY, StringUtils.isEmptyValue(goodsNum).trim());
                                    mpersenter.requestMap.put(FillOrderActivity.ITEMID_KEY, StringUtils.isEmptyValue(itemId).trim());
                                } else {
                                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                                }
                                // The create-order request carries the same ids, address, coupon
                                // and voucher as a recalculation, plus pay_pwd.
                                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                                //判断优惠券
                                if (StringUtils.isEmpty(couponId)) {
                                    mpersenter.requestMap.put("coupon_id", "-1");
                                } else {
                                    mpersenter.requestMap.put("coupon_id", couponId);
                                }
                                if (StringUtils.isEmpty(exchange_id)) {
                                    mpersenter.requestMap.put("exchange_id", "-1");
                                } else {
                                    mpersenter.requestMap.put("exchange_id", exchange_id);
                                }
                                // The entered password goes in as pay_pwd, with a null turned into
                                // an empty string by isEmptyValue.
                                mpersenter.requestMap.put("pay_pwd", StringUtils.isEmptyValue(searchkey));
                                Map<String, List<ExtraGoods>> extra_goods_map = new HashMap<>();
                                extra_goods_map.put("extra_goods", extra_goods_liat);
                                mpersenter.readRecommendCreateOrder(mpersenter.requestMap, extra_goods_map);
                            }
                        });
                        // The prompt text naming the electronic and points deductions is set only
                        // after a server response has supplied both values.
                        if (!StringUtils.isEmpty(pay_points) && !StringUtils.isEmpty(electronic_price)){
                            String mcontext = String.format("将扣除%s电子币及%s积分", electronic_price, pay_points);
                            powuWindow.setmContext(mcontext);
                        }
                        powuWindow.showPowuWindow();
                    } else {
                        normalToast("请先设置支付密码");
                        startActivity(ChangePaymentPasswordActivity.class);
                    }
                } else {
                    normalToast("状态出错，请重新登录");
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_address:
            // Both the filled address row and the empty "add address" row open the picker with
            // request code 666, which onActivityResult checks.
            case R.id.rl_fill_address:
                Bundle bundle = new Bundle();
                // CLOSED plus the goods and cart ids go to the address picker so it can return a
                // selection for this order.
                bundle.putString("CLOSED", "CLOSED");
                bundle.putString("goods_id", goodsId);
                bundle.putString("cart_id", cartIds);
                startActivityForResult(AddressActivity.class, 666, bundle);
                break;

            case R.id.coupon_number:
                // Posting defers the check to the view's message queue; the sheet opens only when
                // the last loaded coupon list has entries, otherwise a toast says there are none.
                tvCoupon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stringList != null && stringList.size() > 0) {
                            ShowCouponPopuwindow(stringList);
                        } else {
                            normalToast("没有优惠券哦");
                        }
                    }
                });
                break;
            case R.id.tv_exchange:
                // Opens the voucher sheet with the list stored by the last full load.
                ShowExchangePopuwindow(exchangeList);
                break;
        }

    }

    /**
     * Opens the coupon sheet; picking a coupon stores its id in couponId and sends a recalculation
     * with the current field state.
     */
    public void ShowCouponPopuwindow(List<Coupon> list) {
        couponBottomPowuWindow = new CouponBottomPowuWindow(this, getWindow().getDecorView(), list, 1);
        couponBottomPowuWindow.setOnStaleyRenewClickListener(new CouponBottomPowuWindow.OnStaleyRenewClickListener() {
            @Override
            public void onClick(String coupon) {
                couponId = coupon;
                mpersenter.requestMap.clear();
                // Sends the raw field text as user_electronic, or "0" when the field is empty.
                String s = electronic.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    mpersenter.requestMap.put("user_electronic", "0");
                } else {
                    mpersenter.requestMap.put("user_electronic", s);
                }
                if (type.equals(PURCHASE)) {

                    mpersenter.requestMap.put(GOODSID_KEY, StringUtils.isEmptyValue(goodsId).trim());
                    mpersenter.requestMap.put(ITEMID_KEY, StringUtils.isEmptyValue(itemId).trim());
                    mpersenter.requestMap.put(GOODSNUM_KEY, StringUtils.isEmptyValue(goodsNum).trim());
                    mpersenter.requestMap.put(PAYTYPE_KEY, StringUtils.isEmptyValue(payType).trim());
                } else {
                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                }
                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                if (StringUtils.isEmpty(couponId)) {
                    mpersenter.requestMap.put(COUPONID_KEY, "-1");
                } else {

                    mpersenter.requestMap.put(COUPONID_KEY, StringUtils.isEmptyValue(couponId).trim());
                }
                // The voucher sentinel follows exchange_id: empty becomes "-1",
                // otherwise the trimmed id.
                if (StringUtils.isEmpty(exchange_id)) {
                    mpersenter.requestMap.put("exchange_id", "-1");
                } else {

                    mpersenter.requestMap.put("exchange_id", StringUtils.isEmptyValue(exchange_id).trim());
                }
                Map<String, List<ExtraGoods>> extra_goods_map = new HashMap<>();
                extra_goods_map.put("extra_goods", extra_goods_liat);
                // The price response for this request is drawn by RenewalPrice.
                mpersenter.readRecommendLower(mpersenter.requestMap, extra_goods_map);
            }
        });
        couponBottomPowuWindow.showPowuWindow();
    }


    /**
     * Opens the voucher sheet; picking a voucher updates the label and exchange_id, then rebuilds
     * requestMap from scratch and sends a recalculation.
     */
    public void ShowExchangePopuwindow(List<ExchangeList> exchangeList) {
        exchangeBottomPowuWindow = new ExchangeBottomPowuWindow(this, getWindow().getDecorView(), exchangeList);
        exchangeBottomPowuWindow.setExchangeClickListener(new ExchangeBottomPowuWindow.ExchangeClickListener() {
            @Override
            public void Checked(String exchage_id, String exchage_title) {
                Exchange.setText(String.format("兑换劵： %s", exchage_title));
                exchange_id = exchage_id;
                // Clearing before the rebuild drops keys such as pay_pwd left from an earlier
                // request.
                mpersenter.requestMap.clear();

                String s = electronic.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    mpersenter.requestMap.put("user_electronic", "0");
                } else {
                    mpersenter.requestMap.put("user_electronic", s);
                }
                if (type.equals(PURCHASE)) {

                    mpersenter.requestMap.put(GOODSID_KEY, StringUtils.isEmptyValue(goodsId).trim());
                    mpersenter.requestMap.put(ITEMID_KEY, StringUtils.isEmptyValue(itemId).trim());
                    mpersenter.requestMap.put(GOODSNUM_KEY, StringUtils.isEmptyValue(goodsNum).trim());
                    mpersenter.requestMap.put(PAYTYPE_KEY, StringUtils.isEmptyValue(payType).trim());
                } else {
                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                }
                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                if (StringUtils.isEmpty(couponId)) {
                    mpersenter.requestMap.put(COUPONID_KEY, "-1");
                } else {

                    mpersenter.requestMap.put(COUPONID_KEY, StringUtils.isEmptyValue(couponId).trim());
                }
                if (StringUtils.isEmpty(exchange_id)) {
                    mpersenter.requestMap.put("exchange_id", "-1");
                } else {

                    mpersenter.requestMap.put("exchange_id", StringUtils.isEmptyValue(exchange_id).trim());
                }

                Map<String, List<ExtraGoods>> extra_goods_map = new HashMap<>();
                extra_goods_map.put("extra_goods", extra_goods_liat);
                mpersenter.readRecommendLower(mpersenter.requestMap, extra_goods_map);
            }
        });
        exchangeBottomPowuWindow.showPowuWindow();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 666 for the picked address to be
        // applied; other results leave the address untouched.
        if (requestCode == 666 && resultCode == 666) {
            addressId = data.getStringExtra("ADDRESS_ID");
            String province = data.getStringExtra("PROVINCE");
            String city = data.getStringExtra("CITY");
            String district = data.getStringExtra("DISTRICT");
            String address = data.getStringExtra("ADDRESS");
            String name = data.getStringExtra("NAME");
            String phone = data.getStringExtra("PHONE");
            // The region line joins province, city and district with two spaces each, e.g. "P  C
            // D".
            String province_city_district = String.format("%s  %s  %s", province, city, district);

            tvAddressPlace.setText(address);
            tvNamePhone.setText(String.format("%s  %s ", name, phone));
            tvAddressRegion.setText(province_city_district);
            // A picked address always replaces the "add address" row with the filled address row.
            rlAddress.setVisibility(View.VISIBLE);
            rlFillAddress.setVisibility(View.GONE);
            // ADDRESS_OUT_RANGE equal to 1 marks the address as undeliverable; a missing extra
            // counts as 0.
            isAddressOutRange = 1 == data.getIntExtra("ADDRESS_OUT_RANGE", 0);
            // An out-of-range address is dimmed to 40% and shows the warning row, and the submit
            // button is disabled; an in-range one is shown at full opacity and enables
            // submit.
            if (isAddressOutRange) {
                llAddressNotOk.setVisibility(View.VISIBLE);
                rlAddress.setAlpha(0.4f);
                btnCommit.setEnabled(false);
                btnCommit.setBackgroundResource(R.drawable.shape_semicircle_solid_ffbababa);
            } else {
                llAddressNotOk.setVisibility(View.GONE);
                rlAddress.setAlpha(1);
                btnCommit.setEnabled(true);
                btnCommit.setBackgroundResource(R.drawable.shape_semicircle_solid_fc7362_22);
            }
        }
    }


    /**
     * 初次刷新订单
     *
     * @param orderInformation 订单信息
     */
    public void UpDataReadRecommend(GetOrderInformation orderInformation) {

        // Entry point for the full order data: it stores lists and prices for the handlers, then
        // rebuilds every section of the screen.
        exchangeList = orderInformation.getExchange_list();
        stringList = orderInformation.getCoupon_list();
        //全局电子币
        user_electronic = orderInformation.getUser_electronic();
        // The first voucher is preselected; with no vouchers the id becomes "-1".
        if (orderInformation.getExchange_list().size() > 0) {
            exchange_id = String.valueOf(orderInformation.getExchange_list().get(0).getExchange_id());
        } else {
            exchange_id = "-1";
        }
        // A coupon the user already chose is kept; otherwise the last coupon with is_selected > 0
        // wins because the loop has no break, and with none selected the first coupon is taken.
        if (StringUtils.isEmpty(couponId)) {
            if (orderInformation.getCoupon_list().size() > 0) {
                for (int i = 0; i < orderInformation.getCoupon_list().size(); i++) {
                    Coupon couponlist = orderInformation.getCoupon_list().get(i);
                    // Example: three coupons where the second and third are selected leaves
                    // couponId at the third coupon's id.
                    if (couponlist.getIs_selected() > 0) {
                        couponId = couponlist.getCoupon_id();
                    }
                }
                if (StringUtils.isEmpty(couponId)) {
                    couponId = orderInformation.getCoupon_list().get(0).getCoupon_id();
                }
            }
        }
        // These strings feed the TextWatcher limit check and the password prompt text.
        electronic_limit = orderInformation.getElectronic_limit();
        order_amount = orderInformation.getOrder_amount();
        pay_points = String.valueOf(orderInformation.getPay_points());
        electronic_price = orderInformation.getElectronic_price();
        price.setText(String.format("¥%s", order_amount));
        //商城兑换金额
        order_pv = orderInformation.getOrder_pv();
        // The PV row is shown only when the server sent a non-empty order_pv.
        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            orderAllPv.setText(order_pv);
        }
        tvExchange.setText(String.format("%s张", String.valueOf(exchangeList.size())));
        DeliveryMethod.setVisibility(View.GONE);

        userElectronic.setText(String.format("可用%s金", orderInformation.getUser_electronic()));
        if (!StringUtils.isEmpty(orderInformation.getProm_title_data())) {
            order_discount.setText(orderInformation.getProm_title_data());
        } else {
            order_discount.setVisibility(View.GONE);
        }

        // The coupon label shows the first coupon's name, and the count shows the list size, e.g.
        // "3张".
        if (stringList.size() > 0) {
            String coupon_name = stringList.get(0).getName();
            coupon.setText(String.format("优惠劵：%s", coupon_name));
            tvCoupon.setText(String.format("%s张", String.valueOf(stringList.size())));
        } else {
            coupon.setText("优惠劵：");
            tvCoupon.setText(String.format("%s张", String.valueOf(stringList.size())));
        }


        //user_address集合

        List<GetOrderInformation.UserAddressBean> userAddress = orderInformation.getUser_address();
        int size = userAddress.size();
        // Submit starts disabled and grey and is enabled only if an in-range default address is
        // found below.
        btnCommit.setEnabled(false);
        btnCommit.setBackgroundResource(R.drawable.shape_semicircle_solid_ffbababa);
        // With no saved addresses only the "add address" row is shown and addressId stays unset.
        if (size == 0) {
            rlAddress.setVisibility(View.GONE);
            rlFillAddress.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < size; i++) {

                GetOrderInformation.UserAddressBean userAddressBean = userAddress.get(i);
                int is_default = userAddressBean.getIs_default();
                // Only addresses with is_default equal to 1 fill the address row; if several are
                // default the last one wins, and with none addressId stays unset.
                if (is_default == 1) {
                    rlFillAddress.setVisibility(View.GONE);
                    String province_name = StringUtils.isEmptyValue(userAddressBean.getProvince_name());
                    String city_name = StringUtils.isEmptyValue(userAddressBean.getCity_name());
                    String district_anme = StringUtils.isEmptyValue(userAddressBean.getDistrict_name());
                    tvAddressRegion.setText(String.format("%s %s %s", province_name, city_name, district_anme));
                    String address = StringUtils.isEmptyValue(userAddressBean.getAddress());
                    tvAddressPlace.setText(address);
                    tvNamePhone.setText(String.format("%s   %s", userAddressBean.getConsignee(), userAddressBean.getMobile()));
                    addressId = String.valueOf(userAddressBean.getAddress_id());

                    // out_range equal to 1 dims the row and leaves submit disabled.
                    isAddressOutRange = 1 == userAddressBean.getOut_range();
                    if (isAddressOutRange) {
                        llAddressNotOk.setVisibility(View.VISIBLE);
                        rlAddress.setAlpha(0.4f);
                    } else {
                        llAddressNotOk.setVisibility(View.GONE);
                        rlAddress.setAlpha(1);
                        btnCommit.setEnabled(true);
                        btnCommit.setBackgroundResource(R.drawable.shape_semicircle_solid_fc7362_22);
                    }
                }
            }
        }


        // 商品

        List<GetOrderInformation.OrderGoodsBean.GoodsListBean> goodsList = orderInformation.getOrder_goods().getGoods_list();
        // The goods container is emptied first so a repeated load does not duplicate rows.
        goodlist.removeAllViews();
        good_giftlist.setVisibility(View.GONE);
        for (int i = 0; i < goodsList.size(); i++) {
            GetOrderInformation.OrderGoodsBean.GoodsListBean goodsListBean = goodsList.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, goodlist, false);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView title = inflate.findViewById(R.id.title);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            TextView tv_number = inflate.findViewById(R.id.tv_number);
            TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);

            title.setVisibility(View.VISIBLE);
            apply_after_sale.setVisibility(View.GONE);
            tv_specs.setText(goodsListBean.getSpec_key_name());
            tv_number.setText(String.valueOf(goodsListBean.getGoods_num()));
            tv_title.setText(StringUtils.isEmptyValue(goodsListBean.getGoods_name()));
            // Price is shown as money plus points, e.g. "¥99+10 积分".
            tv_price.setText(String.format("¥%s+%s 积分", goodsListBean.getExchange_price(), goodsListBean.getExchange_integral()));

            String picUrl = APPConfig.getBaseRequest(goodsListBean.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, picUrl);

            List<GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean> gift_goods = goodsListBean.getGift_goods();
            // The product-gift container is shown when any product has gift goods.
            if (gift_goods.size() > 0) {
                good_giftlist.setVisibility(View.VISIBLE);
            }
            for (int j = 0; j < gift_goods.size(); j++) {
                GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean giftGoodsBean = goodsListBean.getGift_goods().get(j);
                View inflate1 = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftlist, false);
                ImageView iv_picture1 = inflate1.findViewById(R.id.iv_picture);
                TextView title1 = inflate1.findViewById(R.id.title);
                TextView tv_specs1 = inflate1.findViewById(R.id.tv_specs);
                TextView tv_title1 = inflate1.findViewById(R.id.tv_title);
                TextView tv_price1 = inflate1.findViewById(R.id.tv_price);
                TextView tv_number1 = inflate1.findViewById(R.id.tv_number);
                TextView apply_after_sale1 = inflate1.findViewById(R.id.apply_after_sale);
                apply_after_sale1.setVisibility(View.GONE);

                title1.setText(giftGoodsBean.getGoods_name());
                tv_specs1.setText(giftGoodsBean.getSpec_key_name());
                tv_number1.setText(String.valueOf(giftGoodsBean.getGoods_num()));
                tv_title1.setText(StringUtils.isEmptyValue(giftGoodsBean.getGoods_name()));
                tv_price1.setText("赠品");

                String picUrl1 = APPConfig.getBaseRequest(giftGoodsBean.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture1, picUrl1);
                good_giftlist.addView(inflate1);

            }

            goodlist.addView(inflate);

        }
        //赠品
        List<GetOrderInformation.OrderGoodsBean.GiftListBean> gift_list = orderInformation.getOrder_goods().getGift_list();
        // The gift section is shown only when gift_list has entries; each entry gets a titled
        // block holding its own goods rows.
        if (gift_list.size() < 1) {
            giftlist.setVisibility(View.GONE);
        } else {
            giftlist.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < gift_list.size(); i++) {
            GetOrderInformation.OrderGoodsBean.GiftListBean giftListBean = gift_list.get(i);
            //动态倒入主布局
            View inflate1 = getLayoutInflater().inflate(R.layout.item_gift_floot, giftlist, false);
            TextView title1 = inflate1.findViewById(R.id.title);
            LinearLayout giftgood = inflate1.findViewById(R.id.giftgood);
            title1.setVisibility(View.VISIBLE);
            title1.setText(StringUtils.isEmptyValue(giftListBean.getTitle()));
            List<GetOrderInformation.OrderGoodsBean.GiftListBean.GoodsListBeanX> goods_list = giftListBean.getGoods_list();
            //倒入到布局中 然后替换下面的内容
            for (int j = 0; j < goods_list.size(); j++) {
                GetOrderInformation.OrderGoodsBean.GiftListBean.GoodsListBeanX goodsListBeanX = goods_list.get(j);
                View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, giftgood, false);
                ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
                TextView title = inflate.findViewById(R.id.title);
                TextView tv_specs = inflate.findViewById(R.id.tv_specs);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_price = inflate.findViewById(R.id.tv_price);
                TextView tv_number = inflate.findViewById(R.id.tv_number);
                TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);

                title.setVisibility(View.VISIBLE);
                apply_after_sale.setVisibility(View.GONE);
                tv_specs.setText(goodsListBeanX.getSpec_key_name());
                tv_number.setText(String.valueOf(goodsListBeanX.getGoods_num()));
                tv_title.setText(StringUtils.isEmptyValue(goodsListBeanX.getGoods_name()));
                tv_price.setText("赠品");

                String picUrl = APPConfig.getBaseRequest(goodsListBeanX.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, picUrl);
                giftgood.addView(inflate);

            }
            giftlist.addView(inflate1);
        }

        // 附加商品
        List<GetOrderInformation.ExtraGoodsBean> extra_goods = orderInformation.getExtra_goods();
        // The extra-goods section is shown only when the server sent extra goods.
        if (extra_goods.size() > 0){
            llExtraoods.setVisibility(View.VISIBLE);
        }else {
            llExtraoods.setVisibility(View.GONE);
        }

        // Each extra good gets a row whose checkbox tag holds an ExtraGoods object; the minus,
        // plus and checkbox handlers change that object and then call getprice.
        for (int i = 0; i < extra_goods.size(); i++) {
            GetOrderInformation.ExtraGoodsBean extraGoodsBean = extra_goods.get(i);
            ExtraGoods extraGoods = new ExtraGoods();
            View inflate = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, llExtraGoods, false);
            CheckBox iv_select = inflate.findViewById(R.id.iv_select);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            TextView tv_integral = inflate.findViewById(R.id.tv_integral);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            //减号
            TextView tv_cut = inflate.findViewById(R.id.tv_cut);
            //数量
            TextView tv_number = inflate.findViewById(R.id.tv_number);
            //加号
            TextView tv_add = inflate.findViewById(R.id.tv_add);
            //每人限购
            TextView buy_limit = inflate.findViewById(R.id.buy_limit);

            // The buy limit and stock count are stored as string tags on both buttons and parsed
            // on every tap.
            tv_add.setTag(R.id.buy_limit,extraGoodsBean.getBuy_limit());
            tv_add.setTag(R.id.store_count,extraGoodsBean.getStore_count());
            tv_cut.setTag(R.id.buy_limit,extraGoodsBean.getBuy_limit());
            tv_cut.setTag(R.id.store_count,extraGoodsBean.getStore_count());

            tv_specs.setText(extraGoodsBean.getGoods_remark());
            tv_price.setText(String.format("¥%s", extraGoodsBean.getExchange_price()));
            tv_integral.setText(String.format("+%s积分", extraGoodsBean.getExchange_integral()));
            // buy_limit is parsed as an integer; 0 or less means no limit, and the label is made
            // INVISIBLE so the row keeps its layout.
            if (Integer.parseInt(extraGoodsBean.getBuy_limit()) > 0) {
                buy_limit.setText(String.format("限购%s件", extraGoodsBean.getBuy_limit()));
            } else {
                buy_limit.setVisibility(View.INVISIBLE);//隐藏文字但不隐藏控件
            }
            tv_name.setText(extraGoodsBean.getGoods_name());
            // Every extra good starts at quantity 1, and its ExtraGoods copy starts with the same
            // value.
            tv_number.setText("1");
            extraGoods.setPay_type(String.valueOf(extraGoodsBean.getPay_type()));
            // The initial checked state is whatever the freshly inflated checkbox holds.
            extraGoods.setIschecked(iv_select.isChecked());
            extraGoods.setGoods_id(extraGoodsBean.getGoods_id());
            extraGoods.setGoods_num(String.valueOf(tv_number.getText()));
            iv_select.setTag(extraGoods);
            checkBoxelist.add(iv_select);



            tv_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: quantity 2 becomes 1 and a recalculation is sent; quantity 1 would
                    // become 0, so it is refused with a toast and no request is sent.
                    int i = Integer.parseInt(tv_number.getText().toString()) - 1;
                    if (i > 0) {
                        tv_number.setText(String.valueOf(i));
                        extraGoods.setGoods_num(String.valueOf(i));
                        view.setClickable(true);
                        tv_add.setClickable(true);
                        getprice();

                    } else {
                        ToastUtils.showNormalMessage("数量必须大于0");
                        view.setClickable(false);
                    }
                }
            });


            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit tags must hold integer strings or parseInt throws.
                    String tagBuy = (String) view.getTag(R.id.buy_limit);
                    String tagStore = (String) view.getTag(R.id.store_count);

                    int intStore = Integer.parseInt(tagStore);
                    int intBuy = Integer.parseInt(tagBuy);

                    int number = Integer.parseInt(tv_number.getText().toString()) + 1;
                    // The buy limit is checked before stock, and a value of 0 disables either cap.
                    // Example: limit 3, stock 10, quantity 3 means 4 > 3, so the quantity is
                    // clamped to 3 with a toast; limit 0, stock 2, quantity 2 is clamped to 2.
                    if (intBuy > 0 && number > intBuy) {
                        tv_number.setText(String.valueOf(intBuy));
                        extraGoods.setGoods_num(String.valueOf(intBuy));
                        ToastUtils.showNormalMessage(String.format("每人限购%s份", intBuy));
                        view.setClickable(false);
                    } else if (intStore > 0 && number > intStore) {
                        tv_number.setText(String.valueOf(intStore));
                        extraGoods.setGoods_num(String.valueOf(intStore));
                        ToastUtils.showNormalMessage(String.format("库存只剩%s份", intStore));
                        view.setClickable(false);
                    } else {
                        tv_number.setText(String.valueOf(number));
                        extraGoods.setGoods_num(String.valueOf(number));
                        view.setClickable(true);
                    }
                    tv_cut.setClickable(true);
                    // A recalculation is sent after every tap, including the clamped ones.
                    getprice();

                }
            });


            iv_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ((ExtraGoods) buttonView.getTag()).setIschecked(isChecked);
                    } else {
                        ((ExtraGoods) buttonView.getTag()).setIschecked(isChecked);
                    }
                    // Both branches store the new state on the tagged ExtraGoods, so getprice sees
                    // it when it rebuilds the list.
                    getprice();
                }
            });

            String picUrl = APPConfig.getBaseRequest(extraGoodsBean.getOriginal_img());
            // Extra-goods images use the rounded-corner transform, unlike the main goods rows.
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_picture, picUrl, new GlideRoundTransform(this));
            llExtraGoods.addView(inflate);
        }


        //exchange_goods根据数组中数字的不同，展示不同的兑换商品

        List<GetOrderInformation.ExchangeGoodsBean> exchangeGoods = orderInformation.getExchange_goods();

        // The exchange-goods section is drawn only when exchange goods are returned;
        // UpdataExchange appends its rows.
        if (exchangeGoods.size()>0) {
            ll_exchange_goods.setVisibility(View.VISIBLE);
            UpdataExchange(exchangeGoods);
        }else {
            ll_exchange_goods.setVisibility(View.GONE);
        }

        //金额等

        weight.setText(StringUtils.isEmptyValue(orderInformation.getWeight()));
        total.setText(String.format("¥%s", orderInformation.getGoods_fee()));
        freight.setText(String.format("¥%s", orderInformation.getShipping_price()));
        itemCoupon.setText(String.format("¥%s", orderInformation.getCoupon_price()));
        electronicDiscount.setText(String.format("¥%s", orderInformation.getElectronic_price()));
        orderInformation.getPay_points();
        integralDiscount.setText(String.format("%s积分", orderInformation.getPay_points()));
        orderAmount.setText(String.format("¥%s", orderInformation.getOrder_amount()));
        returnIntegral.setText(String.format("本单可返%s积分", orderInformation.getGive_integral()));
        surplusIntegral.setText(String.format("剩余%s积分", orderInformation.getSpare_pay_points()));
        reduce.setText(String.format("¥%S", orderInformation.getProm_price()));
    }


    /**
     * 更新价格
     *
     * @param renewalPrice 刷新后的价格信息
     */

    public void RenewalPrice(RenewalPrice renewalPrice) {

        // Stores the refreshed values so the next TextWatcher check and password prompt use the
        // new limit, balance and deductions.
        order_amount = renewalPrice.getOrder_amount();
        user_electronic = renewalPrice.getUser_electronic();
        pay_points = String.valueOf(renewalPrice.getPay_points());
        electronic_price = renewalPrice.getElectronic_price();
        electronic_limit = renewalPrice.getElectronic_limit();
        order_pv = renewalPrice.getOrder_pv();

        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            orderAllPv.setText(order_pv);
        }
        // The payable price in the bottom bar and the order amount row both show order_amount.
        price.setText(String.format("¥%s", renewalPrice.getOrder_amount()));
        weight.setText(StringUtils.isEmptyValue(renewalPrice.getWeight()));
        total.setText(String.format("¥%s", renewalPrice.getGoods_fee()));
        freight.setText(String.format("¥%s", renewalPrice.getShipping_price()));
        itemCoupon.setText(String.format("¥%s", renewalPrice.getCoupon_price()));
        electronicDiscount.setText(String.format("¥%s", renewalPrice.getElectronic_price()));
        integralDiscount.setText(String.format("%s积分", renewalPrice.getPay_points()));

        orderAmount.setText(String.format("¥%s", renewalPrice.getOrder_amount()));
        returnIntegral.setText(String.format("本单可返%s积分", renewalPrice.getGive_integral()));

        surplusIntegral.setText(String.format("剩余%s积分", renewalPrice.getSpare_pay_points()));

        reduce.setText(String.format("¥%S", renewalPrice.getProm_price()));


        //exchange_goods根据数组中数字的不同，展示不同的兑换商品

        List<GetOrderInformation.ExchangeGoodsBean> exchangeGoods = renewalPrice.getExchange_goods();
        // The exchange-goods container is cleared before redrawing, and hidden when none are
        // returned.
        if (exchangeGoods.size() > 0) {
            llExchangeGoods.setVisibility(View.VISIBLE);
            llExchangeGoods.removeAllViews();
            UpdataExchange(exchangeGoods);

        } else {
            llExchangeGoods.setVisibility(View.GONE);
        }

        //商品列表
        UpDataGoods(renewalPrice.getOrder_goods().getGoods_list());

    }

    /**
     * 创建订单成功后跳转支付页面
     */
    public void InterfaceJump(CreateOrder createOrder) {
        // Hands the created order to the payment method screen, then finishes so back does not
        // return to the filled-in order.
        Bundle bundle = new Bundle();
        //这个跳转界面的标识
        bundle.putString("SOURCE_KEY", "SOURCE");
        // create_order tells the payment screen this order was just created.
        bundle.putString("create_order", "create_order");
        //把信息传给支付页面
        bundle.putSerializable("CREATEORDER", createOrder);
        startActivity(PaymentMethodActivity.class, bundle);
        finish();
    }


    public void InterfaceJumpResult(CreateOrder createOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("SOURCE_KEY", "SOURCE");
        // Stores only the order id under CREATEORDER, not the whole CreateOrder object as
        // InterfaceJump does.
        bundle.putSerializable("CREATEORDER", createOrder.getOrder_id());
        startActivity(PaymentResultActivity.class, bundle);
        finish();


    }

    /**
     * Appends one row per exchange good to llExchangeGoods; callers clear the container first when
     * they redraw.
     */
    public void UpdataExchange(List<GetOrderInformation.ExchangeGoodsBean> list) {

        for (int i = 0; i < list.size(); i++) {
            GetOrderInformation.ExchangeGoodsBean exchangeGoodsBean = list.get(i);

            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, llExchangeGoods, false);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            // Exchange goods show no price or points, only quantity, remark, name and image.
            tv_price.setVisibility(View.GONE);
            TextView tv_integral = inflate.findViewById(R.id.tv_integral);
            tv_integral.setVisibility(View.GONE);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);
            apply_after_sale.setVisibility(View.GONE);
            TextView tv_number = inflate.findViewById(R.id.tv_number);

            //设置不同的属性
            tv_number.setText(String.valueOf(exchangeGoodsBean.getGoods_num()));
            tv_specs.setText(exchangeGoodsBean.getGoods_remark());
            tv_title.setText(exchangeGoodsBean.getGoods_name());
            String picUrl = APPConfig.getBaseRequest(exchangeGoodsBean.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_picture, picUrl, new GlideRoundTransform(this));
            llExchangeGoods.addView(inflate);
        }
    }


    /**
     * Rebuilds extra_goods_liat from the checkbox tags so unchecked items drop out, then sends a
     * recalculation with the current selections.
     */
    public void getprice() {
        extra_goods_liat.clear();
        mpersenter.requestMap.clear();
        for (int i = 0; i < checkBoxelist.size(); i++) {
            ExtraGoods checkBox = (ExtraGoods) checkBoxelist.get(i).getTag();
            // Example: two extra goods where only the first is checked with quantity 2 leaves one
            // entry whose goods_num is "2".
            if (checkBox.getIschecked()) {
                extra_goods_liat.add(checkBox);
                String jsontoString = JSONObject.toJSONString(checkBox);
                JSONObject jsonObject = JSONObject.parseObject(jsontoString);
                ExtraGoodsArray.add(jsonObject);
            }
        }
        if (type.equals(PURCHASE)) {
            mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
            mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
            mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
            mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
        } else {
            mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
        }
        mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
        if (StringUtils.isEmpty(couponId)) {
            mpersenter.requestMap.put("coupon_id", "-1");
        } else {

            mpersenter.requestMap.put("coupon_id", couponId);
        }
        // Uses the last amount accepted by the TextWatcher, not the current raw field text.
        mpersenter.requestMap.put("user_electronic", Electronic_Number);
        if (StringUtils.isEmpty(exchange_id)) {
            mpersenter.requestMap.put("exchange_id", "-1");
        } else {
            mpersenter.requestMap.put("exchange_id", exchange_id);
        }
        Map<String, List<ExtraGoods>> extra_goods_map = new HashMap<>();
        extra_goods_map.put("extra_goods", extra_goods_liat);
        // Sends the recalculation; the checked extras travel in the separate map, as in the other
        // builders.
        mpersenter.readRecommendLower(mpersenter.requestMap, extra_goods_map);

    }

    /**
     * Redraws the main goods and their gift rows the same way the goods section of
     * UpDataReadRecommend does; the goods container is emptied first.
     */
    public void UpDataGoods(List<GetOrderInformation.OrderGoodsBean.GoodsListBean> goods_list) {

        goodlist.removeAllViews();
        good_giftlist.removeAllViews();
        good_giftlist.setVisibility(View.GONE);
        for (int i = 0; i < goods_list.size(); i++) {
            GetOrderInformation.OrderGoodsBean.GoodsListBean goodsListBean = goods_list.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, goodlist, false);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView title = inflate.findViewById(R.id.title);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            TextView tv_number = inflate.findViewById(R.id.tv_number);
            TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);

            title.setVisibility(View.VISIBLE);
            apply_after_sale.setVisibility(View.GONE);
            tv_specs.setText(goodsListBean.getSpec_key_name());
            tv_number.setText(String.valueOf(goodsListBean.getGoods_num()));
            tv_title.setText(StringUtils.isEmptyValue(goodsListBean.getGoods_name()));
            tv_price.setText(String.format("¥%s+%s 积分", goodsListBean.getExchange_price(), goodsListBean.getExchange_integral()));
            String picUrl = APPConfig.getBaseRequest(goodsListBean.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, picUrl);

            List<GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean> gift_goods = goodsListBean.getGift_goods();

            // The product-gift container is shown when any product has gift goods.
            if (gift_goods.size() > 0) {
                good_giftlist.setVisibility(View.VISIBLE);
            }

            for (int j = 0; j < gift_goods.size(); j++) {
                GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean giftGoodsBean = goodsListBean.getGift_goods().get(j);
                View inflate1 = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftlist, false);
                ImageView iv_picture1 = inflate1.findViewById(R.id.iv_picture);
                TextView title1 = inflate1.findViewById(R.id.title);
                TextView tv_specs1 = inflate1.findViewById(R.id.tv_specs);
                TextView tv_title1 = inflate1.findViewById(R.id.tv_title);
                TextView tv_price1 = inflate1.findViewById(R.id.tv_price);
                TextView tv_number1 = inflate1.findViewById(R.id.tv_number);
                TextView apply_after_sale1 = inflate1.findViewById(R.id.apply_after_sale);
                apply_after_sale1.setVisibility(View.GONE);

                title1.setText(giftGoodsBean.getGoods_name());
                tv_specs1.setText(giftGoodsBean.getSpec_key_name());
                tv_number1.setText(String.valueOf(giftGoodsBean.getGoods_num()));
                tv_title1.setText(StringUtils.isEmptyValue(giftGoodsBean.getGoods_name()));
                tv_price1.setText("赠品");
                String picUrl1 = APPConfig.getBaseRequest(giftGoodsBean.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture1, picUrl1);
                good_giftlist.addView(inflate1);

            }

            goodlist.addView(inflate);
        }


    }


    /**
     * Shows the loading state, then about one second later hides it and finishes the screen from a
     * one-shot TimerTask.
     */
    public void ClosePage() {
        showLoading();
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                hideLoading();
                finish();
                timer.cancel();
            }
        };
        timer.schedule(task, 1000L);
    }

}
