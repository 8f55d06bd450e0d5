/*
 * Drives a shopping-cart screen. It renders the cart's regular goods and its promotion groups as
 * rows inside a list header, tracks which rows are checked, and keeps a running total from the
 * presenter. The cart list arrives through ShowShopCartUpData and is rebuilt from scratch each
 * time. Each item's select box is tagged with a CalcCartPrice. Every selection or quantity change
 * funnels into selectGoodsChange and then Calculation, which sends the checked cart ids and counts
 * to the presenter. The priced result comes back through UpDataPrice. A header toggle switches
 * between checkout mode ("1") and manage mode ("2"), where delete and collect act on the same
 * selection.
 */
package com.velriro.pumeido.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.sharepreference.MAFSharePreferenceConfig;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.shoppingcart.LookGoodsAdapter;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CalcCartPrice;
import com.velriro.pumeido.model.Calculation;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.model.ShoppingCartList;
import com.velriro.pumeido.persenter.fragment.MainFragmentThreePersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.widget.popuwindow.TitleBottomPowuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  功能描述：购物车
 */

public class MainFragmentThree  extends BaseFragment<MainFragmentThree, MainFragmentThreePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvTitle;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flRightText;
    @BindView(R.id.tv_baseheader_right_text)
    TextView RightText;
    @BindView(R.id.rc_look_goods)
    SuperRefreshRecyclerView rcLookGoods;
    /**
     * Select-all box in the bottom bar. It is kept in step with topIvChoice by selectGoodsChange,
     * and checking it also checks every row in AllItmeBoxes.
     */
    @BindView(R.id.cb_checkall)
    public CheckBox bottomChoice;  //底部全选
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.btn_buy)
    Button BuyBtn;
    @BindView(R.id.insufficient)  //积分不足
            TextView insufficient;
    @BindView(R.id.price_display) //合计显示
            LinearLayout price_display;
    @BindView(R.id.shanchu_suoxuan)
    TextView shanchu_suoxuan;
    @BindView(R.id.change_collection)
    TextView change_collection;
    private View headerView;
    @BindView(R.id.base_header_framelayout)
    LinearLayout headerFrameLayout;

    @BindView(R.id.checkall_txtv)
    TextView checkallTxtv;//全选文本

    @BindView(R.id.rl_shopcar_bottom)
    RelativeLayout rlShopcarBottom;//底部表单

    @BindView(R.id.parent)
    RelativeLayout parent;//父容器
    @BindView(R.id.re_edit)
    RelativeLayout reEdit;
    /**
     * Select boxes of the rows currently rendered, in render order: regular goods first, then
     * promotion goods. Each box carries its row's CalcCartPrice as its tag. The list is cleared on
     * every cart refresh, so it never holds boxes from an earlier render.
     */
    private List<CheckBox> AllItmeBoxes=new ArrayList<>();; //所有商品的选择框
    private LookGoodsAdapter lookGoodsAdapter;

    private LinearLayout llGood;

    private MainActivity mainActivity;
    private MainFragmentThreePersenter persenter;
    /**
     * Scratch lists filled by Calculation in parallel order, one entry per checked and distinct
     * cart id. UpDataParameters empties them again, so they only hold data between a selection
     * change and the next parameter reset.
     */
    private List<String> cart_idsList = new ArrayList<>();
    private List<String> cart_numsList = new ArrayList<>();

    private List<String> good_idList = new ArrayList<>();

    /**
     * cartId and good_id are the comma-joined forms built by Calculation. Because they are plain
     * strings, they keep their values after UpDataParameters clears the lists. Checkout reads
     * cartId, and collect reads good_id.
     */
    private String cartId,good_id;
    /**
     * CalcCartPrice entries for every row whose box has been toggled, checked or not. Calculation
     * counts only entries flagged as checked. Replacement and lookup here go through
     * CalcCartPrice's equals.
     */
    private List<CalcCartPrice> CartPriceList=new ArrayList<>();
    public ShoppingCartList shoppingCartLis;
    /**
     * "1" is checkout mode, where selections trigger a price calculation. "2" is manage mode,
     * where Calculation only updates the local selection strings.
     */
    private String type="1";//1:结算 2:管理
    private int  allChoose=1;
    private List<LookSee> lookSees = new ArrayList<>();
    /**
     * Set while a group box is pushing its state onto every row, so each row's own listener
     * returns early instead of recalculating once per row.
     */
    private boolean isParentSelect = false;
    /**
     * Set while a row change is syncing the two group boxes, so their listeners return early
     * instead of re-toggling every row.
     */
    private boolean isParentChange  =false;
    /**
     * Group box of the regular-goods section. It is assigned only in addCommonGoodsView, and
     * selectGoodsChange reads it on every call.
     */
    private CheckBox topIvChoice;

    /**
     * Keeps the host as a MainActivity. The cast throws if the fragment is attached to any other
     * activity. Layout inflation and the cart-count refresh in UpDataParameters depend on this
     * field.
     */
    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_three,container,false);
        return rootView;
    }

    /**
     * Creates the presenter once and reuses it. Every request in this class goes through the
     * persenter field, which is assigned only here.
     */
    @Override
    protected MainFragmentThreePersenter createPresenter() {
        if (persenter == null) {
            persenter = new MainFragmentThreePersenter();
        }
        return persenter;
    }

    /**
     * Builds the static parts of the screen. The recycler shows the lookSees grid, two columns
     * wide. The cart itself lives in headerView, whose llGood container is filled by the add*View
     * methods. This fragment is registered for both refresh and load-more callbacks.
     */
    @Override
    protected void initView(View view) {
        showFragment();
        setVipView();
        rcLookGoods.setVisibility(View.VISIBLE);
        rlShopcarBottom.setVisibility(View.VISIBLE);
        BuyBtn.setText("结算");
        headerBack.setVisibility(View.GONE);
        // Inflated without a parent because the adapter adopts it as its header view. llGood must
        // be looked up before any cart data is rendered into it.
        headerView = mainActivity.getLayoutInflater().inflate(R.layout.fragment_main_three_header, null);
        llGood=(LinearLayout)headerView.findViewById(R.id.ll_good);
        rcLookGoods.stopLoadMore();
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like,lookSees);
        GridLayoutManager manager = new GridLayoutManager(mainActivity,2);
        rcLookGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        lookGoodsAdapter.addHeaderView(headerView);
        rcLookGoods.init(manager,lookGoodsAdapter,this,this,lookSees);
        BuyBtn.setOnClickListener(this);
        shanchu_suoxuan.setOnClickListener(this);
        change_collection.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        // The bottom box is a group box, so it passes a null number field. That null is what
        // routes selectGoodsChange into its select-all branch.
        bottomChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectGoodsChange(buttonView, isChecked, null);
            }
        });
    }

    /**
     * Shows the member-upgrade banner only for logged-in users whose stored level is 2. Logged-out
     * users return early and the banner keeps its layout visibility.
     */
    private void setVipView() {
        MAFSharePreferenceConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        if (userAppSharePrefence.getInt("isLogin",0)<=0){
            return;
        }
        // The stored level is a string, and parseInt throws if it is not numeric. A missing value
        // falls back to "0", which hides the banner.
        int level = Integer.parseInt(userAppSharePrefence.getString("level","0"));
        My.log("打印用户等级："+level);
        if (level!=2){
            rlVip.setVisibility(View.GONE);
        }else {
            rlVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the title and wires the right-header toggle between checkout and manage modes.
     */
    @Override
    public void  initData() {
        tvTitle.setText("购物车");
        RightText.setText("管理");
        flRightText.setVisibility(View.VISIBLE);
        flRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering manage mode hides the price block and the buy button and shows the edit
                // bar with delete. Leaving it reverses this. Both directions clear every
                // selection, so a selection made in one mode never carries into the other.
                if (type.equals("1")) {
                    RightText.setText("完成");
                    price_display.setVisibility(View.GONE);
                    reEdit.setVisibility(View.VISIBLE);
                    shanchu_suoxuan.setVisibility(View.VISIBLE);
                    BuyBtn.setVisibility(View.INVISIBLE);
                    // Unchecking the bottom box and then each row fires their listeners. That
                    // resets CartPriceList flags and reruns Calculation with the new type still
                    // unset, because type is reassigned only afterwards.
                    bottomChoice.setChecked(false);
                    type = "2";
                } else {
                    RightText.setText("管理");
                    price_display.setVisibility(View.VISIBLE);
                    reEdit.setVisibility(View.GONE);
                    shanchu_suoxuan.setVisibility(View.INVISIBLE);
                    BuyBtn.setVisibility(View.VISIBLE);
                    bottomChoice.setChecked(false);
                    type = "1";
                }
                for (int i = 0; i < AllItmeBoxes.size(); i++) {
                    AllItmeBoxes.get(i).setChecked(false);
                }
                totalfee.setText("");
                discount.setText("");
                insufficient.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the bottom bar buttons: checkout, VIP banner, collect and delete.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:{
                My.input.backFocusedInput(mainActivity);
                // The tag is written by Calculation: 0 when nothing is checked, 1 otherwise. It
                // stays null until the first calculation, so an untouched cart shows the "nothing
                // selected" toast.
                if(BuyBtn.getTag() != null && (Integer)BuyBtn.getTag()>0){
                    Bundle bundle=new Bundle();
                    bundle.putString("JUMP_STATE", "PLACE_ORDER");
                    // cartId is the joined id string, for example "12, 15", taken from the last
                    // Calculation.
                    bundle.putString("cart_id", cartId);
                    startActivity(FillOrderActivity.class,bundle);
                }else {
                    normalToast("未选择商品");
                }
                break;
            }
            case R.id.rl_vip:{
                startActivity(MemberUpgradedActivity.class,new Bundle());
                break;
            }
            case R.id.change_collection: //收藏
                // requestMap is shared by every request in this fragment, so it is cleared first
                // to drop keys left by quantity or price calls.
                persenter.requestMap.clear();
                // goods_ids is sent only when a selection has produced good_id. With nothing
                // selected, the collect request goes out with an empty map.
                if (!StringUtils.isEmpty(good_id)){
                    persenter.requestMap.put("goods_ids",StringUtils.isEmptyValue(good_id));
                }
                persenter.requestMap.toString();
                persenter.readShoppingCartCollect();
                break;
            case R.id.shanchu_suoxuan:
                // Delete sends cart_ids as a list, taken from cart_idsList as it stands at click
                // time. The bottom bar is then reset with cleanData, without waiting for the
                // response.
                Map<String, List<String>> body = new HashMap<>();
                cart_idsList.toString();
                body.put("cart_ids",cart_idsList);
                persenter.readShoppingCartDelete(body);
                cleanData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showFragment() {
        setImmersionBarTextDark(headerFrameLayout,true);
    }


    /**
     * Reloads the cart on every return to the screen and drops any previous selection. Totals, the
     * insufficient-points notice and all check states are cleared, and each row's CalcCartPrice is
     * unflagged.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // The request goes out before the rows below are reset. Those rows are the previous
        // render, and ShowShopCartUpData clears them when new data arrives.
        persenter.readShoppingCart();
        totalfee.setText("");
        discount.setText("");
        insufficient.setVisibility(View.GONE);
        bottomChoice.setChecked(false);
        // Each row's setChecked(false) fires selectGoodsChange, so Calculation may run once per
        // row here. The explicit setIschick(false) also covers rows whose box was already
        // unchecked and so fired no listener.
        for (int i = 0; i < AllItmeBoxes.size(); i++) {
            AllItmeBoxes.get(i).setChecked(false);
            ((CalcCartPrice)AllItmeBoxes.get(i).getTag()).setIschick(false);
        }
        // Clears the scratch lists and requestMap left by those calls and refreshes the host's
        // cart count.
        UpDataParameters();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the cart from a freshly loaded list. A null list only stops the refresh animation.
     */
    public void ShowShopCartUpData(ShoppingCartList shoppingCartLis){
        this.shoppingCartLis=shoppingCartLis;
        // Both lists are emptied before rendering because the add*View methods append to them.
        // Without this, boxes and prices from the last render would be counted again.
        AllItmeBoxes.clear();
        CartPriceList.clear();
        cleanData();
        if (shoppingCartLis!=null) {
            // The empty page is shown only when both the regular goods and the promotion groups
            // are empty. A cart with only promotion goods still renders.
            if (shoppingCartLis.getCart_list().getGoods().size() == 0 && shoppingCartLis.getPromList().size() == 0) {
                rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
                rcLookGoods.showEmpty();
            } else {
                rcLookGoods.hideEmpty();
                // Order matters: addCommonGoodsView clears llGood, so it must run before
                // addActivityGoodsView appends the promotion groups.
                addCommonGoodsView(shoppingCartLis);
                addActivityGoodsView(shoppingCartLis.getPromList());
                addGuessYouLikeView(shoppingCartLis.getLook_see());
            }
            shoppingCartLis.getInvalid_list().size();
            rcLookGoods.finishDataLoadAndCloseAnimal();
        }else {
            rcLookGoods.finishDataLoadAndCloseAnimal();
        }

    }
    TitleBottomPowuWindow titleBottomPowuWindow;
    private float curPosY;
    private float curPosX;
    private float mPosX;
    private float mPosY;

    /**
     * Renders the regular (non-promotion) goods as one card in llGood, with a group select box. It
     * adds each row's box to AllItmeBoxes and wires its quantity controls.
     */
    private void addCommonGoodsView(ShoppingCartList shoppingCartLis){
        ShoppingCartList.CartList cartList = shoppingCartLis.getCart_list();
        // A null cart list returns before clearing, leaving llGood as it was. An empty goods list
        // clears llGood and adds nothing.
        if (cartList != null) {
            llGood.removeAllViews();
        }else {
            return;
        }
        List<ShoppingCartList.CartList.CartGoods> goods = cartList.getGoods();
        if (goods.size() == 0) {
            return;
        }

        // One group card, with one inflated row per cart item added into its ll_itme_good
        // container.
        View view = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
        LinearLayout linearLayout=view.findViewById(R.id.ll_itme_good);
        ((TextView)view.findViewById(R.id.other_reduction)).setVisibility(View.VISIBLE);
        ((ImageView)view.findViewById(R.id.other_reduction_img)).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout=(RelativeLayout) view.findViewById(R.id.rl_general);
        relativeLayout.setVisibility(View.VISIBLE);
        TextView typeTxv=view.findViewById(R.id.type);
        typeTxv.setText(cartList.getType_value());
        typeTxv.setVisibility(View.GONE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        String title = cartList.getType_value();
        tvTitle.setText(title);
        TextView gotoit = view.findViewById(R.id.gotoit);
        gotoit.setText("其他满减");
        gotoit.setVisibility(View.GONE);
        ((ImageView)view.findViewById(R.id.gotoit_img)).setVisibility(View.GONE);
        TextView fullReduction = view.findViewById(R.id.full_reduction);
        String prom_title = cartList.getProm_title();

        // The promotion title chip appears only when the server sent a title. Tapping it opens a
        // bottom popup anchored on the parent container, built from getProm_title_data.
        if(TextUtils.isEmpty(prom_title)){
            fullReduction.setVisibility(View.GONE);
        }else{
            fullReduction.setVisibility(View.VISIBLE);
            fullReduction.setText(prom_title);
            fullReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleBottomPowuWindow = new TitleBottomPowuWindow(mainActivity, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
        }

        // A 10 px top margin separates this card from the header content above it.
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0,10,0,0);
        linearLayout.setLayoutParams(params1);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
        // Stored in a field because selectGoodsChange syncs it with bottomChoice. It also passes
        // null as the number field, marking it as a group box.
        topIvChoice = (CheckBox) view.findViewById(R.id.iv_choice);
        topIvChoice.setVisibility(View.VISIBLE);
        topIvChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectGoodsChange(buttonView, isChecked, null);
            }
        });
        gotoit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBottomPowuWindow = new TitleBottomPowuWindow(mainActivity, parent, cartList.getProm_title_data());
                titleBottomPowuWindow.showPowuWindow();
            }
        });
        if (goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                ShoppingCartList.CartList.CartGoods cartGoods = goods.get(i);
                 // Each row gets its own CalcCartPrice seeded from the cart item, and the row's
                 // box and listeners share this one object. Quantity changes and checks mutate it
                 // in place, which is how CartPriceList sees them.
                 CalcCartPrice calcCartPrice = new CalcCartPrice();
                 calcCartPrice.setCart_ids(cartGoods.getCart_id());
                 calcCartPrice.setCart_num(cartGoods.getGoods_num());
                 calcCartPrice.setGood_id(cartGoods.getGoods_id());
                 calcCartPrice.setIschick(false);

                // Rows are inflated against linearLayout for layout params but added only at the
                // end of the loop.
                View v = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, linearLayout, false);
                RelativeLayout layout=(RelativeLayout) v.findViewById(R.id.item_right);
                CheckBox ivSelect = (CheckBox) v.findViewById(R.id.iv_select);
                TextView tvInvalid = (TextView) v.findViewById(R.id.tv_invalid);
                ImageView ivPicture = (ImageView) v.findViewById(R.id.iv_picture);
                TextView tvSpecs = (TextView) v.findViewById(R.id.tv_specs);
                TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
                TextView tvTitlegood = (TextView) v.findViewById(R.id.tv_name);
                TextView tvCut = (TextView) v.findViewById(R.id.tv_cut);
                TextView tvIntegral = (TextView) v.findViewById(R.id.tv_integral);
                EditText tvNumber = (EditText) v.findViewById(R.id.tv_number);
                TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                // The box's view id becomes the numeric cart id, so cart ids must parse as int.
                // parseInt throws on anything else.
                ivSelect.setId(Integer.parseInt(cartGoods.getCart_id()));
                ivSelect.setTag(calcCartPrice);
                // The goods id rides on the row's tag so the touch handler can open that product's
                // details.
                layout.setTag(cartGoods.getGoods_id());

                // Purchase limit, minimum and stock are stored on the minus, plus and number
                // views. Each listener then reads its bounds from the view it receives rather than
                // from the loop variables.
                tvCut.setTag(R.id.buy_limit, Integer.valueOf(cartGoods.getBuy_limit()));
                tvCut.setTag(R.id.buy_min, Integer.valueOf(cartGoods.getBuy_least()));
                tvCut.setTag(R.id.store_count, Integer.valueOf(cartGoods.getStore_count()));
                tvAdd.setTag(R.id.buy_limit, Integer.valueOf(cartGoods.getBuy_limit()));
                tvAdd.setTag(R.id.buy_min, Integer.valueOf(cartGoods.getBuy_least()));
                tvAdd.setTag(R.id.store_count, Integer.valueOf(cartGoods.getStore_count()));
                tvNumber.setTag(R.id.buy_limit, Integer.valueOf(cartGoods.getBuy_limit()));
                tvNumber.setTag(R.id.buy_min, Integer.valueOf(cartGoods.getBuy_least()));
                tvNumber.setTag(R.id.store_count, Integer.valueOf(cartGoods.getStore_count()));

                tvInvalid.setVisibility(View.GONE);
                 // Records the touch-down point and the last move point in fields shared by every
                 // row. Returning true consumes the whole gesture, so the row receives the UP
                 // event.
                 layout.setOnTouchListener(new View.OnTouchListener() {
                     @Override
                     public boolean onTouch(View v, MotionEvent event) {
                         int action = event.getAction();
                         My.log("打印action： " + action);
                         switch (action) {
                             case MotionEvent.ACTION_DOWN:
                                 mPosX = event.getX();
                                 curPosX = mPosX;
                                 mPosY = event.getY();
                                 break;
                             case MotionEvent.ACTION_UP:
                                 float distance = Math.abs(curPosX - mPosX);
                                 if (Float.isNaN(distance)) {
                                     break;
                                 }
                                 if (Math.abs(distance) > 5) {
                                     My.log("右滑距离：" + distance);
                                 } else {
                                     //点击事件
                                     My.log("点击商品");
                                     Bundle bundle = new Bundle();
                                     bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                                     startActivity(GoodsDetailsActivity.class, bundle);
                                 }
                                 break;
                             case MotionEvent.ACTION_MOVE:
                                 curPosX = event.getX();
                                 curPosY = event.getY();
                                 break;
                             default:
                                 break;
                         }

                         return true;
                     }

                 });
                ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        selectGoodsChange(buttonView, isChecked, tvNumber);
                    }
                });
                if (!StringUtils.isEmpty(cartGoods.getSpec_key_name())) {
                    tvSpecs.setText(cartGoods.getSpec_key_name());
                } else {
                    tvSpecs.setText("");
                }
                // Price is shown only when both price and points are present. A points value of
                // exactly "0" shows cash only. Otherwise, for example price "59" and points "100",
                // the row reads "￥59" with "+100积分".
                if (!StringUtils.isEmpty(cartGoods.getExchange_price()) && !StringUtils.isEmpty(cartGoods.getExchange_integral())) {
                    if (cartGoods.getExchange_integral().equals("0")) {
                        tvIntegral.setVisibility(View.GONE);
                        tvPrice.setText(String.format("￥%s", cartGoods.getExchange_price()));
                    } else {
                        tvPrice.setText(String.format("￥%s", cartGoods.getExchange_price()));
                        tvIntegral.setText(String.format("+%s积分", cartGoods.getExchange_integral()));
                        tvIntegral.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvPrice.setText("");
                    tvIntegral.setVisibility(View.GONE);
                }
                String goodsName = cartGoods.getGoods_name();
                if (!StringUtils.isEmpty(goodsName)) {
                    tvTitlegood.setText(goodsName);
                }

                // The server quantity is written into the field before the input watcher is
                // attached below, so this initial value is not reported back as an edit.
                String inputCount = cartGoods.getGoods_num();
                tvNumber.setText(inputCount);
                String originalImg = cartGoods.getOriginal_img();
                // The image path is turned into a full address by APPConfig before Glide loads it
                // into the thumbnail.
                String imageUrl = APPConfig.getBaseRequest(originalImg);
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, imageUrl);
                // Shared outcome callback for the minus, plus and typed-number paths. back
                // receives the accepted quantity, while lessThan and moreThan only show a toast,
                // so a rejected number changes nothing.
                My.Result<Integer> result = new My.Result<Integer>() {
                    @Override
                    protected Integer initValue() {
                        return 0;
                    }

                    @Override
                    public void back(Integer dynamicNumber) {
                        super.back(dynamicNumber);
                        // The new count is written to three places: the CalcCartPrice used for
                        // totals, the cart model, and the visible field. This keeps them equal
                        // before the server call.
                        String temp = dynamicNumber+"";
                        calcCartPrice.setCart_num(temp);
                        cartGoods.setGoods_num(temp);
                        tvNumber.setText(temp);
                        // requestMap is cleared and filled with this cart's id and count. The map
                        // is not cleared afterwards, so these keys are still present when
                        // Calculation adds its own.
                        persenter.requestMap.clear();
                        persenter.requestMap.put("cart_id",calcCartPrice.getCart_ids());
                        persenter.requestMap.put("cart_num",calcCartPrice.getCart_num());
                        showLoading();
                        persenter.readRecommendAddCutToCart(persenter.requestMap, getContext(), new OnRequestSuccessListener() {
                            @Override
                            public void onRequestSuccess(String msg, String code, Object request) {
                                hideLoading();
                            }
                        }, new OnRequestFailListener() {
                            @Override
                            public void onReqeustFail(int errorCode, String msg) {
                                hideLoading();
                            }
                        });
                        // Totals are recalculated straight away from the locally updated counts,
                        // without waiting for the add/cut request to finish.
                        Calculation(CartPriceList);
                    }

                    @Override
                    public void lessThan(Integer buy_min) {
                        super.lessThan(buy_min);
                        ToastUtils.showNormalMessage("最小购买数量："+buy_min);
                    }

                    @Override
                    public void moreThan(Integer store_count) {
                        super.moreThan(store_count);
                        ToastUtils.showNormalMessage("商品数量已达限制");
                    }
                };
                // Typed input is checked as the user edits. An empty entry is treated as 0 and
                // then goes through the same bounds check as the buttons, with mode 3.
                My.input.checkInputAndBackClearStartWithZero(tvNumber, new My.Result<String>() {
                    @Override
                    protected String initValue() {
                        return "";
                    }

                    @Override
                    public void back(String s) {
                        super.back(s);
                        int inputNumber;
                        if (TextUtils.isEmpty(s)) s = "0";
                        inputNumber = Integer.parseInt(s);
                        //判断数量
                        int storeCount = (int) tvNumber.getTag(R.id.store_count);
                        int min = (int) tvNumber.getTag(R.id.buy_min);
                        My.handle.updateIncreaseOrDecreaseNumber(3, inputNumber, min,
                                storeCount, result);
                    }
                });
                // Minus and plus differ only in the mode passed (2 and 1). Both read the current
                // number, defaulting to 0 when unreadable, and let My.handle decide the new value.
                tvCut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int inputNumber = My.input.getInputNumber(tvNumber, 0);
                        // This local named min holds the stock count. It is passed in the same
                        // argument position as storeCount in the typed-input path, while the real
                        // minimum is read inline.
                        int min = (int)v.getTag(R.id.store_count);
                        My.handle.updateIncreaseOrDecreaseNumber(2, inputNumber, (int)v.getTag(R.id.buy_min),
                                min, result);
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int inputNumber = My.input.getInputNumber(tvNumber, 0);
                        int min = (int)v.getTag(R.id.store_count);
                        My.handle.updateIncreaseOrDecreaseNumber(1, inputNumber, (int)v.getTag(R.id.buy_min),
                                min, result);
                    }
                });
                // The box is registered for select-all and counting only after all its listeners
                // are attached.
                AllItmeBoxes.add(ivSelect);
                // The CalcCartPrice is refreshed and retagged. Its check flag is taken from the
                // box, which is still unchecked at this point on a fresh render.
                calcCartPrice.setGood_id(cartGoods.getGoods_id());
                calcCartPrice.setCart_num(cartGoods.getGoods_num());
                calcCartPrice.setIschick(ivSelect.isChecked());
                calcCartPrice.setCart_ids(cartGoods.getCart_id());
                ivSelect.setTag(calcCartPrice);

                    linearLayout.addView(v);
            }
        }
        // The card is added to llGood even when every row failed to render text, as long as the
        // goods list was non-empty.
        llGood.addView(view);
    }

    /**
     * Appends one card per promotion group after the regular goods. Each card has a type label, a
     * link to the promotion's list page, and its own goods rows. These rows join AllItmeBoxes and
     * CartPriceList handling just like regular rows.
     */
    private void addActivityGoodsView(List<ShoppingCartList.PromList> promLists) {

        if (promLists != null && promLists.size() > 0) {

            for (int i = 0; i < promLists.size(); i++) {
                ShoppingCartList.PromList promList = promLists.get(i);
                String  type;
                // Inflated against llGood for layout params only. The card is added to llGood at
                // the end of each group.
                View view = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
                view.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
                LinearLayout linearLayout=view.findViewById(R.id.ll_itme_good);
                TextView otherReduction=((TextView)view.findViewById(R.id.other_reduction));
                ImageView other_reduction_img=((ImageView)view.findViewById(R.id.other_reduction_img));
                ((TextView)view.findViewById(R.id.full_reduction)).setVisibility(View.GONE);
                otherReduction.setVisibility(View.GONE);
                other_reduction_img.setVisibility(View.GONE);
                LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0,10,0,0);
                linearLayout.setLayoutParams(params1);
                RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.rl_general);
                // Promotion cards hide their group box, so their rows are selected one by one or
                // through the bottom and top select-all boxes. Those boxes act on every row in
                // AllItmeBoxes.
                CheckBox ck=(CheckBox)view.findViewById(R.id.iv_choice);
                ck.setVisibility(View.GONE);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvType = (TextView) view.findViewById(R.id.type);
                TextView gotoit = (TextView) view.findViewById(R.id.gotoit);
                // The PromList rides on the link's tag, so the shared click listener reads the
                // group from the view rather than the loop variable. The view id becomes the
                // numeric prom id, and parseInt throws if it is not numeric.
                gotoit.setTag(promList);
                gotoit.setId(Integer.parseInt(promList.getProm_id()));
                gotoit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.PromList promList = (ShoppingCartList.PromList) v.getTag();
                        // Types 0 to 5 open the promotion list by PROM_ID. Type 6 opens the
                        // flash-sale list by TYPE, with no id. Any other type, such as 7, does
                        // nothing on tap.
                        switch (promList.getType()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                Bundle bundle = new Bundle();
                                bundle.putString("PROM_ID", promList.getProm_id());
                                bundle.putString("TITLE_NAME", promList.getType_value());
                                startActivity(PromotionGoodsListActivity.class, bundle);
                                break;
                            case 6:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("TITLE_NAME", promList.getType_value());
                                bundle1.putString("TYPE", "FLASHSALES");
                                startActivity(PromotionGoodsListActivity.class, bundle1);
                                break;
                        }
                    }
                });
                ImageView gotoitImg = (ImageView) view.findViewById(R.id.gotoit_img);
                layout.setVisibility(View.VISIBLE);
                // Label text by promotion type: 0 and 4 share the discount label. 1 is instant
                // reduction, 2 fixed price, 3 gift with purchase, 5 spend-and-save, 6 flash sale
                // and 7 group buy. Any unknown type shows an empty label.
                switch (promList.getType()) {
                    case 0:
                    case 4:
                        type="折扣";
                        break;
                    case 1:
                        type="立减";
                        break;
                    case 2:
                        type="固定";
                        break;
                    case 3:
                        type="满赠";
                        break;
                    case 5:
                        type="满减";
                        break;
                    case 6:
                        type="秒杀";
                        break;
                    case 7:
                        type="团购";
                        break;
                    default:
                        type="";
                        break;
                }
                tvType.setText(type);
                tvType.setVisibility(View.VISIBLE);
                gotoit.setText("前往专区");
                gotoit.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(promList.getType_value());
                // Each promotion row is built the same way as a regular row. The row's tag carries
                // the goods id, the box id is the numeric cart id, and the box tag is a fresh
                // CalcCartPrice seeded from the item.
                if (promList.getGoods().size() > 0) {
                    for (int a = 0; a < promList.getGoods().size(); a++) {
                        ShoppingCartList.PromList.PromGoods promGoods = (ShoppingCartList.PromList.PromGoods) promList.getGoods().get(a);
                        CalcCartPrice calcCartPrice = new CalcCartPrice();
                        calcCartPrice.setCart_ids(promGoods.getCart_id());
                        calcCartPrice.setCart_num(promGoods.getGoods_num());
                        calcCartPrice.setGood_id(promGoods.getGoods_id());
                        calcCartPrice.setIschick(false);
                        View v = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, linearLayout, false);
                        CheckBox ivSelect = (CheckBox) v.findViewById(R.id.iv_select);
                        RelativeLayout layout1=(RelativeLayout) v.findViewById(R.id.item_right);
                        layout1.setTag(promGoods.getGoods_id());
                        ivSelect.setId(Integer.parseInt(promGoods.getCart_id()));
                        ivSelect.setTag(calcCartPrice);
                        TextView tvInvalid = (TextView) v.findViewById(R.id.tv_invalid);
                        ImageView ivPicture = (ImageView) v.findViewById(R.id.iv_picture);
                        TextView tvSpecs = (TextView) v.findViewById(R.id.tv_specs);
                        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
                        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
                        TextView tvCut = (TextView) v.findViewById(R.id.tv_cut);
                        TextView tvIntegral = (TextView) v.findViewById(R.id.tv_integral);
                        EditText tvNumber = (EditText) v.findViewById(R.id.tv_number);
                        TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);

                        tvCut.setTag(R.id.buy_limit, promGoods.getBuy_limit());
                        tvCut.setTag(R.id.buy_min, Integer.valueOf(promGoods.getBuy_least()));
                        tvCut.setTag(R.id.store_count, Integer.valueOf(promGoods.getStore_count()));
                        tvAdd.setTag(R.id.buy_limit, promGoods.getBuy_limit());
                        tvAdd.setTag(R.id.buy_min, Integer.valueOf(promGoods.getBuy_least()));
                        tvAdd.setTag(R.id.store_count, Integer.valueOf(promGoods.getStore_count()));
                        tvNumber.setTag(R.id.buy_limit, promGoods.getBuy_limit());
                        tvNumber.setTag(R.id.buy_min, Integer.valueOf(promGoods.getBuy_least()));
                        tvNumber.setTag(R.id.store_count, Integer.valueOf(promGoods.getStore_count()));

                        tvInvalid.setVisibility(View.GONE);
                        // Promotion rows open goods details through a plain click listener rather
                        // than the touch handler used by regular rows.
                        layout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                                startActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                        ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                selectGoodsChange(buttonView, isChecked, tvNumber);
                            }
                        });
                        if (!StringUtils.isEmpty(promGoods.getSpec_key_name())) {
                            tvSpecs.setText(promGoods.getSpec_key_name());
                        } else {
                            tvSpecs.setText("");
                        }
                        if (!StringUtils.isEmpty(promGoods.getExchange_price()) && !StringUtils.isEmpty(promGoods.getExchange_integral())) {
                            if (promGoods.getExchange_integral().equals("0")) {
                                tvPrice.setText(String.format("￥%s", promGoods.getExchange_price()));
                                tvIntegral.setVisibility(View.GONE);
                            } else {
                                tvPrice.setText(String.format("￥%s", promGoods.getExchange_price()));
                                tvIntegral.setText(String.format("+%s积分", promGoods.getExchange_integral()));
                                tvIntegral.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvPrice.setText("");
                            tvIntegral.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(promGoods.getGoods_name())) {
                            tvName.setText(promGoods.getGoods_name());
                        }
                        tvNumber.setText(promGoods.getGoods_num());
                        String originalImg = promGoods.getOriginal_img();
                        String imageUrl = APPConfig.getBaseRequest(originalImg);
                        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, imageUrl);
                        // Same quantity flow as regular rows: update the CalcCartPrice, model and
                        // field, send the add/cut request with this cart's id and count, then
                        // recalculate immediately.
                        My.Result<Integer> result = new My.Result<Integer>() {
                            @Override
                            protected Integer initValue() {
                                return 0;
                            }

                            @Override
                            public void back(Integer dynamicNumber) {
                                super.back(dynamicNumber);
                                String temp = dynamicNumber + "";
                                calcCartPrice.setCart_num(temp);
                                promGoods.setGoods_num(temp);
                                tvNumber.setText(temp);
                                persenter.requestMap.clear();
                                persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                                persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                                showLoading();
                                persenter.readRecommendAddCutToCart(persenter.requestMap, getContext(), new OnRequestSuccessListener() {
                                    @Override
                                    public void onRequestSuccess(String msg, String code, Object request) {
                                        hideLoading();
                                    }
                                }, new OnRequestFailListener() {
                                    @Override
                                    public void onReqeustFail(int errorCode, String msg) {
                                        hideLoading();
                                    }
                                });
                                Calculation(CartPriceList);
                            }

                            @Override
                            public void lessThan(Integer buy_min) {
                                super.lessThan(buy_min);
                                ToastUtils.showNormalMessage("最小购买数量："+buy_min);
                            }

                            @Override
                            public void moreThan(Integer store_count) {
                                super.moreThan(store_count);
                                ToastUtils.showNormalMessage("商品数量已达限制");
                            }
                        };

                        // Typed quantities are bounded by the row's own stock and minimum tags. An
                        // empty entry counts as 0.
                        My.input.checkInputAndBackClearStartWithZero(tvNumber, new My.Result<String>() {
                            @Override
                            protected String initValue() {
                                return "";
                            }

                            @Override
                            public void back(String s) {
                                super.back(s);
                                int inputNumber;
                                if (TextUtils.isEmpty(s)) s = "0";
                                inputNumber = Integer.parseInt(s);
                                //判断数量
                                int storeCount = (int)tvNumber.getTag(R.id.store_count);
                                int min = (int)tvNumber.getTag(R.id.buy_min);
                                My.handle.updateIncreaseOrDecreaseNumber(3, inputNumber, min,
                                        storeCount, result);
                            }
                        });
                        tvCut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int inputNumber = My.input.getInputNumber(tvNumber, 0);
                                int min = (int)v.getTag(R.id.store_count);
                                My.handle.updateIncreaseOrDecreaseNumber(2, inputNumber, (int)v.getTag(R.id.buy_min),
                                        min, result);
                            }
                        });
                        tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int inputNumber = My.input.getInputNumber(tvNumber, 0);
                                int min = (int)v.getTag(R.id.store_count);
                                My.handle.updateIncreaseOrDecreaseNumber(1, inputNumber, (int)v.getTag(R.id.buy_min),
                                        min, result);
                            }
                        });

                        // The tag is reset to the same CalcCartPrice, now flagged from the box,
                        // before the box joins AllItmeBoxes.
                        calcCartPrice.setGood_id(promGoods.getGoods_id());
                        calcCartPrice.setCart_num(promGoods.getGoods_num());
                        calcCartPrice.setIschick(ivSelect.isChecked());
                        calcCartPrice.setCart_ids(promGoods.getCart_id());
                        ivSelect.setTag(calcCartPrice);
                        AllItmeBoxes.add(ivSelect);
                        linearLayout.addView(v);
                    }
                }
                // The group card is added even if its goods list is empty, so an empty promotion
                // still shows its header and link.
                llGood.addView(view);
            }
        }
    }
    /**
     * Central check-state handler for group and row boxes. A null tvNumber marks a group box (top
     * or bottom select-all). A non-null one marks a single row, whose field supplies the current
     * quantity. The two flags stop each path from re-entering the other, and every call that gets
     * through ends in Calculation.
     */
    private void selectGoodsChange(CompoundButton buttonView, boolean isChecked, TextView tvNumber) {
        if (tvNumber == null) {
            // Stops recursion: when this group box mirrors the other one, both already hold the
            // new state, so the nested call just clears the flag and returns.
            if (isChecked == bottomChoice.isChecked() && topIvChoice != null && isChecked == topIvChoice.isChecked()) {
                this.isParentChange = false;
                return;
            }
            // A row change is currently syncing the group boxes, so the rows must not be toggled
            // back.
            if (this.isParentChange) {
                return;
            }
            // Mirrors the other group box. Its listener re-enters here and returns at the check
            // above, because both boxes now match.
            if (topIvChoice == buttonView) {
                this.isParentChange = false;
                bottomChoice.setChecked(isChecked);
            } else if (bottomChoice == buttonView) {
                this.isParentChange = false;
                if (topIvChoice != null) topIvChoice.setChecked(isChecked);
            }
            // Clears the scratch lists and requestMap before rows are rewritten, so Calculation
            // below starts from empty lists.
            UpDataParameters();
            // While this flag is set, each row's listener returns early. The loop updates
            // CartPriceList itself, so there is one Calculation for the whole batch.
            this.isParentSelect =true;
            for (int a = 0; a < AllItmeBoxes.size(); a++) {
                CheckBox ck = AllItmeBoxes.get(a);
                // Example: three rows with bottom checked. All three boxes and their CalcCartPrice
                // flags become true, and each entry is added to or replaced in CartPriceList.
                ck.setChecked(isChecked);
                CalcCartPrice calcCartPrice = (CalcCartPrice) ck.getTag();
                calcCartPrice.setIschick(isChecked);
                if (CartPriceList.contains(calcCartPrice)) {
                   int indexOf = CartPriceList.indexOf(calcCartPrice);
                   CartPriceList.set(indexOf,calcCartPrice);
                }else {
                    CartPriceList.add(calcCartPrice);
                }
            }
            this.isParentSelect =false;
        } else {
            // A row being unchecked while both group boxes are checked clears both flags. This
            // lets the row's change through even if a batch flag was left set.
            if (bottomChoice.isChecked() && (topIvChoice == null || topIvChoice.isChecked()) && !isChecked) {
                isParentSelect = false;
                this.isParentChange = false;
            }
            // Set only during a group box's batch, which updates CartPriceList directly.
            if (this.isParentSelect) return;
            CalcCartPrice calcCartPrice = (CalcCartPrice) buttonView.getTag();
            // The quantity is taken from the row's field at the moment of the check; Calculation
            // sends a count still being typed to the server before pricing it.
            calcCartPrice.setCart_num(tvNumber.getText().toString());
            calcCartPrice.setIschick(isChecked);
            if (CartPriceList.contains(calcCartPrice)) {
                int indexOf = CartPriceList.indexOf(calcCartPrice);
                CartPriceList.set(indexOf,calcCartPrice);
            } else {
                CartPriceList.add(calcCartPrice);
            }
            // Counts checked entries in CartPriceList. Only rows that have been toggled at least
            // once are in that list.
            int countCheckBox = 0;
            for (int i = 0; i < CartPriceList.size(); i++) {
                if (CartPriceList.get(i).isIschick()) {
                    countCheckBox++;
                }
            }
            // Example: three rows, two already checked, then the third is checked. The count is 3,
            // which equals AllItmeBoxes' size, so isAll is true. Since bottom is false, both group
            // boxes are set to the row's new state.
            boolean isAll = countCheckBox == AllItmeBoxes.size();
            if (isAll != bottomChoice.isChecked()) {
                // Raised around the two setChecked calls so the group listeners return early
                // instead of re-toggling every row. Lowered right after.
                this.isParentChange = true;
                bottomChoice.setChecked(isChecked);
                if (topIvChoice != null) topIvChoice.setChecked(isChecked);
                this.isParentChange = false;
            }
        }
        // Runs for both paths, including the group path after its batch, so the bottom bar always
        // reflects CartPriceList.
        Calculation(CartPriceList);
    }

    private void addInvalidGoodsView(List<ShoppingCartList.InvalidList> invalidList) {
        if (invalidList != null && invalidList.size() > 0) {
            View view = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
            LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.ll_itme_good);
            view.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0,15,0,0);
            view.setLayoutParams(params1);
            RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.rl_general);
            CheckBox ck=(CheckBox)view.findViewById(R.id.iv_choice);
            ck.setVisibility(View.GONE);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText("失效商品");
            if (invalidList.size() > 0) {
                for (int i = 0; i < invalidList.size(); i++) {
                    View v = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, linearLayout, false);
                    ImageView ivSelect = (ImageView) v.findViewById(R.id.iv_select);
                    TextView tvInvalid = (TextView) v.findViewById(R.id.tv_invalid);
                    ImageView ivPicture = (ImageView) v.findViewById(R.id.iv_picture);
                    TextView tvSpecs = (TextView) v.findViewById(R.id.tv_specs);
                    TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
                    TextView tvCut = (TextView) v.findViewById(R.id.tv_cut);
                    TextView tvIntegral = (TextView) v.findViewById(R.id.tv_integral);
                    TextView tvNumber = (TextView) v.findViewById(R.id.tv_number);
                    TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                    TextView tvTitlegood = (TextView) v.findViewById(R.id.tv_title);
                    tvNumber.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvCut.setVisibility(View.GONE);
                    tvIntegral.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);
                    tvInvalid.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(invalidList.get(i).getSpec_key_name())) {
                        tvSpecs.setText(invalidList.get(i).getSpec_key_name());
                    } else {
                        tvSpecs.setText("");
                    }
                    if (StringUtils.isEmpty(invalidList.get(i).getGoods_name()))
                        tvTitlegood.setText(invalidList.get(i).getGoods_name());
                    String originalImg = invalidList.get(i).getOriginal_img();
                    String imageUrl = APPConfig.getBaseRequest(originalImg);
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, imageUrl);
                    linearLayout.addView(v);
                }
            }
            llGood.addView(view);

        }
    }



    private void addGuessYouLikeView(List<LookSee> lookSees) {
    }

    /**
     * There is no paging here: load-more only swaps the empty-page image and closes the loading
     * footer.
     */
    @Override
    public void onLoadMore() {
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        rcLookGoods.finishLoad();
    }

    /**
     * Resets the bottom bar and requests the cart again. The refresh indicator is closed at once,
     * and the list is redrawn later by ShowShopCartUpData.
     */
    @Override
    public void onRefresh() {
        cleanData();
        persenter.readShoppingCart();
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        rcLookGoods.finishLoad();
    }

    /**
     * Shows the priced result for the current selection, or clears the total when calculation is
     * null. Either path ends in UpDataParameters.
     */
    public void UpDataPrice(Calculation calculation) {
        if (calculation != null) {
            // Points are appended only when use_integral is non-zero. For example, total "120.00"
            // with 300 points reads "合计:￥120.00+300积分".
            if (calculation.getUse_integral() != 0) {
                String jifen=String.valueOf(calculation.getUse_integral());
                totalfee.setText(String.format("合计:￥%s+%s积分", calculation.getTotal_fee(),jifen));
            } else {
                totalfee.setText(String.format("合计:￥%s", calculation.getTotal_fee()));
            }
            // The discount line shows only for a positive amount. parseDouble throws if the amount
            // is null or not numeric.
            if(Double.parseDouble(calculation.getDiscount_price())>0){
                discount.setVisibility(View.VISIBLE);
                discount.setTextColor(0xFFFF697B);//字体颜色
                discount.setText(String.format("已优惠：￥%s", calculation.getDiscount_price()));
            }else {
                discount.setVisibility(View.GONE);
            }


            // When can_integral is below 1, the buy button is greyed and made unclickable, and the
            // insufficient-points notice is shown. Otherwise it is made clickable and the notice
            // hidden. The button colour in that case stays as Calculation set it.
            if (calculation.getCan_integral() < 1) {
                BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
                BuyBtn.setClickable(false);
                insufficient.setVisibility(View.VISIBLE);
            } else {
                BuyBtn.setClickable(true);
                insufficient.setVisibility(View.GONE);
            }
        }else{
            // A null result clears the total and greys the button, but leaves its clickable state
            // and the discount text as they were.
            totalfee.setText("");
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        }
        // Clears the scratch lists and requestMap now that the result has been shown, and
        // refreshes the host's cart count.
        UpDataParameters();
    }

    /**
     * Turns the checked CalcCartPrice entries into comma-joined ids and counts. It updates the buy
     * button and the selected-count label. In checkout mode it also asks the presenter to price
     * the selection.
     */
    private void Calculation(List<CalcCartPrice> mdata_list) {
        My.input.backFocusedInput(mainActivity);
        // Rebuilt from scratch each time, so the lists describe only the current selection.
        cart_idsList.clear();
        cart_numsList.clear();
        good_idList.clear();
        //循环选择数据
        for (int i = 0; i < mdata_list.size(); i++) {
            CalcCartPrice calcCartPrice = mdata_list.get(i);
            if (calcCartPrice.isIschick()) {
                String cart_ids = calcCartPrice.getCart_ids();
                String cart_num = calcCartPrice.getCart_num();
                String good_id = calcCartPrice.getGood_id();
                // Duplicate cart ids are skipped. The three lists stay aligned because all three
                // are appended together or not at all.
                if(!cart_idsList.contains(cart_ids)) {
                    cart_idsList.add(cart_ids);
                    cart_numsList.add(cart_num);
                    good_idList.add(good_id);
                }
            }
        }
        // Button colour follows whether anything is checked. The branch below repeats this and
        // also sets the tag that the checkout click reads.
        if(cart_idsList.size() > 0){
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
        }else{
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        }
        // For example, two checked rows give "已选(2)" and tag 1. None gives "已选(0)", tag 0 and the
        // grey button.
        String num = String.valueOf(cart_idsList.size());
        if(num.equals("0")){
            BuyBtn.setTag(0);
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
            checkallTxtv.setText(String.format("已选(%s)", num));
        }else{
            BuyBtn.setTag(1);
            BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
            checkallTxtv.setText(String.format("已选(%s)", num));
        }
        // The list's string form is stripped of brackets, so ids 12 and 15 become "12, 15", with a
        // comma and a space between items. The same applies to counts and goods ids.
        String cart_ids = cart_idsList.toString().replace("[", "").replace("]", "");
        String cart_num = cart_numsList.toString().replace("[", "").replace("]", "");
        good_id=good_idList.toString().replace("[", "").replace("]", "");
        // cartId and good_id are kept in fields for checkout and collect. They survive
        // UpDataParameters, which clears only the lists.
        cartId = cart_ids;
        // Only checkout mode sends a price request. In manage mode the selection just feeds delete
        // and collect. Keys from earlier calls, such as a quantity change's cart_id, may still be
        // in requestMap here.
        if (type.equals("1")) {
            persenter.requestMap.put("cart_ids", cart_ids);
            persenter.requestMap.put("cart_num", cart_num);
            showLoading();
            persenter.readShoppingCartCalculation();
        }
    }

    /**
     * Resets the per-request state after a selection round. It refreshes the cart count through
     * the host activity's presenter, empties the three scratch lists and the shared requestMap,
     * and hides the loading indicator.
     */
    public void UpDataParameters(){
        // Needs mainActivity from onAttachToContext, so it must not run before the fragment is
        // attached.
        mainActivity.persenter.readRecommendGetCartNum();
        cart_numsList.clear();
        cart_idsList.clear();
        good_idList.clear();
        // Clearing requestMap means any later request must refill every key it needs.
        persenter.requestMap.clear();
        hideLoading();
    }
    /**
     * Puts the bottom bar into its empty state: button greyed and unclickable, count 0, totals and
     * notice cleared. Unchecking the bottom box also fires its listener, which can clear every
     * row's selection.
     */
    public  void  cleanData(){
        BuyBtn.setClickable(false);
        BuyBtn.setBackground(getResources().getDrawable(R.drawable.shape_semicircle1_solid_ff999999));
        checkallTxtv.setText(String.format("已选(%s)", 0));
        totalfee.setText("");
        discount.setText("");
        insufficient.setVisibility(View.GONE);
        bottomChoice.setChecked(false);
    }
}
