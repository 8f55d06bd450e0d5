/*
 * Shows a two-column grid of goods and lets the user re-sort it by sales, price or newness. The
 * goods can be narrowed by a category id, a coupon id or search text passed in through the launch
 * helpers. The static launch methods pack only the non-null arguments into intent extras, and
 * onCreate copies them back into fields. initData, onRefresh, onLoadMore, the sort tabs and the
 * search popup all write keys into the presenter's shared requestMap and then call readRecommend.
 * A loaded result comes in through readRecommendUpData, which passes the goods to the refreshing
 * grid.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.homepage.AllGoodsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.persenter.homepage.AllGoodsPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.SearchTopPowuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the grid's load-more and refresh listener and as the click listener for the three sort
 * tabs.
 */
public class AllGoodsActivity extends BaseActivity<AllGoodsActivity,AllGoodsPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.image_back)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    /**
     * The adapter is built over goods_list, so a clicked grid position indexes this list directly;
     * readRecommendUpData empties it before each new result.
     */
    private AllGoodsAdapter goodsAdapter;
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();
    private int page=1;
    /**
     * Per-tab direction flags. "1" means the next tap sorts ascending and sets the flag to "2";
     * "2" means the next tap sorts descending and sets it back to "1". Each tab has its own flag,
     * so tapping one tab never resets another tab's direction.
     */
    String sales_volume_type="1";
    String shop_price_type="1";
    String goods_id_type="1";
    private String type;
    private String id;
    /**
     * Keys for the intent extras, written by launchForCode and read back in onCreate.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String COUPON_ID = "COUPON_ID";
    public static final String HOMEPAGE = " HOMEPAGE";
    public static final String ICON_TYPE = "TYPE";
    public static final String SEARCH = "SEARCH";
    public static final String CATEGORY = "CATEGORY";
    /**
     * Set by createPresenter. Every request path in this class writes into its requestMap and then
     * calls readRecommend.
     */
    private AllGoodsPersenter mpersenter;
    private String coupon_id;
    private String title_name;
    private String search;
    public static final String TITLE_NAME = "TITLE_NAME";
    private View headerView;

    /**
     * Builds the extras and starts this activity. A null argument leaves its key out, so onCreate
     * reads that field back as null. A code of -1 selects startActivity, and any other value
     * selects startActivityForResult with that request code. Every public launch helper passes -1.
     */
    private static void launchForCode(Activity activity, int code, String strtitle_name, String strid, String type, String coupon_id, String search) {
        Bundle bundle = new Bundle();
        if (type != null) {
            bundle.putString(ICON_TYPE, type);
        }
        if (strid != null) {
            bundle.putString(CATEGORY_ID, strid);
        }
        if (strtitle_name != null) {
            bundle.putString(TITLE_NAME, strtitle_name);
        }
        if (coupon_id != null) {
            bundle.putString(COUPON_ID, coupon_id);
        }
        if (search != null) {
            bundle.putString(SEARCH, search);
        }
        Intent intent = new Intent(activity, AllGoodsActivity.class);
        intent.putExtras(bundle);
        if (code != -1) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Every other helper funnels through here, passing null for the arguments it does not use. For
     * example, launchByCouponId(a, "7") ends up with only COUPON_ID in the extras.
     */
    public static void launch(Activity activity, String strtitle_name, String strid, String type, String coupon_id, String search) {
        launchForCode(activity, -1, strtitle_name, strid, type, coupon_id, search);
    }
    public static void launchSearch(Activity activity,  String search) {
        launch  (activity,null, null, null, null, search);
    }
    public static void launchByIconType(Activity activity,String type) {
        launch  (activity,null, null, type, null, null);
    }
    public static void launchByNameIdType(Activity activity,String strtitle_name, String id, String type) {
        launch  (activity,strtitle_name, id, type, null, null);
    }
    public static void launch(Activity activity) {
        launch  (activity,null, null, null, null, null);
    }

    public static void launchByCategoryId(Activity activity, String id) {
        launch  (activity,null, id, null, null, null);
    }
    public static void launchByCouponId(Activity activity, String id) {
        launch  (activity,null, null, null, id, null);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras can be absent, in which case all five fields stay null. They are copied before
        // init() is called, so anything init() reaches already sees them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(ICON_TYPE);
            id = extras.getString(CATEGORY_ID);
            title_name = extras.getString(TITLE_NAME);
            coupon_id = extras.getString(COUPON_ID);
            search = extras.getString(SEARCH);

        }

        init();

        // Falls back to a fixed title when no title name was passed in.
        if (!StringUtils.isEmpty(title_name)){
            setTitleHeader(title_name);
        }else {
            setTitleHeader("所有商品");

        }
        setImageHeaderRight(R.drawable.icon_search);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_goods;
    }

    @Override
    protected AllGoodsPersenter createPresenter() {
        // Repeat calls return the same cached instance. mpersenter stays null until this runs, and
        // the other methods use it without a null check.
        if (mpersenter==null){
            mpersenter=new AllGoodsPersenter();
        }
        return mpersenter;
    }

    @Override
    public void onRightTitlClick(View v) {
        final SearchTopPowuWindow powuWindow = new SearchTopPowuWindow(AllGoodsActivity.this, parent);
        powuWindow.setOnStaleyRenewItemClickListener(new SearchTopPowuWindow.OnStaleyRenewItemClickListener() {

            @Override
            public void OnItemClick(String s) {
                mpersenter.requestMap.put("sort","sales_sum");
                mpersenter.requestMap.put("sort_asc","desc");
                mpersenter.requestMap.put("search",StringUtils.isEmptyValue(s));
                if (!StringUtils.isEmpty(coupon_id)){
                    mpersenter.requestMap.put("coupon_id", coupon_id);
                }
                if (!StringUtils.isEmpty(id)){
                    mpersenter.requestMap.put("id", id);
                }
                rcAllGoods.setPageIndex(1);
                mpersenter.readRecommend();
            }
        });
        powuWindow.showPowuWindow();
    }

    @Override
    protected void initView() {
        ivSalesVolume = (ImageView) findViewById(R.id.iv_sales_volume);
        ivPrice = (ImageView) findViewById(R.id.iv_price);
        ivNew = (ImageView) findViewById(R.id.iv_new);
        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNew = (TextView) findViewById(R.id.tv_new);
        // The adapter and the click handler share goods_list, so position maps straight to an
        // entry in it.
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                // The item id is turned into a string by concatenation and passed to the details
                // screen along with the goods id.
                bundle.putString("ITEM_ID", goods_list.get(position).getItem_id()+"");
                startActivity(GoodsDetailsActivity.class,bundle);
            }
        });
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(3));
        // This activity is passed as both the load-more and the refresh listener.
        rcAllGoods.init(layoutManager, goodsAdapter, this, this);
        // Only the three tab texts get the click listener here, and all of them route to onClick.
        tvSalesVolume.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Adds only the filters that were actually passed in, then starts the first request.
        if (!StringUtils.isEmpty(coupon_id)){
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }
        if (!StringUtils.isEmpty(id)){
            mpersenter.requestMap.put("id", id);
        }
        if (!StringUtils.isEmpty(search)){
            mpersenter.requestMap.put("search", search);
        }
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //销量
            case R.id.tv_sales_volume:
                // Trace for this tab: the first tap sends sort_asc "asc" and sets the flag to "2";
                // the second tap sends "desc" and sets it back to "1".
                if(sales_volume_type.equals("1")){
                    // ClearIcon resets all three arrows first, so only the active tab ends up
                    // showing a direction.
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    // The coupon_id, id or search put in the map by initData stay, so sort
                    // requests keep them; the sorted list starts at the first page.
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.readRecommend();
                    sales_volume_type="2";
                }else{
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.readRecommend();
                    sales_volume_type="1";
                }

                break;

            //价格
            case R.id.tv_price:
                // Same toggle as the sales tab, but keyed on shop_price and driven by its own
                // flag.
                if(shop_price_type.equals("1")){
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.readRecommend();
                    shop_price_type="2";
                }else{
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.readRecommend();
                    shop_price_type="1";
                }
                break;

            //新品
            case R.id.tv_new:
                // Same toggle again, keyed on goods_id with its own flag.
                if(goods_id_type.equals("1")){
                    ClearIcon();

                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));

                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.readRecommend();
                    goods_id_type="2";
                }else{
                    ClearIcon();

                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));

                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.readRecommend();
                    goods_id_type="1";
                }

                break;
        }
    }
    /**
     * Sets the neutral icon on all three tabs. Each tab calls this before setting its own arrow.
     */
    public void ClearIcon() {
        ivNew.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
    }
    /**
     * Takes a loaded AllGoodsBeen. It sets the empty-state image and text before handing the new
     * goods to finishLoad, which replaces goods_list with page one and appends later pages.
     */
    public void readRecommendUpData(AllGoodsBeen allGoodsBeen) {
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(allGoodsBeen.getGoods_list());
    }




    @Override
    public void onLoadMore() {
        // Re-adds coupon_id and id before requesting. Search and sort keys are not touched here,
        // so the map keeps whatever values they already had.
        if (!StringUtils.isEmpty(coupon_id)){
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }
        if (!StringUtils.isEmpty(id)){
            mpersenter.requestMap.put("id", id);
        }
        mpersenter.readRecommend();
    }





    @Override
    public void onRefresh() {
        // Writes the same keys as onLoadMore before requesting.
        if (!StringUtils.isEmpty(coupon_id)){
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }
        if (!StringUtils.isEmpty(id)){
            mpersenter.requestMap.put("id", id);
        }
        mpersenter.readRecommend();

    }

    /**
     * Bound to the header back view base_header_back1 through the binding class.
     */
    @OnClick(R.id.base_header_back1)
    public void onViewClicked() {
        onBackPressed();
    }
}
