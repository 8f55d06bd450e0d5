/*
 * Runs the app's home tab. It shows a paged two-column goods grid with pull-to-refresh. The grid's
 * header holds a rotating image banner, an eight-icon shortcut grid, a scrolling notice line, a
 * seckill row with a countdown, value-pack and group-buy lists, and thematic activity floors.
 * Requests go out through the presenter's read methods, and the public update methods take the
 * results: each stores its data in fields, rebuilds adapters and shows or hides its section.
 * initData asks for the popup ads and the login-profit check, while RefreshData, run on every
 * resume and every pull-to-refresh, reloads the rest. goodsFlag is set by the three tab clicks and
 * read by HomePageUpData to choose which goods list fills the grid, and many update methods end by
 * restarting the countdown from times that UpdataSeckill stores.
 */
package com.velriro.pumeido.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bx.marqueeviewlibrary.MarqueeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.AppShapreferConfig;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.homepage.FloorAdapter;
import com.velriro.pumeido.adapter.homepage.GroupBuyGoodsAdapter;
import com.velriro.pumeido.adapter.homepage.HomePageClassificationAdapter;
import com.velriro.pumeido.adapter.homepage.RecommendGoodsAdapter;
import com.velriro.pumeido.adapter.homepage.SeckillAdapter;
import com.velriro.pumeido.adapter.homepage.ValuePackAdapter;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Announce;
import com.velriro.pumeido.model.CheckLoginProfit;
import com.velriro.pumeido.model.HomeBannerBeen;
import com.velriro.pumeido.model.HomePageClassification;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.model.HomePopupListBean;
import com.velriro.pumeido.model.MessageNum;
import com.velriro.pumeido.model.SeckillData;
import com.velriro.pumeido.model.ThematicActivitiesBeen;
import com.velriro.pumeido.persenter.fragment.MainFragmentOnePersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;
import com.velriro.pumeido.ui.activity.homepage.SearchdActivity;
import com.velriro.pumeido.ui.activity.homepage.SystemMessageActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.widget.NetworkImageHolderView;
import com.velriro.pumeido.ui.widget.dialog.AdvertisingDialog;
import com.velriro.pumeido.ui.widget.dialog.RegisterNewUsersDialog;
import com.velriro.pumeido.ui.widget.popuwindow.RedEnvelopesWebX5HtmlPopuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainFragmentOne extends BaseFragment<MainFragmentOne, MainFragmentOnePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.iv_header_fragmentone_lingdang)
    ImageView ivHeaderFragmentoneLingdang;
    @BindView(R.id.iv_header_fragmentone_sacanner)
    ImageView ivHeaderFragmentoneSacanner;
    @BindView(R.id.iv_header_fragmentone_envelopes)
    ImageView ivHeaderFragmentoneEnvelopes;
    @BindView(R.id.rl_header_fragmentone_seachre)
    RelativeLayout rlHeaderFragmentoneSeachre;
    @BindView(R.id.tv_header_wj_fragmentone_number)
    TextView tv_header_wj_fragmentone_number;
    /**
     * The main paged grid. The whole header view built in initView is added to its adapter as a
     * header, so every home section scrolls together with the goods.
     */
    @BindView(R.id.rc_new_goods)
    public SuperRefreshPreLoadRecyclerView rcnewGoods;
    /**
     * Built over the recommendGoods list, which nothing in this class fills; goods reach the grid
     * through rcnewGoods.finishLoad in RecommendGoods.
     */
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Restarted by StartCountdown each time seckill times or another section update arrives.
     */
    public CountdownView mCvCountdownView;
    /**
     * Set by casting the host in onAttachToContext, so the fragment must sit in a MainActivity or
     * the cast throws ClassCastException. It serves as the context for inflating, Glide and the
     * layout managers.
     */
    private MainActivity mainActivity;
    private ConvenientBanner homebanner;
    /**
     * The same list object is handed to the banner in BannerSet, so BannerUpdata refills it in
     * place rather than replacing it, and then notifies the banner.
     */
    private List<String> gallerys = new ArrayList<>();
    private LinearLayout fragment_main_one_header_linearlayout_seckill;
    private LinearLayout fragment_main_one_header_linearlayout_value_pack;
    private LinearLayout fragment_main_one_header_linearlayout_notice;
    private LinearLayout fragment_main_one_header_linearlayout_buy_group;
    private RecyclerView rcSeckill;
    private RecyclerView rcValuePack;
    private RecyclerView rcPreferentialGroupBuying;
    SeckillAdapter seckilladapter;
    ValuePackAdapter valuePackAdapter;
    GroupBuyGoodsAdapter groupBuyGoodsAdapter;
    private AdvertisingDialog popDialog;
    /**
     * Titles for the marquee, rebuilt from scratch on each announcement answer.
     */
    public List<String> notices = new ArrayList<>();
    /**
     * Created lazily in createPresenter and returned again on later calls; initData, RefreshData
     * and the click handlers all call through this field.
     */
    private MainFragmentOnePersenter persenter;
    private RedEnvelopesWebX5HtmlPopuWindow redEnvelopesWebX5HtmlPopuWindow;
    private LinearLayout llThematicActivities;
    private List<ThematicActivitiesBeen> thematicActivitiesBeen = new ArrayList<>();
    /**
     * Kept index-aligned with gallerys, so a banner click at position n opens the target of entry
     * n.
     */
    private List<HomeBannerBeen> homeBannerData;
    private List<HomePopupListBean.PopupListBean> activityBanners;
    public List<ThematicActivitiesBeen.Goods> goodslist;
    private List<HomePageData.RecommendGoods> recommendGoods = new ArrayList<>();
    /**
     * Replaced by each HomePageData answer; the group-buy click listener reads positions from this
     * field at click time.
     */
    private HomePageData homePageData=new HomePageData();
    /**
     * Which goods list the grid shows: "1" new goods, "2" recommend goods, "3" hot goods. It
     * starts at "1", matching the new-products tab.
     */
    private String goodsFlag = "1";
    private TextView tvPromotion;
    private TextView tvNewProducts;
    private TextView tvHotCommodities;
    /**
     * Bundle key under which InterfaceJump passes the icon type to the opened activity.
     */
    public static String ICON_TYPE = "TYPE";
    /**
     * endTime and nowTime are the seckill end and server times; seckillStoredAt is the
     * elapsedRealtime when they were stored. All three are 0 until the first seckill answer.
     */
    private long endTime;
    private long nowTime;
    private long seckillStoredAt;
    private MarqueeView marqueeview;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // Throws ClassCastException if the host is not a MainActivity; every later use of
        // mainActivity depends on this cast.
        mainActivity = (MainActivity) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_one, container, false);
    }

    @Override
    protected MainFragmentOnePersenter createPresenter() {
        // Reuses one presenter instance, so the persenter field and the value returned here are
        // the same object.
        if (persenter == null) {
            persenter = new MainFragmentOnePersenter();
        }
        return persenter;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all refreshable sections. The refresh or load animation is closed
        // at once, without waiting for the answers.
        RefreshData();
        rcnewGoods.finishDataLoadAndCloseAnimal();
    }

    @Override
    protected void initView(View view) {
        // Only takes effect once rootView exists; otherwise it does nothing.
        showFragment();
        GlideImageLoadUtils.getInstance().displayImageLocal(Glide.with(mainActivity), ivHeaderFragmentoneEnvelopes, R.drawable.icon_redenvpo);

        // The header is inflated with no parent, so its root layout params from XML are dropped.
        // That is why MATCH_PARENT params are set by hand on the next line.
        View fragment_main_one_header = mainActivity.getLayoutInflater().inflate(R.layout.fragment_main_one_header, null);

        fragment_main_one_header.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        homebanner = fragment_main_one_header.findViewById(R.id.convenitenbanner);

        // Called after homebanner is found, since BannerSet configures that view.
        BannerSet();
        fragment_main_one_header_linearlayout_seckill = fragment_main_one_header.findViewById(R.id.fragment_main_one_header_linearlayout_seckill);
        fragment_main_one_header_linearlayout_value_pack = fragment_main_one_header.findViewById(R.id.fragment_main_one_header_linearlayout_value_pack);
        fragment_main_one_header_linearlayout_buy_group = fragment_main_one_header.findViewById(R.id.fragment_main_one_header_linearlayout_buy_group);
        fragment_main_one_header_linearlayout_notice = fragment_main_one_header.findViewById(R.id.fragment_main_one_header_linearlayout_notice);
        //活动专区
        llThematicActivities = fragment_main_one_header.findViewById(R.id.ll_thematic_activities);
        //新品、促销、人气
        tvNewProducts = fragment_main_one_header.findViewById(R.id.tv_new_products);
        tvPromotion = fragment_main_one_header.findViewById(R.id.tv_promotion);
        tvHotCommodities = fragment_main_one_header.findViewById(R.id.tv_hot_commodities);


        RecyclerView rcClassification = fragment_main_one_header.findViewById(R.id.rc_classification);
        marqueeview = fragment_main_one_header.findViewById(R.id.marqueeview);
        marqueeview.setOnClickListener(this);
        // Eight fixed icons in a four-column grid give two rows. The click position is passed
        // straight to InterfaceJump, so the order built by adddata decides where each icon leads.
        List<HomePageClassification> homePageClassifications = new ArrayList<>();
        adddata(homePageClassifications);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 4);
        rcClassification.addItemDecoration(new HorizontalSpaceItemDecorationV2(0));
        rcClassification.setLayoutManager(gridLayoutManager);
        HomePageClassificationAdapter homePageClassificationAdapter = new HomePageClassificationAdapter(R.layout.item_homepage_classification, homePageClassifications);
        homePageClassificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InterfaceJump(position);
            }
        });
        rcClassification.setAdapter(homePageClassificationAdapter);
        rcValuePack = fragment_main_one_header.findViewById(R.id.rc_value_pack);
        mCvCountdownView = fragment_main_one_header.findViewById(R.id.countdownview);
        rcPreferentialGroupBuying = fragment_main_one_header.findViewById(R.id.rc_preferential_group_buying);
        rcSeckill = fragment_main_one_header.findViewById(R.id.rc_seckill);
        LinearLayoutManager linearnewGoods = new LinearLayoutManager(mainActivity);
        linearnewGoods.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSeckill.setLayoutManager(linearnewGoods);
        // Two goods per row. rcnewGoods.init gets this fragment as both the load-more and the
        // refresh listener, so onLoadMore and onRefresh below are its callbacks.
        GridLayoutManager recnewGoods = new GridLayoutManager(mainActivity, 2);
        rcnewGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(0));
        rcnewGoods.setFocusableInTouchMode(false);
        rcnewGoods.setFocusable(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter(R.layout.itme_new_goods, recommendGoods);
        recommendGoodsAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String ID, String itme) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", ID);
                bundle.putString("ITEM_ID", itme);
                MainFragmentOne.this.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // The header is attached before the grid is initialised with this adapter.
        recommendGoodsAdapter.addHeaderView(fragment_main_one_header);
        rcnewGoods.init(recnewGoods, recommendGoodsAdapter,this,this);

        ivHeaderFragmentoneLingdang.setOnClickListener(this);
        ivHeaderFragmentoneEnvelopes.setOnClickListener(this);
        ivHeaderFragmentoneSacanner.setOnClickListener(this);
        rlHeaderFragmentoneSeachre.setOnClickListener(this);
        tvNewProducts.setOnClickListener(this);
        tvPromotion.setOnClickListener(this);
        tvHotCommodities.setOnClickListener(this);
    }

    /**
     * Positions follow the order built in adddata. 0 opens all goods and 1 the promotion list. 2
     * and 3 both open GroupBuyingActivity, with type "0" and "1". 4 and 5 only show a toast. 6
     * opens member upgrade with type "6", and 7 is the SVIP entry.
     */
    private void InterfaceJump(int position) {
        switch (position) {
            case 0:
                AllGoodsActivity.launchByIconType(getActivity()," HOMEPAGE");
                break;
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putString(ICON_TYPE, " HOMEPAGE");
                startActivity(PromotionGoodsListActivity.class, bundle1);
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString(ICON_TYPE, String.valueOf(0));
                startActivity(GroupBuyingActivity.class, bundle2);
                break;
            case 3:
                Bundle bundle3 = new Bundle();
                bundle3.putString(ICON_TYPE, String.valueOf(1));
                startActivity(GroupBuyingActivity.class, bundle3);
                break;
            case 4:
                normalToast("功能正在开发中");
                break;
            case 5:
                normalToast("功能正在开发中");
                break;
            case 6:
                //申请VIP
                Bundle bundle6 = new Bundle();
                bundle6.putString(ICON_TYPE, String.valueOf(position));
                startActivity(MemberUpgradedActivity.class, bundle6);
                break;
            case 7:
                // Expects getLoginUser to return an object; only its level string is checked here.
                LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                String level = loginUser.getLevel();
                // Passes when the level string contains the digit 3, for example "3". A null or
                // empty level shows the toast. The presenter's requestMap is emptied before
                // readRecommendAgent is called.
                if (!StringUtils.isEmpty(level) && loginUser.getLevel().contains("3")) {
                    persenter.requestMap.clear();
                    persenter.readRecommendAgent();
                } else {
                    normalToast("抱歉，SVIP会员才能进入");
                }
                break;
        }
    }

    /**
     * Opens the given URL in the in-app X5 web activity titled SVIP专享. It is public, so code
     * outside this class can call it with a URL.
     */
    public void SVIP(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "SVIP专享");
        bundle.putString("requestUrl", url);
        startActivity(CommonTecentWebX5HtmlActivity.class, bundle);

    }

    /**
     * Builds the eight shortcut entries in display order, with icon, name and id i + 1 (1 to 8).
     * Index 4 is the one entry without a setId call, so its id keeps the HomePageClassification
     * default.
     */
    private void adddata(List<HomePageClassification> homePageClassifications) {
        for (int i = 0; i < 8; i++) {
            HomePageClassification hpg = new HomePageClassification();
            switch (i) {
                case 0:
                    hpg.setIvId(R.drawable.icon1);
                    hpg.setName("所有商品");
                    hpg.setId(i + 1);
                    break;
                case 1:
                    hpg.setIvId(R.drawable.icon2);
                    hpg.setName("促销商品");
                    hpg.setId(i + 1);
                    break;
                case 2:
                    hpg.setIvId(R.drawable.icon3);
                    hpg.setName("特惠团购");
                    hpg.setId(i + 1);
                    break;
                case 3:
                    hpg.setIvId(R.drawable.icon4);
                    hpg.setName("超值套装");
                    hpg.setId(i + 1);
                    break;
                case 4:
                    hpg.setIvId(R.drawable.icon5);
                    hpg.setName("海外购");
                    break;
                case 5:
                    hpg.setIvId(R.drawable.icon6);
                    hpg.setName("公司资讯");
                    hpg.setId(i + 1);
                    break;
                case 6:
                    hpg.setIvId(R.drawable.icon7);
                    hpg.setName("VIP申请");
                    hpg.setId(i + 1);
                    break;
                case 7:
                    hpg.setIvId(R.drawable.icon8);
                    hpg.setName("SVIP专享");
                    hpg.setId(i + 1);
                    break;

            }
            homePageClassifications.add(hpg);
        }
    }

    @Override
    public void initData() {
        // The loading indicator opened here is hidden in UpdataSeckill; no other method in this
        // class hides it.
        showLoading();
        persenter.readAdvertisingBanner();
        persenter.readCheckLoginProfit();
    }

    /**
     * Sends six reads: goods page, banner, announcements, message count, activity floors and
     * seckill. Each answer returns through its own update method, in no order this class controls.
     */
    public void RefreshData() {
        persenter.readRecommendData();
        persenter.readRecommendBanner();
        persenter.readAnnounce();
        persenter.readRecommenMessageNum();
        persenter.readRecommendActivities();
        persenter.readRecommendSeckill();
    }

    public void showFragment() {
        // Sets dark status-bar text over the header bar; skipped while rootView is null.
        if (rootView != null)
            setImmersionBarTextDark(rootView.findViewById(R.id.header_wj_fragment_one_conslayout), true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_fragmentone_lingdang:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_header_fragmentone_sacanner:
                normalToast("功能正在开发中");
                break;
            case R.id.iv_header_fragmentone_envelopes:
                // Any islogin value other than 1 is treated as logged out and sends the user to
                // login first.
                if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getIslogin() != 1) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ReceiveVoucherActivity.class);
                }
                break;
            // The selected tab is shown in orange and the other two in gray. The chosen category
            // is kept for later answers, and the grid is reloaded from its first page.
            case R.id.tv_new_products:
                tvNewProducts.setTextColor(getResources().getColor(R.color.orange_FC7362));
                tvPromotion.setTextColor(getResources().getColor(R.color.gray_999999));
                tvHotCommodities.setTextColor(getResources().getColor(R.color.gray_999999));
                goodsFlag = "1";
                // Resetting the page to 1 means the next answer for the new tab starts the grid
                // over instead of appending to the previous tab's goods.
                rcnewGoods.setPageIndex(1);
                persenter.readRecommendData();
                break;
            case R.id.tv_promotion:
                tvNewProducts.setTextColor(getResources().getColor(R.color.gray_999999));
                tvPromotion.setTextColor(getResources().getColor(R.color.orange_FC7362));
                tvHotCommodities.setTextColor(getResources().getColor(R.color.gray_999999));
                goodsFlag = "2";
                rcnewGoods.setPageIndex(1);
                persenter.readRecommendData();
                break;
            case R.id.tv_hot_commodities:
                tvNewProducts.setTextColor(getResources().getColor(R.color.gray_999999));
                tvPromotion.setTextColor(getResources().getColor(R.color.gray_999999));
                tvHotCommodities.setTextColor(getResources().getColor(R.color.orange_FC7362));
                goodsFlag = "3";
                rcnewGoods.setPageIndex(1);
                persenter.readRecommendData();
                break;
            case R.id.rl_header_fragmentone_seachre:
                startActivity(SearchdActivity.class);
                break;
            case R.id.marqueeview:
                startActivity(SystemMessageActivity.class);
                break;
        }
    }

    /**
     * Asks for the next goods page with the same presenter call. Which list the answer fills
     * depends on goodsFlag when it arrives.
     */
    @Override
    public void onLoadMore() {
        persenter.readRecommendData();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same work as onResume: reload every refreshable section and
        // close the animation at once.
        RefreshData();
        rcnewGoods.finishDataLoadAndCloseAnimal();

    }

    private void BannerSet() {
        // The holder creator builds one NetworkImageHolderView per page from gallerys. Pages turn
        // every 4000 ms, and the two drawables are the unselected and selected indicator shapes.
        homebanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderView createHolder(View itemView) {
                return new NetworkImageHolderView(itemView, mainActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner;
            }
        }, gallerys)
                .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50, R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Ignores clicks that arrive before any banner data, or at a position past
                        // the stored list.
                        if (homeBannerData == null || position >= homeBannerData.size())
                            return;
                        gotoAc(homeBannerData.get(position));
                    }

                    // A banner with need_login 1 sends a logged-out user to login and stops there.
                    // Otherwise target_type picks the screen, for example "2" opens the promotion
                    // list with that banner's PROM_ID.
                    private void gotoAc(HomeBannerBeen been) {

                        Bundle bundle = new Bundle();
                        boolean login = UserInfoConfig.getInstance().isLogin();

                        if (been.getNeed_login() == 1) {
                            if (!login) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                        }

                        // target_type must be a numeric string or parseInt throws
                        // NumberFormatException. Values other than 1 to 4 match no case and do
                        // nothing.
                        switch (Integer.parseInt(been.getTarget_type())) {
                            case 1://物品详情
                                bundle.putString("GOODS_ID", been.getTarget_type_ids().getGoods_id());
                                startActivity(GoodsDetailsActivity.class, bundle);
                                break;
                            //2、专区跳转至专区页；
                            case 2:
                                bundle.putString("PROM_ID", been.getTarget_type_ids().getProm_id());
                                startActivity(PromotionGoodsListActivity.class, bundle);
                                break;
                            case 3:  //优惠券
                                startActivity(ReceiveVoucherActivity.class);
                                break;
                            case 4:  //每日任务
                                startActivity(MyTaskActivity1.class);
                                break;
                        }


                    }
                });

    }

    /**
     * Expects a non-null list. Each ad_code becomes a full image URL through
     * APPConfig.getBaseRequest, added in list order so banner page n and homeBannerData entry n
     * stay paired.
     */
    public void BannerUpdata(List<HomeBannerBeen> homeBannerData) {
        this.homeBannerData = homeBannerData;
        gallerys.clear();
        for (HomeBannerBeen data : homeBannerData) {
            String requestUrl = APPConfig.getBaseRequest(data.getAd_code());
            gallerys.add(requestUrl);
        }
        homebanner.notifyDataSetChanged();
        Log.e("BannerUpdata", "BannerUpdata = ");
        StartCountdown();
    }

    /**
     * Drops all previously inflated floors and inflates one floor per activity, each with title,
     * slogan, banner image and a horizontal goods row. An empty list hides the whole section; a
     * null list throws at the size check.
     */
    public void ActivitiesUpdata(List<ThematicActivitiesBeen> thematicActivitiesBeen) {
        this.thematicActivitiesBeen.clear();
        llThematicActivities.removeAllViews();
        this.thematicActivitiesBeen = thematicActivitiesBeen;
        if (this.thematicActivitiesBeen.size() > 0) {
            llThematicActivities.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.thematicActivitiesBeen.size(); i++) {
                View activity_view = mainActivity.getLayoutInflater().inflate(R.layout.child_view_flooractivity, llThematicActivities, false);
                LinearLayout llIntegralReplacement = activity_view.findViewById(R.id.ll_integral_replacement);
                ImageView ivIntegralReplacement = activity_view.findViewById(R.id.iv_integral_replacement);
                TextView tvIntegralReplacement = activity_view.findViewById(R.id.tv_integral_replacement);
                TextView mtvIntegralReplacement = activity_view.findViewById(R.id.mtv_integral_replacement);
                tvIntegralReplacement.setText(this.thematicActivitiesBeen.get(i).getTitle());
                mtvIntegralReplacement.setText(this.thematicActivitiesBeen.get(i).getSlogan());
                String requestUrl = APPConfig.getBaseRequest(this.thematicActivitiesBeen.get(i).getBanner());
                Glide.with(mainActivity).load(requestUrl).into(ivIntegralReplacement);
                // Alpha 180 of 255 leaves the floor's title background about 71% opaque, so the
                // banner image shows through.
                llIntegralReplacement.getBackground().setAlpha(180);
                RecyclerView recyclerView = activity_view.findViewById(R.id.recyclerView);
                LinearLayoutManager linearnewGoods = new LinearLayoutManager(mainActivity);
                linearnewGoods.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecorationV2(5));
                recyclerView.setLayoutManager(linearnewGoods);
                FloorAdapter floorAdapters;
                // Activities without goods get an empty adapter, so the floor still appears with
                // its title and banner.
                if (this.thematicActivitiesBeen.get(i).getGoods() == null) {
                    floorAdapters = new FloorAdapter(new ArrayList<>(), this);
                } else {
                    floorAdapters = new FloorAdapter(this.thematicActivitiesBeen.get(i).getGoods(), this);
                }

                floorAdapters.setItmeOnClickListener(new FloorAdapter.ItmeOnClickListener() {
                    @Override
                    public void itmeOnClick(String goodId, String itme_id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", goodId);
                        bundle.putString("ITEM_ID", itme_id);
                        MainFragmentOne.this.startActivity(GoodsDetailsActivity.class, bundle);
                    }

                    @Override
                    public void moreOnClick() {
                        AllGoodsActivity.launchByIconType(MainFragmentOne.this.getActivity()," HOMEPAGE");
                    }
                });
                recyclerView.setAdapter(floorAdapters);
                llThematicActivities.addView(activity_view);
            }
        } else {
            llThematicActivities.setVisibility(View.GONE);

        }
        Log.e("ActivitiesUpdata", "ActivitiesUpdata = ");
        StartCountdown();
    }

    /**
     * Stores the answer, then rebuilds the value-pack and group-buy lists and pushes the goods
     * list chosen by the current tab into the grid.
     */
    public void HomePageUpData(HomePageData homePageData) {
        this.homePageData = homePageData;
        ValuePackData();
        GroupBuyGoods();
        RecommendGoods(goodsFlag);
        StartCountdown();

        Log.e("HomePageUpData", "RecommendGoods = ");


    }


    private void ValuePackData() {
        LinearLayoutManager linearnewGoods2 = new LinearLayoutManager(mainActivity);
        linearnewGoods2.setOrientation(LinearLayoutManager.VERTICAL);
        if (rcValuePack.getItemDecorationCount() == 0)
            rcValuePack.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        rcValuePack.setLayoutManager(linearnewGoods2);
        // The decoration is added once; the adapter is built from each answer's series_goods list.
        valuePackAdapter = new ValuePackAdapter(homePageData.getSeries_goods(), this);
        valuePackAdapter.setOnItmeClickListener(new ValuePackAdapter.OnItmeClickListener() {
            @Override
            public void ItmeOnClick(String goodsId, String itme_id) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE_KEY", "SUIT");
                bundle.putString("GOODS_ID", goodsId);
                bundle.putString("ITEM_ID", itme_id);
                MainFragmentOne.this.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        rcValuePack.setAdapter(valuePackAdapter);
        // getSeries_goods must not be null; an empty list hides the value-pack section.
        if (homePageData.getSeries_goods().size() > 0) {
            fragment_main_one_header_linearlayout_value_pack.setVisibility(View.VISIBLE);
        } else {
            fragment_main_one_header_linearlayout_value_pack.setVisibility(View.GONE);
        }
    }

    private void GroupBuyGoods() {
        LinearLayoutManager linearnewGoods1 = new LinearLayoutManager(mainActivity);
        linearnewGoods1.setOrientation(LinearLayoutManager.VERTICAL);
        if (rcPreferentialGroupBuying.getItemDecorationCount() == 0)
            rcPreferentialGroupBuying.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        rcPreferentialGroupBuying.setLayoutManager(linearnewGoods1);
        // As with value packs, the adapter shows the groupBuy_goods list of each answer, the one
        // the click handler reads positions from.
        groupBuyGoodsAdapter = new GroupBuyGoodsAdapter(R.layout.itme_groupbuy_goods, homePageData.getGroupBuy_goods());
        groupBuyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE_KEY", "GROUP_BUYING");
                // Reads the goods at click time from the current homePageData, not from the
                // adapter.
                bundle.putString("GOODS_ID", homePageData.getGroupBuy_goods().get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(homePageData.getGroupBuy_goods().get(position).getItem_id()));
                String goods_id = String.valueOf(homePageData.getGroupBuy_goods().get(position).getItem_id());
                MainFragmentOne.this.startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        rcPreferentialGroupBuying.setAdapter(groupBuyGoodsAdapter);
        // getGroupBuy_goods must not be null; an empty list hides the group-buy section.
        if (homePageData.getGroupBuy_goods().size() > 0) {
            fragment_main_one_header_linearlayout_buy_group.setVisibility(View.VISIBLE);
        } else {
            fragment_main_one_header_linearlayout_buy_group.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tab flag to a HomePageData list; for example flag "3" loads getHot_goods. A flag
     * other than "1", "2" or "3" leaves the grid untouched. All three cases set the same
     * empty-view image.
     */
    private void RecommendGoods(String flag) {

        switch (flag) {
            //最新
            case "1":
                rcnewGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
                rcnewGoods.finishLoad(homePageData.getNew_goods());
                break;
            //促销
            case "2":
                rcnewGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
                rcnewGoods.finishLoad(homePageData.getRecommend_goods());
                break;
            //热销
            case "3":
                rcnewGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
                rcnewGoods.finishLoad(homePageData.getHot_goods());
                break;

        }

    }

    public void UpdataSeckill(SeckillData seckill) {
        // Hides the loading indicator that initData showed, so it disappears only after a seckill
        // answer.
        hideLoading();
        this.endTime = seckill.getEnd_time();
        this.nowTime = seckill.getNow_time();
        // The stamp is taken with the times, so StartCountdown can subtract the time passed since
        // this answer.
        this.seckillStoredAt = SystemClock.elapsedRealtime();
        // getGoods_list must not be null. With an empty list the times are still stored but the
        // section is hidden and the countdown is not restarted here.
        if (seckill.getGoods_list().size() > 0) {
            fragment_main_one_header_linearlayout_seckill.setVisibility(View.VISIBLE);
            // The adapter is created with the goods list of each call, the seckill object whose
            // positions the click listener reads.
            seckilladapter = new SeckillAdapter(R.layout.itme_home_seckill, seckill.getGoods_list());

            seckilladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GOODS_ID", seckill.getGoods_list().get(position).getGoods_id());
                    bundle.putString("ITEM_ID", seckill.getGoods_list().get(position).getItem_id());
                    bundle.putString("TYPE_KEY", "SECKILL");
                    startActivity(GoodsDetailsActivity.class, bundle);
                }
            });

            rcSeckill.setAdapter(seckilladapter);
            StartCountdown();
        } else {
            fragment_main_one_header_linearlayout_seckill.setVisibility(View.GONE);
        }
    }

    /**
     * The format fills in "5", so the dialog is given the text "+5积分".
     */
    public void upDataCheckIsNew() {
        String resId = String.format("+%s积分", "5");
        RegisterNewUsersDialog registerNewUsersDialog = new RegisterNewUsersDialog(mainActivity, resId);
        registerNewUsersDialog.show();
        StartCountdown();
    }

    public void upDataAnnounce(Announce userAnnounce) {
        List<Announce.ListBean> list = userAnnounce.getList();
        // getList must not be null. notices is cleared before refilling, so repeated answers
        // replace the marquee text rather than add to it; an empty list hides the notice row.
        if (list.size() > 0) {
            fragment_main_one_header_linearlayout_notice.setVisibility(View.VISIBLE);
            notices.clear();
            for (int i = 0; i < list.size(); i++) {
                notices.add(list.get(i).getTitle());
            }
            marqueeview.startMarquee(notices);
        } else {
            fragment_main_one_header_linearlayout_notice.setVisibility(View.GONE);
        }
    }

    public void upDateCheckLoginProfit(CheckLoginProfit checkLoginProfit) {
        // Only state 1 opens the web popup at the given URL; any other state does nothing. The
        // popup object is built on the calling thread, and only showing it is posted to the UI
        // thread.
        if (checkLoginProfit.getState() == 1) {
            redEnvelopesWebX5HtmlPopuWindow = new RedEnvelopesWebX5HtmlPopuWindow(getActivity(), checkLoginProfit.getUrl());
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    redEnvelopesWebX5HtmlPopuWindow.showPowuWindow();
                    StartCountdown();
                }
            });
        }
    }

    public void UpDataMessageNum(MessageNum messageNum) {

        // Also copies the count into the static MainFragmentFour.number, so that fragment can read
        // the same value.
        MainFragmentFour.number = String.valueOf(messageNum.getMessage_num());
        // The badge shows only for a positive count, for example 3 shows "3"; zero or less hides
        // it.
        if (messageNum.getMessage_num() > 0) {
            tv_header_wj_fragmentone_number.setVisibility(View.VISIBLE);
            tv_header_wj_fragmentone_number.setText(String.valueOf(messageNum.getMessage_num()));
        } else {
            tv_header_wj_fragmentone_number.setVisibility(View.GONE);

        }
    }

    /**
     * The seckill times are treated as seconds and converted to milliseconds for the countdown
     * view. For example, end_time 1000 and now_time 940 give 60 s, so the view starts at 60000 ms.
     * Until UpdataSeckill has stored both values they are 0, so the countdown starts at 0. Many
     * update callbacks call this, so every call subtracts the time elapsed since the values were
     * stored and restarts the countdown from the time remaining.
     */
    public void StartCountdown() {
        long survivalTime = endTime - nowTime;
        long elapsed = seckillStoredAt == 0 ? 0 : SystemClock.elapsedRealtime() - seckillStoredAt;
        // With 60 s remaining and 15000 ms passed since the times were stored, the view restarts
        // at 60 * 1000 - 15000 = 45000 ms.
        mCvCountdownView.start(survivalTime * 1000 - elapsed);
    }

    public void AdvertisingBannerUpdate(List<HomePopupListBean.PopupListBean> activityBanners) {
        this.activityBanners = activityBanners;
        // Nothing is shown when the stored no-popup setting is on, or when the list is empty.
        if (!AppShapreferConfig.getInstance().isHomeNoShowPop())
            if (activityBanners.size() > 0) {
                // The dialog is built once and reused: later answers only replace its data through
                // updateData before it is shown again.
                if (popDialog == null) {
                    popDialog = new AdvertisingDialog((MainActivity) getActivity(), activityBanners);
                }
                popDialog.updateData(activityBanners);
                popDialog.show();
            }
    }
}
