/*
 * Shows one product's detail page. onCreate reads a goods id, an item id and a type tag from the
 * launching Intent, and initData asks the presenter for the product, the cart count and a "guess
 * you like" list. The presenter reports back through the public methods readRecommendUpData,
 * UpdataNumber, UpDataShare, UpDataShowRecommender and UpdataTost, so those are where network
 * results enter this screen. readRecommendUpData spreads the goods JSON over the banner, price
 * rows, tabs, coupons, promotions, specs, detail images and the group or seckill bar. Most
 * requests share the presenter's single requestMap, so a key put by one request is still sent with
 * later ones until something clears it. Taps open bottom popup windows or other activities, and a
 * scroll listener fades the header in and reveals the detail images.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.GuessYouLike1Adapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.OnFileDownListener;
import com.velriro.pumeido.model.Coupon;
import com.velriro.pumeido.model.HomeBannerBeen;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.model.Nature;
import com.velriro.pumeido.model.PopProtocol;
import com.velriro.pumeido.model.Promotion;
import com.velriro.pumeido.model.ShareBeen;
import com.velriro.pumeido.model.Spec;
import com.velriro.pumeido.model.SpecPrice;
import com.velriro.pumeido.model.TabsBeen;
import com.velriro.pumeido.persenter.homepage.GoodsDetailsPersenter;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.ShopingCartActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.RecommenderNumberActivity;
import com.velriro.pumeido.ui.widget.NetworkImageHolderViewGoodsDetail;
import com.velriro.pumeido.ui.widget.popuwindow.CouponBottomPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.GoldenCardApplyPopuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.PromotionBottomPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.RecommenderPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.ShareBottomPowuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.SpecBottomPowuWindow;
import com.velriro.pumeido.utils.FileSDCardUtil;
import com.velriro.pumeido.utils.HttpDownFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsActivity, GoodsDetailsPersenter> implements View.OnClickListener {

    @BindView(R.id.base_header_framelayout)
    LinearLayout base_header_framelayout;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_activity_main_shopping_carts_number)
    TextView tvActivityMainShoppingCartsNumber;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.convenitenbanner)
    ConvenientBanner convenitenbanner;
    @BindView(R.id.tab_contont)
    LinearLayout tabContont;
    @BindView(R.id.deputy_title)
    TextView deputyTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.rl_specs)
    RelativeLayout rlSpecs;
    @BindView(R.id.header_back)
    RelativeLayout HeaderBack;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.fl_baseheader)
    FrameLayout fl_baseheader;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_good_details)
    LinearLayout llGoodDetails;
    @BindView(R.id.tv_pull_up)
    TextView tvPullUp;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;
    @BindView(R.id.kuaisu)
    TextView kuaisu;
    @BindView(R.id.wuyou)
    TextView wuyou;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.collection)
    CheckBox collection;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.tv_pv1)
    TextView tvPv1;
    @BindView(R.id.tv_pv2)
    TextView tvPv2;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.group_price)
    TextView GroupPrice;
    @BindView(R.id.group_differ)
    TextView GroupDiffer;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.group_original)
    TextView GroupOriginal;
    @BindView(R.id.cluster_number)
    TextView ClusterNumber;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.ll_guess_like)
    LinearLayout llGuessLike;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.tv_tabs_one)
    TextView tvTabsOne;
    @BindView(R.id.tv_tabs_two)
    TextView tvTabsTwo;
    @BindView(R.id.tv_tabs_three)
    TextView tvTabsThree;
    @BindView(R.id.good_information)
    LinearLayout good_information;
    @BindView(R.id.spec_information)
    LinearLayout spec_information;

    @BindView(R.id.ll_shopping_cart)
    RelativeLayout llShoppingCart;
    @BindView(R.id.information)
    ImageView Information;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    /**
     * GOODS_ID, ITEM_ID and TYPE_KEY are the Bundle keys read in onCreate. GROUP and SECKILL are
     * TYPE_KEY values matched in checkType, and MEMBERUPGRADED is matched in initData.
     */
    public static final String GOODS_ID = "GOODS_ID";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String ICON_TYPE = "TYPE";
    public static final String PROMOTION = "PROMOTION";
    public static final String OVERSEAS = "OVERSEAS";
    public static final String GROUP = "GROUP_BUYING";
    public static final String SECKILL = "SECKILL";
    public static final String SUIT = "SUIT";
    /**
     * initData compares the type with equals, so a caller must pass this exact constant for the
     * member-upgrade popup to appear.
     */
    public static final String MEMBERUPGRADED = " MEMBERUPGRADED";
    /**
     * gallerys is the same list object handed to the banner in BannerSet. BannerUpdata clears and
     * refills it in place and then calls notifyDataSetChanged, so it must never be replaced by a
     * new list.
     */
    List<HomeBannerBeen> banners = new ArrayList<>();
    List<String> gallerys = new ArrayList<>();

    /**
     * Created lazily in createPresenter and then reused for every request, so its requestMap holds
     * state that persists between calls.
     */
    GoodsDetailsPersenter mpersenter;
    String goodID;
    String itemID;
    String type;
    /**
     * Read once in onCreate, for the share sheet; the login check in onClick reads the current
     * login instead.
     */
    private LoginUserBean loginUserBean;


    /**
     * The spec, coupon, promotion and share popups are built fresh each time they open.
     * recommenderpop and popuWindow are built once and then reused.
     */
    ShareBottomPowuWindow sharepopuwindow;
    SpecBottomPowuWindow specBottomPowuWindow;
    CouponBottomPowuWindow couponPowuWindow;
    PromotionBottomPowuWindow promotionPowuWindow;
    RecommenderPowuWindow recommenderpop;
    /**
     * specs is filled only when the spec price object exists and one of its values equals 0_0, so
     * it can stay null.
     */
    List<Spec> specs;
    List<Promotion> promotions;
    List<Coupon> coupons;
    List<SpecPrice> SpecPrices;
    /**
     * Replaced by readRecommendUpData before UpDataTabs reads it. The empty starting list makes an
     * early UpDataTabs call hide all tabs.
     */
    List<TabsBeen> tabs = new ArrayList<>();
    GuessYouLike1Adapter lookGoodsAdapter;
    List<LookSee> lookSees;
    Nature nature;

    /**
     * Raw goods object from the last product response. It is null until the first response
     * arrives, which is why the spec, cart and buy taps check it first; UpDataShare reads fields
     * from it directly.
     */
    JSONObject goods;
    /**
     * Detail image entries from the product response. They stay null until the response arrives,
     * and both the scroll listener and the pull-up tap check for that.
     */
    JSONArray ContentImagesList;
    String share_goods_image;

    /**
     * Set from is_enshrine, and fastjson's getIntValue yields 0 when the key is missing. The
     * collection tap sends status 1 when this is 0 and status 0 otherwise.
     */
    int isEnshrine;
    /**
     * Id of the first coupon from the product response. It is set to an empty string when the
     * coupon row is tapped and there are no coupons.
     */
    String CouponId;
    GoldenCardApplyPopuWindow popuWindow = null;

    /**
     * Gives the scroll offset where the detail images begin, found by summing the heights of the
     * four sections above them. Measuring with UNSPECIFIED lets each section report its full
     * wanted height, not a size clipped by its parent. For example, a banner of 750 plus info 400,
     * spec 200 and guess-like 600 gives 1950, so the details tab scrolls to y = 1950.
     */
    public int getJumpHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //重新测量
        convenitenbanner.measure(w, h);
        good_information.measure(w, h);
        spec_information.measure(w, h);
        llGuessLike.measure(w, h);
        return convenitenbanner.getMeasuredHeight() + good_information.getMeasuredHeight() + spec_information.getMeasuredHeight() + llGuessLike.getMeasuredHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the Intent carries no extras, so every launch must supply a
        // Bundle. A key that is missing just leaves its field null.
        Bundle bundle = getIntent().getExtras();
        goodID = bundle.getString(GOODS_ID);
        itemID = bundle.getString(ITEM_ID);
        type = bundle.getString(TYPE_KEY);
        loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();

        init();
        // mutate gives each view its own drawable state, so the alpha of 80 out of 255 (about 31%
        // opaque) does not leak to other views that use the same background resource.
        tabContont.getBackground().mutate().setAlpha(80);
        HeaderBack.getBackground().mutate().setAlpha(80);
        setImmersionBarTextDark(frameHeaderLayout, true);
        // ivShare gets its click listener only here. tvPullUp is registered again in initView, and
        // because setOnClickListener replaces the earlier listener, the view keeps just one.
        tvPullUp.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected GoodsDetailsPersenter createPresenter() {
        // Returns the same instance on later calls, so mpersenter and the base class always share
        // one presenter.
        if (mpersenter == null) {
            mpersenter = new GoodsDetailsPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        // checkType runs before any data arrives, so the price area first shows a layout based on
        // the type tag alone. BannerSet attaches the still-empty gallerys list so that
        // BannerUpdata can refresh it later.
        checkType();
        AlphaSet();
        BannerSet();
        rlSpecs.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        rlPromotion.setOnClickListener(this);
        tvPullUp.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llShoppingCart.setOnClickListener(this);
        tvAddToCart.setOnClickListener(this);
        tvPurchase.setOnClickListener(this);
        llInformation.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
    }

    /**
     * First hides the group bar and both price texts, then shows what the type calls for. GROUP
     * shows the bar with shopping_bg, SECKILL shows the bar with threat_bg, and any other or empty
     * type shows the plain price and original price. readRecommendUpData may later override this
     * when the nature field is an array.
     */
    private void checkType() {
        rlGroup.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvOriginalPrice.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(type)) {
            // A switch on a String throws on null, so the switch sits behind the emptiness check
            // above.
            switch (type) {
                case GROUP:
                    rlGroup.setVisibility(View.VISIBLE);
                    rlGroup.setBackground(getResources().getDrawable(R.drawable.shopping_bg));
                    break;
                case SECKILL:
                    rlGroup.setVisibility(View.VISIBLE);
                    rlGroup.setBackground(getResources().getDrawable(R.drawable.threat_bg));
                    break;
                default:
                    tvPrice.setVisibility(View.VISIBLE);
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            rlGroup.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
    }

    private void CollectSet() {
        // This listener runs on every change of the checked state, including changes made by code,
        // and sends status 1 for checked and 0 for unchecked. The server message is shown as a
        // toast whether the request succeeds or fails.
        collection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // requestMap is not cleared here, so keys left by earlier requests, such as
                    // goods_id, go out with this request too.
                    mpersenter.requestMap.put("status", "1");
                } else {
                    mpersenter.requestMap.put("status", "0");
                }
                mpersenter.requestMap.put("goods_ids", goodID);
                mpersenter.readRecommendAjaxCollect(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String resultCode, String message, Object data) {
                        normalToast(message);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorCode, String message) {
                        normalToast(message);
                    }
                });
            }
        });
    }

    /**
     * NewApi is suppressed because View.setOnScrollChangeListener exists only from API 23.
     */
    @SuppressLint("NewApi")
    private void AlphaSet() {
        // The header starts fully transparent and becomes opaque as the page scrolls.
        base_header_framelayout.getBackground().setAlpha(0);
        nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int h, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = nestedscrollview.getChildAt(0);
                // The alpha follows scrollY and stops at 255: a scrollY of 100 gives alpha 100,
                // and 400 gives 255, so the header is fully opaque after 255 px.
                int ii = scrollY >= 255 ? 255 : scrollY;
                base_header_framelayout.getBackground().setAlpha(ii);
                // The bottom is reached when the visible window's lower edge meets the content's
                // end. For example, content 3000, viewport 1800 and scrollY 1200 gives 3000 <=
                // 3000.
                if (contentView.getHeight() <= nestedscrollview.getHeight() + scrollY) {//滑到底部去了
                    llGoodDetails.setVisibility(View.VISIBLE);
                    // Hides the pull-up prompt only once detail images exist, so the prompt stays
                    // until the product response has arrived.
                    if (ContentImagesList != null && tvPullUp.getVisibility() == View.VISIBLE) {
                        tvPullUp.setVisibility(View.GONE);
                    }
                } else if (scrollY == 0) {
                    tvPullUp.setVisibility(View.VISIBLE);
                    llGoodDetails.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The cart count is requested on every load; its result comes back through UpdataNumber.
        mpersenter.readRecommendGetCartNum();
        if (!StringUtils.isEmpty(goodID)) {
            // These keys go into the shared requestMap, which is then passed to
            // readShoppingGuessLike below as well.
            mpersenter.requestMap.put("goods_id", goodID);
            if (!StringUtils.isEmpty(itemID)) {
                mpersenter.requestMap.put("item_id", itemID);
            }
            mpersenter.readRecommend();
        }
        mpersenter.readShoppingGuessLike(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String message, Object data) {
                data.toString();
                // Parses the list with fastjson. Whether the section is visible depends only on
                // whether the list is empty.
                lookSees = JSONObject.parseArray(data.toString(), LookSee.class);
                if (lookSees.size() > 0) {
                    llGuessLike.setVisibility(View.VISIBLE);
                } else {
                    llGuessLike.setVisibility(View.GONE);
                }
                // A three-column grid. The adapter and layout manager are rebuilt on each
                // successful response.
                GridLayoutManager gridManager = new GridLayoutManager(GoodsDetailsActivity.this, 3);
                lookGoodsAdapter = new GuessYouLike1Adapter(R.layout.itme_guess_you_like, lookSees);
                lookGoodsAdapter.setParentOnClickClickListener(new GuessYouLike1Adapter.ParentOnClickClickListener() {
                    @Override
                    public void onClick(String goodsId) {
                        Bundle bundle = new Bundle();
                        bundle.putString(GOODS_ID, goodsId);
                        startActivity(GoodsDetailsActivity.class, bundle);
                    }
                });
                rvGuessLike.setLayoutManager(gridManager);
                rvGuessLike.setAdapter(lookGoodsAdapter);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String message) {

            }
        });

        // The member-upgrade popup appears only when a type is given, the current user's level is
        // "1" and the type equals MEMBERUPGRADED. It then fetches the article with the fixed id
        // and shows its title and app content in UpdataPopup.
        if (!StringUtils.isEmpty(type)) {
            // Reads the level from MAFApplication's login user, not from the loginUserBean field.
            if (StringUtils.isEmptyValue(MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getLevel()).equals("1")) {
                // This return ends only initData; the product, cart and guess-like requests above
                // have already been sent.
                if (!type.equals(MEMBERUPGRADED))
                    return;
                mpersenter.requestMap.put("article_id", "104");
                mpersenter.readRecommendPopProtocol(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String resultCode, String message, Object data) {
                        PopProtocol popProtocol = JSONObject.parseObject(data.toString(), PopProtocol.class);
                        String app_content = popProtocol.getApp_content();
                        String title = popProtocol.getTitle();
                        UpdataPopup(title, app_content);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorCode, String message) {
                        normalToast(message);
                    }
                });
            }
        }
    }

    /**
     * The presenter calls this with the product response. It reads the tabs first and then fills
     * the screen from the goods object: remark, freight, share image, tabs, banner, name, prices,
     * PV and commission, coupons, promotions, specs, detail images and finally the nature bar.
     * Views this method hides or shows can replace the choices checkType made.
     */
    public void readRecommendUpData(JSONObject data) {
        goods = data.getJSONObject("goods");
        // promotions starts empty on every call, so the promotion list reflects only this
        // response.
        promotions = new ArrayList<>();
        JSONArray tabsArray = goods.getJSONArray("tabs");
        JSONArray parseArray = JSONArray.parseArray(tabsArray.toJSONString());
        // The tab array is converted to TabsBeen objects. UpDataTabs can show at most three of
        // them.
        tabs = JSON.parseArray(parseArray.toJSONString(), TabsBeen.class);
        if (goods.containsKey("goods_remark")) {
            deputyTitle.setText(StringUtils.isEmptyValue(goods.getString("goods_remark")));
        }
        String freight_free = goods.getString("freight_free");
        // For example, freight_free "99" gives 满99元免运费 (free shipping on orders of 99 yuan or
        // more).
        freight.setText(String.format("满%s元免运费", freight_free));


        if (goods.containsKey("share_goods_image")) {
            share_goods_image = goods.getString("share_goods_image");
        }
        UpDataTabs();
        // Saved for the collection tap, which sends the opposite status. The box shows it before
        // its listener is set, so setting it sends no request.
        isEnshrine = data.getIntValue("is_enshrine");
        collection.setChecked(isEnshrine == 1);
        CollectSet();
        if (goods.containsKey("goods_images_list")) {
            JSONArray bannas = goods.getJSONArray("goods_images_list");
            // Each image entry is copied into a HomeBannerBeen: image_url goes to ad_code,
            // goods_id to ad_name and img_id to ad_link. BannerUpdata reads only ad_code.
            for (int i = 0; i < bannas.size(); i++) {
                HomeBannerBeen banner = new HomeBannerBeen();
                JSONObject parseObject = bannas.getJSONObject(i);
                banner.setAd_code(parseObject.getString("image_url"));
                banner.setAd_name(parseObject.getString("goods_id"));
                banner.setAd_link(parseObject.getString("img_id"));
                banners.add(banner);
            }
            BannerUpdata(banners);
        }
        if (goods.containsKey("goods_name")) {
            String goodsName = goods.getString("goods_name");
            tvGoodsName.setText(goodsName);
        } else {
            tvGoodsName.setText("");
        }

        if (goods.containsKey("shop_price")) {
            // For example, shop_price "199.00" is shown as ¥199.00 in the original-price text.
            String shopPrice = String.format("¥%s", goods.getString("shop_price"));
            tvOriginalPrice.setText(shopPrice);
        } else {
            tvOriginalPrice.setText("");
        }
        String exchangePrice = goods.getString("exchange_price");
        String exchangeIntegral = goods.getString("exchange_integral");
        // Cash plus points. For example, exchange_price 99 and exchange_integral 100 give
        // ¥99+100积分. String concatenation turns a missing value into the text "null".
        String showPrice = "¥" + exchangePrice + "+" + exchangeIntegral + "积分";
        tvPrice.setText(showPrice);

        String integralPv = goods.getString("integral_pv");
        String Commission = goods.getString("commission");
        // The PV and commission labels are each hidden when their value is empty, so either can
        // show on its own.
        if (TextUtils.isEmpty(integralPv)) {
            tvPv1.setVisibility(View.GONE);
        } else {
            tvPv1.setVisibility(View.VISIBLE);
            tvPv1.setText("PV:" + integralPv);
        }
        if (TextUtils.isEmpty(Commission)) {
            tvPv2.setVisibility(View.GONE);
        } else {
            tvPv2.setVisibility(View.VISIBLE);
            tvPv2.setText("赚:" + Commission);
        }

        JSONArray coupon = goods.getJSONArray("coupon");
        coupons = new ArrayList<>();
        for (int i = 0; i < coupon.size(); i++) {
            Coupon coupon1 = new Coupon();
            // Each coupon is copied field by field. is_received goes through Integer.parseInt,
            // which throws NumberFormatException on a missing or non-numeric value.
            JSONObject parseObject = (JSONObject) coupon.get(i);
            coupon1.setCat_name(parseObject.getString("cat_name"));
            coupon1.setCat_id(parseObject.getString("cat_id"));
            coupon1.setGoods_name(parseObject.getString("goods_name"));
            coupon1.setGoods_id(parseObject.getString("goods_id"));
            coupon1.setUse_type(parseObject.getString("use_type"));
            coupon1.setUse_end_time(parseObject.getString("use_end_time"));
            coupon1.setUse_start_time(parseObject.getString("use_start_time"));
            coupon1.setMoney(parseObject.getString("money"));
            coupon1.setName(parseObject.getString("name"));
            coupon1.setCoupon_id(parseObject.getString("coupon_id"));
            coupon1.setOriginal_img(parseObject.getString("original_img"));
            coupon1.setIs_received(Integer.parseInt(parseObject.getString("is_received")));
            coupon1.setTitle(parseObject.getString("title"));
            coupon1.setDesc(parseObject.getString("desc"));
            coupons.add(coupon1);
        }
        // The first coupon serves as the row summary, and its id is kept in CouponId.
        if (coupons.size() > 0) {
            CouponId = coupons.get(0).getCoupon_id();
            tvCoupon.setText(StringUtils.isEmptyValue(coupons.get(0).getName()));
        } else {
            tvCoupon.setText("您还没有优惠券");
        }
        JSONArray promotion = goods.getJSONArray("promotion");
        for (int i = 0; i < promotion.size(); i++) {
            JSONObject parseObject = (JSONObject) promotion.get(i);
            Promotion promotion1 = new Promotion();
            // A promotion's prom_id comes from its "promotion" key, not from a key named prom_id.
            promotion1.setProm_id(parseObject.getString("promotion"));
            promotion1.setType(parseObject.getString("type"));
            promotion1.setTitle(parseObject.getString("title"));
            promotions.add(promotion1);
        }
        if (promotions.size() > 0) {
            tvPromotion.setText(StringUtils.isEmptyValue(promotions.get(0).getTitle()));
        } else {
            tvPromotion.setText("暂时没有促销");
        }
        JSONObject specPrices = goods.getJSONObject("spec_price");
        if (specPrices != null) {
            // containsValue checks the object's values, not its keys, so the spec list is built
            // only when some spec price entry's value equals 0_0.
            if (specPrices.containsValue("0_0")) {//判断值0_0是否存在；
                JSONArray spec = goods.getJSONArray("spec");
                specs = new ArrayList<>();
                for (int i = 0; i < spec.size(); i++) {
                    Spec spec1 = new Spec();
                    JSONObject parseObject = (JSONObject) spec.get(i);
                    JSONArray typeValueArray = parseObject.getJSONArray("type_value");
                    List<Spec.TypeValue> typeValues = new ArrayList<>();
                    // Each spec type holds its selectable values. is_default is parsed as an int,
                    // so a non-numeric value throws.
                    for (int j = 0; j < typeValueArray.size(); j++) {
                        JSONObject typeValueobj = (JSONObject) typeValueArray.get(j);
                        Spec.TypeValue typeValue = new Spec.TypeValue();
                        typeValue.setItem_id(typeValueobj.getString("item_id"));
                        typeValue.setItem(typeValueobj.getString("item"));
                        typeValue.setSrc(typeValueobj.getString("src"));
                        typeValue.setIs_default(Integer.parseInt(typeValueobj.getString("is_default")));
                        typeValues.add(typeValue);
                    }
                    spec1.setType(parseObject.getString("type"));
                    spec1.setType_value(typeValues);
                    specs.add(spec1);
                }
            }
        }
        if (goods.containsKey("content_images_list")) {
            ContentImagesList = goods.getJSONArray("content_images_list");
            if (ContentImagesList != null) {
                // Detail image rows are added right away here; the pull-up tap and the scroll
                // listener only control the prompt and how the container is shown.
                DoDetails(ContentImagesList);
            }
        }
        if (goods.containsKey("nature")) {
            String toString = goods.get("nature").toString();
            // The nature field comes as either an array or an object. The array form means no
            // group or seckill data, so the plain price layout is forced; the object form fills
            // the group bar.
            if (toString.contains("[")) {
                goods.getJSONArray("nature");
                rlGroup.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                nature = JSON.toJavaObject(goods.getJSONObject("nature"), Nature.class);
                // The group price is price minus points. For example, price "129" and
                // exchange_integral "30" give 99.0, since formatting a double with %s keeps one
                // decimal.
                double price = Double.parseDouble(nature.getPrice());
                double integral = Double.parseDouble(nature.getExchange_integral());
                GroupPrice.setText(String.format("%s", price - integral));
                String sprice = String.format("¥%s", goods.getString("shop_price"));
                GroupOriginal.setText(sprice);
                // setFlags replaces every paint flag, so anti-aliasing is added back next to the
                // strike-through.
                GroupOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The group_buy type shows how many people are needed and the group limit. Any
                // other type shows the per-user purchase limit and hides the people text.
                if (nature.getType().equals("group_buy")) {
                    GroupDiffer.setText(String.format("仅需%s人成团", nature.getGroup_goods_num()));
                    GroupDiffer.setVisibility(View.VISIBLE);
                    ClusterNumber.setText(StringUtils.isEmptyValue(String.format("仅限%s团", nature.getLimit_num())));
                } else {
                    ClusterNumber.setText(String.format("限购%s份", nature.getBuy_limit()));
                    GroupDiffer.setVisibility(View.GONE);
                }
                // Both times are in seconds, and multiplying by 1000 gives the milliseconds
                // CountdownView expects. For example, end 5000 and now 1400 give 3600 s, which
                // becomes 3,600,000 ms, one hour. Using the server's now_time instead of the
                // device clock keeps a wrong phone clock from changing the countdown.
                long time = (Long.parseLong(nature.getEnd_time()) - Long.parseLong(nature.getNow_time())) * 1000;
                countdownview.start(time);
            }
        }
    }

    /**
     * Sets up the banner once: each page uses item_convenbanner_goods_detail through
     * NetworkImageHolderViewGoodsDetail, and the banner reads its data from gallerys. The pages
     * turn every 4000 ms with a centred indicator, and a tapped item does nothing.
     */
    public void BannerSet() {
        banners = new ArrayList<>();
        convenitenbanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderViewGoodsDetail createHolder(View itemView) {
                return new NetworkImageHolderViewGoodsDetail(itemView, GoodsDetailsActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner_goods_detail;
            }
        }, gallerys).setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50, R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {

                    }
                });
    }

    /**
     * Turns each entry's ad_code into a full URL with APPConfig.getBaseRequest and refills the
     * list the banner already holds, so notifyDataSetChanged is enough to show the new images.
     */
    public void BannerUpdata(List<HomeBannerBeen> banner) {
        this.banners = banner;
        gallerys.clear();
        for (HomeBannerBeen bannerBeens : banners) {
            String baseRequest = APPConfig.getBaseRequest(bannerBeens.getAd_code());
            gallerys.add(baseRequest);
        }
        convenitenbanner.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_information:
                normalToast("功能正在开发中");
                break;
            case R.id.ll_collection:
                // Unlike the checkbox listener, this tap picks the status from isEnshrine: 0 sends
                // 1 and anything else sends 0. The goods id goes in goods_ids.
                mpersenter.requestMap.put("goods_ids", goodID);
                if (isEnshrine == 0) {
                    mpersenter.requestMap.put("status", "1");
                } else {
                    mpersenter.requestMap.put("status", "0");
                }
                mpersenter.readRecommendAjaxCollect(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String resultCode, String message, Object data) {
                        isEnshrine = isEnshrine == 0 ? 1 : 0;
                        normalToast(message);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorCode, String message) {
                        normalToast(message);
                    }
                });
                break;
            case R.id.rl_specs:
            case R.id.tv_add_to_cart:
            case R.id.tv_purchase:
                // The spec row, add-to-cart and buy taps all go to the login screen first unless
                // islogin is 1.
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin() != 1) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The spec popup needs the full goods JSON. Before the product response arrives,
                // the user instead sees 网络请求出错，请重试 (network error, please retry).
                if (goods != null) {
                    specBottomPowuWindow = new SpecBottomPowuWindow(GoodsDetailsActivity.this, parent, goods);
                    specBottomPowuWindow.setOnStaleyRenewItemClickListener(new SpecBottomPowuWindow.OnStaleyRenewItemClickListener() {
                        @Override
                        public void AddShopCart(String type, String item_id, String cart_type, String goods_num) {
                            mpersenter.requestMap.put("goods_id", goodID);
                            mpersenter.requestMap.put("goods_num", goods_num);
                            mpersenter.requestMap.put("type", type);
                            mpersenter.requestMap.put("item_id", item_id);
                            mpersenter.requestMap.put("cart_type", cart_type);
                            mpersenter.readRecommendAddGoodsToCart(mpersenter.requestMap, GoodsDetailsActivity.this);
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    mpersenter.readRecommendGetCartNum();
                                    timer.cancel();
                                }
                            };
                            timer.schedule(task, 1000);
                        }

                        @Override
                        public void Purchase(String pay_type, String item_id, String goods_num) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", goodID);
                            bundle.putString("item_id", item_id);
                            bundle.putString("pay_type", pay_type);
                            bundle.putString("goods_num", goods_num);
                            bundle.putString("JUMP_STATE", "PURCHASE");
                            startActivity(FillOrderActivity.class, bundle);
                        }
                    });
                    specBottomPowuWindow.showPowuWindow();
                } else {
                    normalToast("网络请求出错，请重试");
                }
                break;
            case R.id.rl_coupon:
                if (coupons != null && coupons.size() > 0) {
                    couponPowuWindow = new CouponBottomPowuWindow(this, parent, coupons, 0);
                    couponPowuWindow.setOnStaleyRenewClickListener(new CouponBottomPowuWindow.OnStaleyRenewClickListener() {
                        @Override
                        public void onClick(String coupon_id) {
                            // Marks the claimed coupon as received in the local list, so the popup
                            // shows it as taken the next time it opens.
                            for (int i = 0; i < coupons.size(); i++) {
                                if (coupons.get(i).getCoupon_id().equals(coupon_id)) {
                                    coupons.get(i).setIs_received(1);
                                }
                            }
                            // The map is cleared so that only coupon_id goes with the claim
                            // request. An empty id is sent as "-1".
                            mpersenter.requestMap.clear();
                            if (StringUtils.isEmpty(coupon_id)) {
                                mpersenter.requestMap.put("coupon_id", "-1");
                            } else {
                                mpersenter.requestMap.put("coupon_id", coupon_id);
                            }

                            mpersenter.readRecommendReceive();
                        }
                    });
                    couponPowuWindow.showPowuWindow();
                } else {
                    tvCoupon.setText("没有优惠券");
                    CouponId = "";
                    normalToast("暂无优惠券");
                }
                break;
            case R.id.rl_promotion:
                if (promotions != null && promotions.size() > 0) {
                    promotionPowuWindow = new PromotionBottomPowuWindow(GoodsDetailsActivity.this, parent, promotions);
                    promotionPowuWindow.setOnStaleyRenewItemClickListener(new PromotionBottomPowuWindow.OnStaleyRenewItemClickListener() {
                        @Override
                        public void OnItemClick(String Prom_id, String title) {
                            if (!StringUtils.isEmpty(Prom_id)) {
                                tvPromotion.setText(Prom_id);
                            } else {
                                tvPromotion.setText("");
                            }
                        }
                    });
                    promotionPowuWindow.showPowuWindow();
                } else {
                    normalToast("暂时没有促销哦~");
                    tvPromotion.setText("暂无促销活动");
                }
                break;
            case R.id.tv_details:
                // Makes sure the detail container is visible, highlights the details tab and
                // scrolls to where the detail images begin.
                llGoodDetails.setVisibility(View.VISIBLE);
                tvGoods.setTextColor(getResources().getColor(R.color.black_333333));
                tvDetails.setTextColor(getResources().getColor(R.color.orange_FC7362));
                y = tvPullUp.getBottom();
                nestedscrollview.smoothScrollTo(0, getJumpHeight());
                break;
            case R.id.tv_pull_up:
                if (ContentImagesList != null) {
                    llGoodDetails.setVisibility(View.VISIBLE);
                    tvPullUp.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_goods:
                // Highlights the goods tab and scrolls back to the top of the page.
                tvGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                tvDetails.setTextColor(getResources().getColor(R.color.black_333333));
                nestedscrollview.smoothScrollTo(0, 0);
                break;
            case R.id.ll_shopping_cart:
                gotoShopcart();
                break;
            case R.id.iv_share:
                // The map is cleared so that the share request carries only type 2 and the goods
                // id. Its result comes back through UpDataShare.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "2");
                mpersenter.requestMap.put("goods_id", goodID);
                mpersenter.readRecommendShare();
                break;
        }
    }


    /**
     * Holds tvPullUp's bottom edge as it was at the last details-tab tap.
     */
    int y;

    /**
     * Adds one row per detail image entry to llGoodDetails. It inflates with attachToRoot false
     * and then calls addView, so the rows keep the order of the list. Each URL is made absolute
     * with APPConfig.getBaseRequest, and its file name is used to check the disk image cache.
     */
    public void DoDetails(JSONArray array) {
        if (array.size() > 0) {

            for (int i = 0; i < array.size(); i++) {
                View inflate = getLayoutInflater().inflate(R.layout.item_good_details_contont, llGoodDetails, false);

                SubsamplingScaleImageView image = inflate.findViewById(R.id.image);
                JSONObject parseObject = JSON.parseObject(array.get(i).toString());
                String url = "";
                if (parseObject.containsKey("url"))
                    url = APPConfig.getBaseRequest(parseObject.getString("url"));
                // The part kept starts at the last slash and includes it. For example,
                // .../a/b/pic.jpg gives /pic.jpg.
                String substring = url.substring(url.lastIndexOf("/"), url.length());
                String cached = FileSDCardUtil.getInstance().getDiskImagePicCacheDir() + "/" + substring;
                // only download images that are not already in the local cache; a cached one is
                // shown from its file
                if (!FileSDCardUtil.getInstance().isExist(cached)) {
                    // The image arrives in the background. Only state 1 is handled, and it carries
                    // the downloaded File, which is then shown in the row's zoomable image view.
                    HttpDownFileUtils.getInstance().downFileFromServiceToLocalDir(GoodsDetailsActivity.this, url, Environment.DIRECTORY_PICTURES, true, true,
                            new OnFileDownListener() {
                                @Override
                                public void onFileDownStatus(int state, Object object, int progress, long totalSize, long currentSize) {
                                    if (state == 1) {
                                        File file = (File) object;
                                        image.setImage(ImageSource.uri(Uri.fromFile(file)));
                                    }
                                }
                            });
                } else {
                    image.setImage(ImageSource.uri(Uri.fromFile(new File(cached))));
                }
                // The row is added before its download finishes, so the page layout does not wait
                // for the images.
                llGoodDetails.addView(inflate);
            }
        }
    }

    public void gotoShopcart() {
        Intent intent = new Intent(this, ShopingCartActivity.class);
        startActivity(intent);
    }

    /**
     * Hides all three tab labels and then shows the first one, two or three titles. A list longer
     * than three matches no case, so every tab stays hidden.
     */
    public void UpDataTabs() {
        tvTabsOne.setVisibility(View.GONE);
        tvTabsTwo.setVisibility(View.GONE);
        tvTabsThree.setVisibility(View.GONE);
        if (tabs.size() > 0) {
            switch (tabs.size()) {
                case 1:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));
                    break;
                case 2:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));
                    tvTabsTwo.setVisibility(View.VISIBLE);
                    tvTabsTwo.setText(StringUtils.isEmptyValue(tabs.get(1).getTitle()));
                    break;
                case 3:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));
                    tvTabsTwo.setVisibility(View.VISIBLE);
                    tvTabsTwo.setText(StringUtils.isEmptyValue(tabs.get(1).getTitle()));
                    tvTabsThree.setVisibility(View.VISIBLE);
                    tvTabsThree.setText(StringUtils.isEmptyValue(tabs.get(2).getTitle()));
                    break;
            }
        }
    }

    /**
     * The popup is built only on the first call, so its title and content are set only then.
     * Choosing position 1 requests the invite user, and any other choice closes this activity.
     */
    public void UpdataPopup(String title, String content) {
        if (popuWindow == null) {
            popuWindow = new GoldenCardApplyPopuWindow(this, getWindow().getDecorView());
            popuWindow.setTvTitel(title);
            popuWindow.setmTvContent(content);
            popuWindow.setOnShareProductListener(new GoldenCardApplyPopuWindow.OnShareProductListener() {
                @Override
                public void onShareClickItem(int position) {
                    if (position == 1) {
                        mpersenter.readRecommendGetInviteUser();
                    } else {
                        finish();
                    }
                }
            });
        }

        popuWindow.showPowuWindow();
    }

    /**
     * The popup is built on the first call with that call's member number and bind flag, while the
     * listener is set again on every call. The binding action opens RecommenderNumberActivity.
     */
    public void UpDataShowRecommender(String member_number, boolean isbind) {
        if (recommenderpop == null) {
            recommenderpop = new RecommenderPowuWindow(GoodsDetailsActivity.this, parent, member_number, isbind);
        }
        recommenderpop.setOnDataClickListener(new RecommenderPowuWindow.OndataClickListener() {
            @Override
            public void bindingClick() {
                startActivity(RecommenderNumberActivity.class);
            }

            @Override
            public void confirmClick() {

            }
        });
        recommenderpop.showPowuWindow();
    }

    /**
     * Fills the server's share object from the goods JSON, using the share image, name, shop_price
     * as price, exchange_integral and exchange_price. With no login user it opens the login screen
     * but still shows the share popup.
     */
    public void UpDataShare(ShareBeen share) {
        if (goods == null) {
            normalToast("网络请求出错，请重试");
            return;
        }
        if (!StringUtils.isEmpty(share_goods_image)) {
            share.setPicture(share_goods_image);
        }
        if (goods.containsKey("goods_name")) {
            String goodsName = goods.getString("goods_name");
            share.setWords_content(goodsName);
        }
        if (goods.containsKey("shop_price")) {
            share.setPrice(goods.getString("shop_price"));
        }
        if (goods.containsKey("exchange_integral")) {
            share.setIntegral(goods.getString("exchange_integral"));
        }
        if (goods.containsKey("exchange_price")) {
            share.setOriginal_price(goods.getString("exchange_price"));
        }
        if (goods.containsKey("qr_code")) {
            share.setQr_image(goods.getString("qr_code"));
        }
        if (null == loginUserBean) {
            startActivity(LoginActivity.class);
        } else {
            share.setMember_number(loginUserBean.getUser_id());
        }
        sharepopuwindow = new ShareBottomPowuWindow(this, parent, share, 0);
        sharepopuwindow.showPowuWindow();
    }

    public void UpdataTost(String message) {
        normalToast(message);
    }

    /**
     * A count of "0" hides the cart badge and any other value shows it. equals would throw on a
     * null count.
     */
    public void UpdataNumber(String cartNum) {
        if (cartNum.equals("0")) {
            tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
        } else {
            tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
        }
        tvActivityMainShoppingCartsNumber.setText(StringUtils.isEmptyValue(cartNum));
    }
}
