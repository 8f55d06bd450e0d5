/*
 * Shows the shopping cart and keeps the checkout bar in step with what the user ticks.
 * ShowShopCartUpData takes a cart result and builds one block of rows for general goods and one
 * block per promotion inside a header view, which sits above a two-column grid of recommended
 * goods. Each row checkbox carries a CalcCartPrice tag, and checking it appends that object to
 * CartPriceList. Calculation then reduces the list to distinct selected cart ids and asks the
 * presenter for a price, which UpDataPrice can render. The flag all_election is set to 0 around
 * bulk check changes so the per-row listeners stay silent, and AllItmeBoxes holds every row box
 * for the select-all, group and reset loops.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.shoppingcart.LookGoodsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CalcCartPrice;
import com.velriro.pumeido.model.Calculation;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.model.ShoppingCartList;
import com.velriro.pumeido.persenter.shoppingcart.ShopingCartPersenter;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;
import com.velriro.pumeido.ui.widget.popuwindow.TitleBottomPowuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.umeng.socialize.utils.ContextUtil;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车页面
 */
@SuppressLint("Registered")
public class ShopingCartActivity extends BaseActivity<ShopingCartActivity, ShopingCartPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.tv_baseheader_right_text)
    TextView RightText;
    // 标题
    @BindView(R.id.tv_base_header_title)
    TextView tvTitle;
    // header头部
    @BindView(R.id.base_header_framelayout)
    LinearLayout headerFrameLayout;
    // 返回箭头
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    // 右上角文字布局
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flRightText;

    /**
     * Select-all box, public. Its listener in initView checks or unchecks every box in
     * AllItmeBoxes. Calculation also sets it from the selected count, which runs that listener
     * again whenever the state actually changes.
     */
    @BindView(R.id.cb_checkall)
    public CheckBox cbCheckall;
    // 编辑购物车
    @BindView(R.id.re_edit)
    RelativeLayout reEdit;
    // 删除所选择的购物车数据
    @BindView(R.id.shanchu_suoxuan)
    TextView shanchu_suoxuan;
    /**
     * Tapping it sends the comma-joined goods ids in good_id to the presenter's collect request;
     * see onClick.
     */
    @BindView(R.id.change_collection)
    TextView change_collection;

    /**
     * Shown only when the price result's discount is above zero. UpDataPrice sets its text and
     * colour, and cleanData empties it.
     */
    @BindView(R.id.discount)
    TextView discount;
    /**
     * UpDataPrice writes the total here, with or without a points part. cleanData and a null price
     * result leave it empty.
     */
    @BindView(R.id.totalfee)
    TextView totalfee;
    /**
     * Shows how many distinct cart ids are selected. Calculation writes it and cleanData resets it
     * to zero.
     */
    @BindView(R.id.checkall_txtv)
    TextView checkallTxtv;
    /**
     * Checkout button. Calculation and the select handlers switch its background between orange
     * and grey. UpDataPrice makes it unclickable when the result's can_integral is below 1, and
     * cleanData does the same.
     */
    @BindView(R.id.btn_buy)
    Button BuyBtn;
    @BindView(R.id.rl_shopcar_bottom)
    RelativeLayout rlShopcarBottom;
    // 积分不足
    @BindView(R.id.insufficient)
    TextView insufficient;

    /**
     * Anchor view handed to TitleBottomPowuWindow when the general block's promotion titles are
     * opened.
     */
    @BindView(R.id.parent)
    RelativeLayout  parent;
    // 推荐商品的布局
    @BindView(R.id.rc_look_goods)
    SuperRefreshRecyclerView rcLookGoods;

    /**
     * Membership bar. initView hides it but still registers it with onClick, where it opens
     * MemberUpgradedActivity.
     */
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.price_display)
    LinearLayout price_display;



    /**
     * The same instance that createPresenter returns, kept so this class can call the presenter
     * and fill its shared requestMap directly.
     */
    ShopingCartPersenter persenter;

    /**
     * Intent action string of the Android system screen that shows an application's details
     * settings.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * Cleared in ShowShopCartUpData. The general row listener checks its size before colouring the
     * buy button orange.
     */
    private List<ShoppingCartList.CartList.CartGoods> goodsList = new ArrayList<>();
    /*所有的item选择框*/
    private List<CheckBox> AllItmeBoxes = new ArrayList<>();
    // cart_id编号列表
    private List<String> cart_idsList = new ArrayList<>();
    // cart_num编号列表
    private List<String> cart_numsList = new ArrayList<>();

    // goods_id编号商品的id
    private List<String> good_idList = new ArrayList<>();

    // 计算全品类的商品数量
    private List<CalcCartPrice> CartPriceList = new ArrayList<>();

    // toobar头布局
    private View headerView;

    // 购物车的数据
    public ShoppingCartList shoppingCartLis;

    // 商品头部布局
    private LinearLayout llGood;
    // 类别
    private String type = "1";
    //标示符
    private int all_election = 1;
    // 最上层的adapter
    private LookGoodsAdapter lookGoodsAdapter;
    // 底部数据所需要的请求条件
    private String cartId, good_id;
    // 猜你喜欢的数据
    private List<LookSee> lookSees = new ArrayList<>();
    // 单个item点击事件是为创建一个CheckBox的指针
    private CheckBox ivSelect;

    /**
     * Created anew each time the general block's promotion title or other-reduction text is
     * tapped, showing getProm_title_data() over parent.
     */
    TitleBottomPowuWindow titleBottomPowuWindow;
    /**
     * Group checkbox of the general-goods block, reassigned each time GeneralMerchandise builds
     * that block.
     */
    private CheckBox ivChoice;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("购物车");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ShopingCartPersenter createPresenter() {
        persenter = new ShopingCartPersenter();
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_three;
    }

    //初始化頁面
    @Override
    protected void initView() {

        // 隐藏会员的头部布局
        rlVip.setVisibility(View.GONE);
        rcLookGoods.setVisibility(View.VISIBLE);
        // 执行购物车的下面的结算栏的页面
        rlShopcarBottom.setVisibility(View.VISIBLE);
        // 选择商品之后执行结算的操作
        BuyBtn.setOnClickListener(this);
        BuyBtn.setText("结算");

        // 一进去显示的头部返回键
        headerBack.setVisibility(View.VISIBLE);
        // The inflated header holds llGood, and GeneralMerchandise and ActiveMerchandise add the
        // cart blocks into it. Because it becomes the adapter header, the cart scrolls together
        // with the recommendation grid below.
        headerView = getLayoutInflater().inflate(R.layout.fragment_main_three_header, null);
        llGood = headerView.findViewById(R.id.ll_good);


        // 底部推荐的商品的布局

        rcLookGoods.stopLoadMore();
        // 猜你喜欢的数据
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like, lookSees);
        // Two columns for the recommendations. The header is added to the adapter before
        // rcLookGoods.init receives the adapter, so it is there from the first bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcLookGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        lookGoodsAdapter.addHeaderView(headerView);
        rcLookGoods.init(gridLayoutManager, lookGoodsAdapter, this, this, lookSees);
        BuyBtn.setOnClickListener(this);
        shanchu_suoxuan.setOnClickListener(this);
        change_collection.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        // 监听购物车上面的全选按钮的切换
        cbCheckall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // With all_election at 0, every row listener ignores the setChecked calls in the
                // loops below. The loop appends each row's tagged CalcCartPrice itself instead,
                // and the flag returns to 1 only after Calculation has run.
                all_election = 0;
                if (b) {
                    // Empties the id lists and the presenter request map before the bulk update.
                    // CartPriceList itself is not cleared. Its older entries are the same tag
                    // objects whose ischick is overwritten here, so Calculation still sees the new
                    // state.
                    UpDataParameters();
                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                        AllItmeBoxes.get(i).setChecked(true);
                        CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                        cartPrice.setIschick(b);
                        CartPriceList.add(cartPrice);
                    }
                } else {
                    UpDataParameters();
                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                        AllItmeBoxes.get(i).setChecked(false);
                        CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                        cartPrice.setIschick(b);
                        CartPriceList.add(cartPrice);
                    }
                    // After the uncheck loop every appended entry has ischick false. Calculation
                    // therefore finds no ids, and the grey background is set again.
                    BuyBtn.setText("结算");
                    BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
                }
                Calculation(CartPriceList);
                all_election = 1;
            }
        });
    }

    @Override
    public void initData() {
        // cleanData resets the bottom bar first, then the presenter reloads the cart.
        // ShowShopCartUpData is the method that rebuilds the rows from a cart result.
        cleanData();
        persenter.readShoppingCart();
    }

    // 执行选择的刷新的所需要的条件
    @Override
    public void onResume() {
        super.onResume();
        // 现在执行刷新
        showLoading();
        // Each return to the screen reloads the cart and drops the selection. Rows still in
        // AllItmeBoxes are unchecked and their tags marked unselected. all_election stays 1 here,
        // so a row that was checked runs its listener and Calculation. On the first resume
        // AllItmeBoxes is empty and the loop does nothing.
        persenter.readShoppingCart();
        cleanData();
        for (int i = 0; i < AllItmeBoxes.size(); i++) {
            AllItmeBoxes.get(i).setChecked(false);
            CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
            cartPrice.setIschick(false);
        }
        UpDataParameters();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the four views that initView registers with this listener.
        switch (view.getId()) {
            case R.id.btn_buy:
                My.input.backFocusedInput(this);
                // 点击表示去支付信息的操作
                Bundle bundle = new Bundle();
                // Checkout sends cartId, the string the last Calculation joined from the selected
                // cart ids, with JUMP_STATE set to PLACE_ORDER. For example, selected ids 12 and
                // 15 arrive as "12, 15".
                bundle.putString("JUMP_STATE", "PLACE_ORDER");
                bundle.putString("cart_id", cartId);
                startActivity(FillOrderActivity.class, bundle);
                break;
            // 删除选择商品的操作
            case R.id.shanchu_suoxuan:
                // Deletion sends the cart_idsList object itself, so it carries whatever ids the
                // last Calculation kept. With nothing selected, an empty list goes out.
                Map<String, List<String>> requestMap = new HashMap<>();
                requestMap.put("cart_ids", cart_idsList);
                persenter.readShoppingCartDelete(requestMap);
                break;
            // 收藏商品的操作
            case R.id.change_collection:
                // The shared map is emptied so that cart_ids and cart_num left from pricing do not
                // travel with the collect call. goods_ids is added only when good_id is non-empty;
                // otherwise the request carries no ids.
                persenter.requestMap.clear();
                if (!StringUtils.isEmpty(good_id)) {
                    persenter.requestMap.put("goods_ids", StringUtils.isEmptyValue(good_id));
                }
                persenter.requestMap.toString();
                persenter.readShoppingCartCollect();
                break;
            case R.id.rl_vip:
                // 点击具体的会员升级的操作
                startActivity(MemberUpgradedActivity.class, new Bundle());
                break;
            default:
                break;
        }
    }


    // 展示购物车的数据
    public void ShowShopCartUpData(ShoppingCartList shoppingCartList) {
        // The result is kept because Calculation compares the selected count with its cart_num.
        // The three lists are cleared so that boxes and tags from an earlier load no longer take
        // part in select-all or pricing.
        this.shoppingCartLis = shoppingCartList;
        CartPriceList.clear();
        AllItmeBoxes.clear();
        goodsList.clear();
        if (shoppingCartList != null) {
            // The empty view appears only when both the general goods and the promotion list are
            // empty, and getCart_list() must be non-null for this check. General goods are built
            // first because GeneralMerchandise is what empties llGood; ActiveMerchandise only
            // appends after it.
            if (shoppingCartList.getCart_list().getGoods().size() < 1 && shoppingCartList.getPromList().size() < 1) {
                rcLookGoods.showEmpty();
            } else {
                // 通用商品的数据
                GeneralMerchandise(shoppingCartList.getCart_list());
                // 活动商品的数据
                ActiveMerchandise(shoppingCartList.getPromList());
                rcLookGoods.hideEmpty();
            }
            // The refresh animation is closed whether the result is null or not.
            rcLookGoods.finishDataLoadAndCloseAnimal();
        } else {
            rcLookGoods.finishDataLoadAndCloseAnimal();
        }


    }

    // 通用的商品数据
    public void GeneralMerchandise(ShoppingCartList.CartList cartList) {
        // A null cartList leaves llGood as it was. Otherwise all earlier blocks are removed. With
        // no general goods the method returns before building a block, leaving the container empty
        // for the promotion blocks.
        if (cartList != null) {
            llGood.removeAllViews();
            if (cartList.getGoods().size() == 0) {
                return;
            }
            // 创建第一个头布局//通用商品
            List<CheckBox> list1 = new ArrayList<>();
            // The block header is built once, then one row per cart good is inflated into
            // ll_itme_good. Rows are attached as they are built, and the block joins llGood only
            // after the loop.
            View inflateGood = getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
            final List<ShoppingCartList.CartList.CartGoods> goods = cartList.getGoods();
            LinearLayout linearLayout = inflateGood.findViewById(R.id.ll_itme_good);
            TextView otherReduction = inflateGood.findViewById(R.id.other_reduction);
            ImageView otherReductionImg = inflateGood.findViewById(R.id.other_reduction_img);
            otherReduction.setVisibility(View.VISIBLE);
            otherReductionImg.setVisibility(View.VISIBLE);
            // 通用商品※开始
            LinearLayout.LayoutParams maryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, so the block sits 10 px below whatever precedes it.
            maryParams.setMargins(0, 10, 0, 0);
            linearLayout.setLayoutParams(maryParams);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
            RelativeLayout resGeneralRelative = inflateGood.findViewById(R.id.rl_general);
            // The general group box is shown. Unlike the promotion group box, it acts on both
            // check and uncheck.
            ivChoice = inflateGood.findViewById(R.id.iv_choice);
            ivChoice.setVisibility(View.VISIBLE);
            TextView giftName = inflateGood.findViewById(R.id.type);
            TextView textView = inflateGood.findViewById(R.id.gotoit);
            ImageView ivGoToIt = inflateGood.findViewById(R.id.gotoit_img);
            ivGoToIt.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // type_value goes into both the hidden type label and the visible tv_title set further
            // down.
            giftName.setText(cartList.getType_value());
            giftName.setVisibility(View.GONE);
            resGeneralRelative.setVisibility(View.VISIBLE);
            TextView tvTitle = (TextView) inflateGood.findViewById(R.id.tv_title);
            TextView full_reduction = (TextView) inflateGood.findViewById(R.id.full_reduction);
            full_reduction.setText(cartList.getProm_title());
            ivChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // As with select-all, all_election is 0 while every box in AllItmeBoxes is
                    // toggled, including boxes from promotion blocks and not just this block's
                    // rows. The row listeners therefore stay silent.
                    all_election = 0;
                    // 谨此函数执行更新　触发响应结果
                    UpDataParameters();
                    if (b) {
                        for (int i = 0; i < AllItmeBoxes.size(); i++) {
                            AllItmeBoxes.get(i).setChecked(true);
                            CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                            cartPrice.setIschick(b);
                            CartPriceList.add(cartPrice);
                        }
                    } else {
                        for (int i = 0; i < AllItmeBoxes.size(); i++) {
                            AllItmeBoxes.get(i).setChecked(false);
                            CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                            cartPrice.setIschick(b);
                            CartPriceList.add(cartPrice);
                        }
                        // On uncheck, CartPriceList is emptied after the loop. Calculation then
                        // gets an empty list, reports zero selected and greys the button.
                        CartPriceList.clear();
                        BuyBtn.setText("结算");
                        BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
                    }
                    Calculation(CartPriceList);
                    all_election = 1;
                }
            });
            textView.setText("其他满减");
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // 唤醒下部的布局
                    titleBottomPowuWindow = new TitleBottomPowuWindow(ShopingCartActivity.this, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
            full_reduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleBottomPowuWindow = new TitleBottomPowuWindow(ShopingCartActivity.this, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
            tvTitle.setText(cartList.getType_value());
            if (goods.size() > 0) {
                for (int j = 0; j < goods.size(); j++) {
                    // 首先点击商品的名称单独拿出来
                    ShoppingCartList.CartList.CartGoods good = goods.get(j);
                    // 第二点击支付的里面的数据
                    final CalcCartPrice calcCartPrice = new CalcCartPrice();
                    // Each row gets its own CalcCartPrice holding the cart id, quantity and goods
                    // id, unselected at first. It travels as the checkbox tag and is the very
                    // object later appended to CartPriceList.
                    calcCartPrice.setCart_ids(good.getCart_id());
                    calcCartPrice.setCart_num(good.getGoods_num());
                    calcCartPrice.setGood_id(good.getGoods_id());
                    calcCartPrice.setIschick(false);
                    View inflate = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, linearLayout, false);
                    ivSelect = inflate.findViewById(R.id.iv_select);
                    RelativeLayout relativeLayout = inflate.findViewById(R.id.item_right);
                    // The right part carries the goods id, so tapping it opens
                    // GoodsDetailsActivity with that id as GOODS_ID.
                    relativeLayout.setTag(good.getGoods_id());
                    // 给每一个单选框添加标准速衡
                    ivSelect.setId(Integer.parseInt(good.getCart_id()));
                    ivSelect.setTag(calcCartPrice);
                    TextView tvInvalid = inflate.findViewById(R.id.tv_invalid);
                    ImageView ivPicture = inflate.findViewById(R.id.iv_picture);
                    TextView tvSpecs = inflate.findViewById(R.id.tv_specs);
                    TextView tvPrice = inflate.findViewById(R.id.tv_price);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvCut = inflate.findViewById(R.id.tv_cut);
                    TextView tvIntegral = inflate.findViewById(R.id.tv_integral);
                    EditText itemNumber = inflate.findViewById(R.id.tv_number);
                    TextView itemAdd = inflate.findViewById(R.id.tv_add);
                    Integer integer = good.getBuy_limit();
                    // Buy limit, minimum and stock count are stored as keyed tags on the minus,
                    // plus and quantity views. The quantity handlers read buy_min and store_count
                    // back from the view that fired.
                    tvCut.setTag(R.id.buy_limit, integer);
                    tvCut.setTag(R.id.buy_min, good.getBuy_least());
                    tvCut.setTag(R.id.store_count, good.getStore_count());

                    itemAdd.setTag(R.id.buy_limit, good.getBuy_limit());
                    itemAdd.setTag(R.id.buy_min, good.getBuy_least());
                    itemAdd.setTag(R.id.store_count, good.getStore_count());

                    itemNumber.setTag(R.id.buy_limit, good.getBuy_limit());
                    itemNumber.setTag(R.id.buy_min, good.getBuy_least());
                    itemNumber.setTag(R.id.store_count, good.getStore_count());

                    tvInvalid.setVisibility(View.GONE);
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", String.valueOf(view.getTag()));
                            startActivity(GoodsDetailsActivity.class, bundle);
                        }
                    });
                    ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Acts only on single-row taps, since bulk changes set all_election to
                            // 0. The quantity is re-read from the row's EditText so that a typed
                            // value reaches pricing. The same tag object is appended on both check
                            // and uncheck. Calculation reads that shared object's latest ischick,
                            // so checking then unchecking row A gives [A, A], both false, and A is
                            // dropped.
                            if (all_election == 1) {
                                if (b) {
                                    CalcCartPrice calcCartPrice1 = (CalcCartPrice) compoundButton.getTag();
                                    // 数量从输入框里面取出来
                                    calcCartPrice1.setCart_num(itemNumber.getText().toString());
                                    calcCartPrice1.setIschick(b);
                                    CartPriceList.add(calcCartPrice1);
                                    Calculation(CartPriceList);
                                } else {
                                    CalcCartPrice calcCartPrice2 = (CalcCartPrice) compoundButton.getTag();
                                    calcCartPrice2.setCart_num(itemNumber.getText().toString());
                                    calcCartPrice2.setIschick(b);
                                    CartPriceList.add(calcCartPrice2);
                                    Calculation(CartPriceList);
                                }
                                if (goodsList.size() > 0) {
                                    BuyBtn.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                }
                            }
                        }
                    });
                    if (!StringUtils.isEmpty(goods.get(j).getSpec_key_name())) {
                        tvSpecs.setText(goods.get(j).getSpec_key_name());
                    } else {
                        tvSpecs.setText("");
                    }

                    // A price needs both an exchange price and exchange points. With points "0"
                    // only the price shows. With price 59 and points 100, the price reads ￥59 and
                    // a second line shows +100 with the points word. If either value is empty, the
                    // price text is cleared and the points are hidden.
                    if (!StringUtils.isEmpty(goods.get(j).getExchange_price()) && !StringUtils.isEmpty(goods.get(j).getExchange_integral())) {
                        if (goods.get(j).getExchange_integral().equals("0")) {
                            tvIntegral.setVisibility(View.GONE);
                            tvPrice.setText(String.format("￥%s", goods.get(j).getExchange_price()));
                        } else {
                            tvPrice.setText(String.format("￥%s", goods.get(j).getExchange_price()));
                            tvIntegral.setText(String.format("+%s积分", goods.get(j).getExchange_integral()));
                            tvIntegral.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvPrice.setText("");
                        tvIntegral.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(goods.get(j).getGoods_name())) {
                        tvName.setText(goods.get(j).getGoods_name());
                    }
                    itemNumber.setText(goods.get(j).getGoods_num());
                    // APPConfig.getBaseRequest turns the image path into the request URL before
                    // Glide loads it into the row.
                    String goodsUrl = APPConfig.getBaseRequest(goods.get(j).getOriginal_img());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), ivPicture, goodsUrl);

                    // 刚才说到显示数量的操作
                    My.Result<Integer> result = new My.Result<Integer>() {
                        @Override
                        protected Integer initValue() {
                            return 0;
                        }

                        @Override
                        public void back(Integer value) {
                            // Receives the accepted quantity and writes it to the tag object, the
                            // cart model and the EditText together. It then sends cart_id and
                            // cart_num through the shared request map and recalculates. A selected
                            // row's tag is the object held in CartPriceList, so the new quantity
                            // reaches the price request at once. Loading is hidden on both success
                            // and failure.
                            super.back(value);
                            //记录用户添加reckon
                            String intNum = value + "";
                            // 改变购物车本地的数据,避免没刷新
                            calcCartPrice.setCart_num(intNum);
                            good.setGoods_num(intNum);
                            itemNumber.setText(intNum);
                            // 请求加减接口
                            persenter.requestMap.clear();
                            persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                            persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                            showLoading();
                            persenter.readRecommendAddCutToCart(persenter.requestMap, ContextUtil.getContext(), new OnRequestSuccessListener() {
                                @Override
                                public void onRequestSuccess(String msg, String type, Object object) {
                                    hideLoading();
                                }
                            }, new OnRequestFailListener() {
                                @Override
                                public void onReqeustFail(int errorCode, String message) {
                                    hideLoading();
                                }
                            });
                            // 进入选择计算方法   计算最新价格
                            Calculation(CartPriceList);
                        }

                        @Override
                        public void lessThan(Integer minimum) {
                            super.lessThan(minimum);
                            // These overrides add only a toast after the base call. One shows the
                            // minimum quantity, the other the limit-reached text.
                            ToastUtils.showNormalMessage("最小购买数量：" + minimum);
                        }

                        @Override
                        public void moreThan(Integer purchasesMax) {
                            super.moreThan(purchasesMax);
                            ToastUtils.showNormalMessage("商品数量已达限制");
                        }
                    };

                    // 监听数量变化
                    My.input.checkInputAndBackClearStartWithZero(itemNumber, new My.Result<String>() {
                        @Override
                        protected String  initValue() {
                            return "";
                        }

                        @Override
                        public void back(String value) {
                            super.back(value);
                            // Typed text goes to the same quantity handler with code 3, and empty
                            // input counts as 0. The casts read store_count and buy_min back as
                            // Integers from the tags set above, so a null store_count tag throws
                            // when it is unboxed.
                            String currentValue = TextUtils.isEmpty(value) ? "0" : value;
                            // 需要将输入框里面的值
                            int inputNumber = Integer.parseInt(currentValue);
                            int purchasesMax = (int) itemNumber.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(3, inputNumber, (Integer) itemNumber.getTag(R.id.buy_min), purchasesMax, result);
                        }
                    });

                    // 执行一下减去操作的减号所执行的操作
                    tvCut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Minus passes code 2 and plus passes code 1, with the same bounds as
                            // typed input. The EditText text is parsed as is, so empty text makes
                            // parseInt throw NumberFormatException.
                            int inputNumber = Integer.parseInt(itemNumber.getText().toString());
                            int purchasesMax = (int) v.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(2, inputNumber, (Integer) v.getTag(R.id.buy_min), purchasesMax, result);
                        }
                    });

                    // 执行增加的操作
                    itemAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int inputNumber = Integer.parseInt(itemNumber.getText().toString());

                            int purchasesMax = (int) v.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(1, inputNumber, (Integer) v.getTag(R.id.buy_min), purchasesMax, result);
                        }
                    });
                    // Every row box goes into AllItmeBoxes, which the select-all box, the group
                    // boxes, onResume and UpdataCbcheckAll all walk.
                    list1.add(ivSelect);
                    AllItmeBoxes.add(ivSelect);


                    // Just before the row is attached, the tag object is refreshed from the model
                    // and from the box's current checked state.
                    calcCartPrice.setGood_id(good.getGoods_id());
                    calcCartPrice.setCart_num(good.getGoods_num());
                    calcCartPrice.setIschick(ivSelect.isChecked());
                    calcCartPrice.setCart_ids(good.getCart_id());
                    ivSelect.setTag(calcCartPrice);
                    linearLayout.addView(inflate);
                }

            }

            llGood.addView(inflateGood);

        }
    }

    // 表示活动的商品数据
    public void ActiveMerchandise(List<ShoppingCartList.PromList> activeMerchandise) {
        // 活动赠送的商品数据
        if (activeMerchandise != null && activeMerchandise.size() > 0) {
            // Each promotion becomes its own block with a type label, a go-to-zone link and its
            // rows. Blocks are appended after the general block in list order.
            for (int k = 0; k < activeMerchandise.size(); k++) {
                ShoppingCartList.PromList promList = activeMerchandise.get(k);
                View inflate = getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
                inflate.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_itme_good);
                TextView otherReduction = (TextView) inflate.findViewById(R.id.other_reduction);
                ImageView otherReductionImg = (ImageView) inflate.findViewById(R.id.other_reduction_img);
                TextView fullReduction = (TextView) inflate.findViewById(R.id.full_reduction);
                // The full-reduction and other-reduction controls of the shared block layout are
                // hidden for promotion blocks.
                fullReduction.setVisibility(View.GONE);
                otherReduction.setVisibility(View.GONE);
                otherReductionImg.setVisibility(View.GONE);
                LinearLayout.LayoutParams maryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                maryParams.setMargins(0, 10, 0, 0);
                linearLayout.setLayoutParams(maryParams);
                // 通用商品※开始
                RelativeLayout resGeneralRelative = inflate.findViewById(R.id.rl_general);
                CheckBox ivChoice = inflate.findViewById(R.id.iv_choice);
                // The group box is hidden. Its listener reacts only to being checked, and then
                // selects every box in AllItmeBoxes the same way the select-all box does.
                ivChoice.setVisibility(View.GONE);
                List<CheckBox> allItem = new ArrayList<>();
                ivChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // 谨此函数执行更新　触发响应结果
                        if (b) {
                            all_election = 0;
                            UpDataParameters();
                            if (b) {
                                for (int i = 0; i < AllItmeBoxes.size(); i++) {
                                    AllItmeBoxes.get(i).setChecked(true);
                                    CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                                    cartPrice.setIschick(b);
                                    CartPriceList.add(cartPrice);
                                }
                            } else {
                                for (int i = 0; i < AllItmeBoxes.size(); i++) {
                                    AllItmeBoxes.get(i).setChecked(false);
                                    CalcCartPrice cartPrice = (CalcCartPrice) AllItmeBoxes.get(i).getTag();
                                    cartPrice.setIschick(b);
                                    CartPriceList.add(cartPrice);
                                }
                                CartPriceList.clear();
                                BuyBtn.setText("结算");
                                BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
                            }
                            Calculation(CartPriceList);
                            all_election = 1;
                        }
                    }
                });
                ivChoice.setId(promList.getType());
                // 用于存储那个里面的item中的数据
                TextView title = inflate.findViewById(R.id.tv_title);
                TextView giftName = inflate.findViewById(R.id.type);
                TextView textView = inflate.findViewById(R.id.gotoit);
                // The link carries the whole PromList as its tag and the parsed prom_id as its
                // view id. A prom_id that is not a decimal int makes parseInt throw.
                textView.setTag(promList);
                textView.setId(Integer.parseInt(promList.getProm_id()));

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 表示去专区的具体活动是根据类型来判断
                        ShoppingCartList.PromList promList = (ShoppingCartList.PromList) v.getTag();
                        // Type 6 opens PromotionGoodsListActivity with TYPE set to FLASHSALES and
                        // the type name. Types 0 to 5 open it with PROM_ID and the type name. Any
                        // other type does nothing on tap.
                        switch (promList.getType()) {
                            case 6:
                                Bundle bundleSeckill = new Bundle();
                                bundleSeckill.putString("TITLE_NAME", promList.getType_value());
                                // flashsales  表示秒杀请求的数据
                                bundleSeckill.putString("TYPE", "FLASHSALES");
                                startActivity(PromotionGoodsListActivity.class, bundleSeckill);
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                Bundle bundleGift = new Bundle();
                                bundleGift.putString("PROM_ID", promList.getProm_id());
                                bundleGift.putString("TITLE_NAME", promList.getType_value());
                                startActivity(PromotionGoodsListActivity.class, bundleGift);
                                break;
                            default:
                                break;
                        }
                    }
                });
                ImageView ivGoToIt = inflate.findViewById(R.id.gotoit_img);
                String typeName = "";
                // Maps the type code to the label text. Codes 0 and 4 share one label, and 1, 2,
                // 3, 5, 6 and 7 each have their own. An unknown code leaves the label empty, yet
                // it is still made visible below.
                switch (promList.getType()) {
                    case 0:
                    case 4:
                        typeName = "折扣";
                        break;
                    case 1:
                        typeName = "立减";
                        break;
                    case 2:
                        typeName = "固定";
                        break;
                    case 3:
                        typeName = "满赠";
                        break;
                    case 5:
                        typeName = "满减";
                        break;
                    case 6:
                        typeName = "秒杀";
                        break;
                    case 7:
                        typeName = "团购";
                        break;
                    default:
                        break;
                }
                giftName.setText(typeName);
                giftName.setVisibility(View.VISIBLE);
                textView.setText("前往专区");
                textView.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                title.setText(promList.getType_value());

                // Rows are built as in the general block: one CalcCartPrice tag per row, the view
                // id from the numeric cart id, and limit tags on the three quantity views.
                if (promList.getGoods().size() > 0) {
                    for (int t = 0; t < promList.getGoods().size(); t++) {
                        ShoppingCartList.PromList.PromGoods datum = (ShoppingCartList.PromList.PromGoods) promList.getGoods().get(t);

                        CalcCartPrice calcCartPrice = new CalcCartPrice();
                        calcCartPrice.setCart_ids(datum.getCart_id());
                        calcCartPrice.setCart_num(datum.getGoods_num());
                        calcCartPrice.setGood_id(datum.getGoods_id());
                        calcCartPrice.setIschick(false);
                        View inflate1 = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, linearLayout, false);
                        CheckBox ivSelect = inflate1.findViewById(R.id.iv_select);
                        RelativeLayout relativeLayout = inflate1.findViewById(R.id.item_right);
                        relativeLayout.setTag(datum.getGoods_id());
                        ivSelect.setId(Integer.parseInt(datum.getCart_id()));
                        ivSelect.setTag(calcCartPrice);
                        TextView tvInvalid = inflate1.findViewById(R.id.tv_invalid);
                        ImageView ivPicture = inflate1.findViewById(R.id.iv_picture);
                        TextView tvSpecs = inflate1.findViewById(R.id.tv_specs);
                        TextView tvPrice = inflate1.findViewById(R.id.tv_price);
                        TextView tvName = inflate1.findViewById(R.id.tv_name);
                        TextView tvCut = inflate1.findViewById(R.id.tv_cut);
                        TextView tvIntegral = inflate1.findViewById(R.id.tv_integral);
                        EditText itemNumber = inflate1.findViewById(R.id.tv_number);
                        TextView itemAdd = inflate1.findViewById(R.id.tv_add);
                        tvCut.setTag(R.id.buy_limit, datum.getBuy_limit());
                        tvCut.setTag(R.id.buy_min, datum.getBuy_least());
                        tvCut.setTag(R.id.store_count, datum.getStore_count());

                        itemAdd.setTag(R.id.buy_limit, datum.getBuy_limit());
                        itemAdd.setTag(R.id.buy_min, datum.getBuy_least());
                        itemAdd.setTag(R.id.store_count, datum.getStore_count());

                        itemNumber.setTag(R.id.buy_limit, datum.getBuy_limit());
                        itemNumber.setTag(R.id.buy_min, datum.getBuy_least());
                        itemNumber.setTag(R.id.store_count, datum.getStore_count());

                        tvInvalid.setVisibility(View.GONE);
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("GOODS_ID", String.valueOf(view.getTag()));
                                startActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                        ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Checking appends the tag object and recalculates. Unchecking
                                // only clears its ischick before recalculating. That is enough,
                                // because any earlier entry in CartPriceList is that same object
                                // and Calculation now skips it.
                                if (all_election == 1) {
                                    if (b) {
                                        CalcCartPrice calcCartPrice1 = (CalcCartPrice) compoundButton.getTag();
                                        calcCartPrice1.setCart_num(itemNumber.getText().toString());
                                        calcCartPrice1.setIschick(b);
                                        CartPriceList.add(calcCartPrice1);
                                        Calculation(CartPriceList);
                                    } else {
                                        CalcCartPrice calcCartPrice2 = (CalcCartPrice) compoundButton.getTag();
                                        calcCartPrice2.setCart_num(itemNumber.getText().toString());
                                        calcCartPrice2.setIschick(b);
                                        Calculation(CartPriceList);
                                    }
                                }
                            }
                        });
                        if (!StringUtils.isEmpty(datum.getSpec_key_name())) {
                            tvSpecs.setText(datum.getSpec_key_name());
                        } else {
                            tvSpecs.setText("");
                        }
                        if (!StringUtils.isEmpty(datum.getExchange_price()) && !StringUtils.isEmpty(datum.getExchange_integral())) {
                            if (datum.getExchange_integral().equals("0")) {
                                tvPrice.setText(String.format("￥%s", datum.getExchange_price()));
                                tvIntegral.setVisibility(View.GONE);
                            } else {
                                tvPrice.setText(String.format("￥%s", datum.getExchange_price()));
                                tvIntegral.setText(String.format("+%s积分", datum.getExchange_integral()));
                                tvIntegral.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvPrice.setText("");
                            tvIntegral.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(datum.getGoods_name())) {
                            tvName.setText(datum.getGoods_name());
                        }
                        itemNumber.setText(datum.getGoods_num());
                        String goodsUrl = APPConfig.getBaseRequest(datum.getOriginal_img());
                        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), ivPicture, goodsUrl);
                        // 刚才说到显示数量的操作
                        My.Result<Integer> result = new My.Result<Integer>() {
                            @Override
                            protected Integer initValue() {
                                return 0;
                            }

                            @Override
                            public void back(Integer value) {
                                super.back(value);
                                //记录用户添加reckon
                                String intNum = value + "";
                                // 改变购物车本地的数据,避免没刷新
                                calcCartPrice.setCart_num(intNum);
                                datum.setGoods_num(intNum);
                                itemNumber.setText(intNum);
                                // 请求加减接口
                                persenter.requestMap.clear();
                                persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                                persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                                showLoading();
                                persenter.readRecommendAddCutToCart(persenter.requestMap, ContextUtil.getContext(), new OnRequestSuccessListener() {
                                    @Override
                                    public void onRequestSuccess(String msg, String type, Object object) {
                                        hideLoading();
                                    }
                                }, new OnRequestFailListener() {
                                    @Override
                                    public void onReqeustFail(int errorCode, String message) {
                                        hideLoading();
                                    }
                                });
                                // 进入选择计算方法   计算最新价格
                                Calculation(CartPriceList);
                            }

                            @Override
                            public void lessThan(Integer minimum) {
                                super.lessThan(minimum);
                                ToastUtils.showNormalMessage("最小购买数量：" + minimum);
                            }

                            @Override
                            public void moreThan(Integer purchasesMax) {
                                super.moreThan(purchasesMax);
                                ToastUtils.showNormalMessage("商品数量已达限制");
                            }
                        };

                        // 监听数量变化
                        My.input.checkInputAndBackClearStartWithZero(itemNumber, new My.Result<String>() {
                            @Override
                            protected String initValue() {
                                return "";
                            }

                            @Override
                            public void back(String value) {
                                super.back(value);
                                String currentValue = TextUtils.isEmpty(value) ? "0" : value;
                                // 需要将输入框里面的值
                                int inputNumber = Integer.parseInt(currentValue);
                                int purchasesMax = (int) itemNumber.getTag(R.id.store_count);

                                My.handle.updateIncreaseOrDecreaseNumber(3, inputNumber, (Integer) itemNumber.getTag(R.id.buy_min), purchasesMax, result);
                            }
                        });

                        // 执行一下减去操作的减号所执行的操作
                        tvCut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int inputNumber = Integer.parseInt(itemNumber.getText().toString());
                                int purchasesMax = (int) v.getTag(R.id.store_count);

                                My.handle.updateIncreaseOrDecreaseNumber(2, inputNumber, (Integer) v.getTag(R.id.buy_min), purchasesMax, result);
                            }
                        });

                        // 执行增加的操作
                        itemAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 输入框字符内的字符
                                int inputNumber = My.input.getInputNumber(itemNumber, 0);
                                int purchasesMax = (int) v.getTag(R.id.store_count);
                                My.handle.updateIncreaseOrDecreaseNumber(1, inputNumber, (Integer) v.getTag(R.id.buy_min), purchasesMax, result);
                            }
                        });

                        calcCartPrice.setGood_id(datum.getGoods_id());
                        calcCartPrice.setCart_num(datum.getGoods_num());
                        calcCartPrice.setIschick(ivSelect.isChecked());
                        calcCartPrice.setCart_ids(datum.getCart_id());
                        ivSelect.setTag(calcCartPrice);
                        allItem.add(ivSelect);
                        // Promotion boxes join AllItmeBoxes after the general rows, in build
                        // order, so the bulk loops cover every block.
                        AllItmeBoxes.add(ivSelect);
                        linearLayout.addView(inflate1);
                    }

                }

                llGood.addView(inflate);


            }
        }

    }

    // 更新底部的数据计算
    public void UpDataPrice(Calculation priceCalcEntity) {
        // A null result empties the total and greys the button. It leaves the discount line,
        // clickability and the insufficient label as they were.
        if (priceCalcEntity != null) {
            // Points are appended only when use_integral is not 0. For example, total_fee 99.00
            // with 200 points shows 合计:￥99.00+200积分; with 0 points just the amount shows.
            if (priceCalcEntity.getUse_integral() != 0) {
                String useIntegral = String.valueOf(priceCalcEntity.getUse_integral());
                totalfee.setText(String.format("合计:￥%s+%s积分", priceCalcEntity.getTotal_fee(), useIntegral));
            } else {
                totalfee.setText(String.format("合计:￥%s", priceCalcEntity.getTotal_fee()));
            }
            // 总优惠 显示的内容
            if (Double.parseDouble(priceCalcEntity.getDiscount_price()) > 0) {
                discount.setVisibility(View.VISIBLE);
                discount.setTextColor(0xFFFF697B);
                discount.setText(String.format("已优惠：￥%s", priceCalcEntity.getDiscount_price()));
            } else {
                discount.setVisibility(View.GONE);
            }

            // 注意逻辑问题 如果积分不能用 购物车变灰 可以用 购物车变红

            if (priceCalcEntity.getCan_integral() < 1) {
                BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
                BuyBtn.setClickable(false);
                insufficient.setVisibility(View.VISIBLE);
            } else {
                BuyBtn.setClickable(true);
                insufficient.setVisibility(View.GONE);
            }
        } else {
            totalfee.setText("");
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        }
    }

    /*计算*/
    public void Calculation(List<CalcCartPrice> cartPricesList) {
        My.input.backFocusedInput(this);
        // 先清空购物车里面的数组
        cart_idsList.clear();
        // Rebuilds the selection from scratch on every call. Only entries whose ischick is true
        // count, each cart id once, with the first entry's cart_num and goods id kept. Example:
        // [A(id 12, num 2, checked), A again, B(id 15, unchecked)] gives ids [12] and nums [2].
        cart_numsList.clear();
        good_idList.clear();
        for (int i = 0; i < cartPricesList.size(); i++) {
            CalcCartPrice calcCartPrice = cartPricesList.get(i);
            if (calcCartPrice.isIschick()) {
                String cart_ids = calcCartPrice.getCart_ids();
                String cart_num = calcCartPrice.getCart_num();
                String good_id = calcCartPrice.getGood_id();
                if (!cart_idsList.contains(cart_ids)) {
                    cart_idsList.add(cart_ids);
                    cart_numsList.add(cart_num);
                    good_idList.add(good_id);
                }
            }
        }
        // 判断是否是全部选择的按钮
        if (cart_idsList.size() == shoppingCartLis.getCart_num()) {
            cbCheckall.setChecked(true);
        } else {
            cbCheckall.setChecked(false);
        }
        // 右下角变成橙色状态表示开始购买
        if (cart_idsList.size() > 0) {
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
        } else {
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        }
        String checkAll = String.valueOf(cart_idsList.size());
        checkallTxtv.setText(String.format("已选(%s)", checkAll));
        // 列表转字符串会带方括号,过滤掉即可
        String cart_ids1 = cart_idsList.toString().replace("[", "").replace("]", "");
        String cart_num1 = cart_numsList.toString().replace("[", "").replace("]", "");
        good_id = good_idList.toString().replace("[", "").replace("]", "");
        cartId = cart_ids1;
        // 表示是购物车的结算 还是对于选择的快递的结算
        if (type.equals("1")) {
            persenter.requestMap.put("cart_ids", cart_ids1);
            persenter.requestMap.put("cart_num", cart_num1);
            showLoading();
            persenter.readShoppingCartCalculation();
        }
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        // No further page is fetched. The call only sets the empty-view image and ends the load
        // state.
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcLookGoods.finishLoad();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses initData, which resets the bottom bar and reloads the cart, then
        // ends the refresh state.
        initData();
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcLookGoods.finishLoad();
    }

    // 清空所选的参数
    public void UpDataParameters() {
        // Empties the three id lists and the presenter's shared request map, then hides loading.
        // CartPriceList and the row tags are left unchanged.
        cart_numsList.clear();
        cart_idsList.clear();
        good_idList.clear();
        persenter.requestMap.clear();
        hideLoading();
    }

    // 清除数据
    public void cleanData() {
        // Resets the bottom bar to the unselected state. If the select-all box was checked,
        // unchecking it runs its listener, which unchecks every row and calls Calculation.
        BuyBtn.setClickable(false);
        BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        // 已选中的数量
        checkallTxtv.setText(String.format("已选(%s)", 0));
        totalfee.setText("");
        discount.setText("");
        insufficient.setVisibility(View.GONE);
        cbCheckall.setChecked(false);
    }

    // 更新全选框的状态
    public void UpdataCbcheckAll() {
        // Select-all becomes true only when every row box is checked, and with no rows it stays
        // true. all_election is 0 around setChecked so the rows do not react, though the
        // select-all listener still runs if its state changes. Example: three boxes with one
        // unchecked give false.
        boolean isSelect = true;
        for (int i = 0; i < AllItmeBoxes.size(); i++) {
            if (!AllItmeBoxes.get(i).isChecked()) {
                isSelect = false;
            }
        }
        all_election = 0;
        cbCheckall.setChecked(isSelect);
        all_election = 1;

    }

}
