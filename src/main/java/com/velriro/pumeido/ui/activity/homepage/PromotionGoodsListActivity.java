/*
 * Shows a two-column, refreshable grid of promotion goods and lets the user re-sort or search it.
 * onCreate reads the type, promotion id, title and coupon id from the launching extras, and
 * initView and initData set up the list, the sort buttons and the first request. Every request is
 * built by writing keys into the presenter's shared requestMap and then calling one of its read
 * methods. Each sort button flips its own ascending/descending state string, and
 * readRecommendUpData takes a loaded result and fills the promotion label and the list. Load-more
 * and refresh put coupon_id and id back before requesting again.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.homepage.AllGoodsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.persenter.homepage.PromotionGoodsListPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.SearchTopPowuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 促销商品列表
 */

public class PromotionGoodsListActivity extends BaseActivity<PromotionGoodsListActivity, PromotionGoodsListPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * This is the same instance that createPresenter returns. The click, search and paging
     * handlers all reach requestMap through it, so createPresenter must have set it before any of
     * them runs.
     */
    PromotionGoodsListPersenter mpersenter;

    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;

    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * 标题栏
     */
    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.base_header_back1)
    FrameLayout baseHeaderBack1;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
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

    View headerView;

    /**
     * 传递过来的类型
     */
    public final static String ICON_TYPE = "TYPE";
    /**
     * Launch type taken from ICON_TYPE. Only the value FLASHSALES changes behaviour: it makes
     * every read call readRecommendFlashSales instead of readRecommend.
     */
    String type;

    /**
     * 传递过来的Prom_id
     */
    public final static String PROM_ID = "PROM_ID";
    /**
     * Promotion id taken from PROM_ID. It is sent as the id key on the first, load-more and
     * refresh requests and as prom_id on search requests, and it is left out when empty.
     */
    String promid;

    /**
     * 排序按钮
     */
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_new)
    TextView tvNew;

    /**
     * 图片
     */
    @BindView(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_new)
    ImageView ivNew;


    AllGoodsAdapter goodsAdapter;
    /**
     * Backing list handed to the adapter. The item click handler reads goods by position from this
     * same list, so the two must stay the same object.
     */
    List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();
    int p = 1;

    /**
     * 商品分页的标题
     */
    public final static String TITLE_NAME = "TITLE_NAME";
    String title_name;
    /**
     * 促销标题
     */
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    /**
     * 优惠卷
     */
    public final static String COUPON_ID = "COUPON_ID";
    /**
     * Coupon id taken from COUPON_ID; it is added to requests as coupon_id whenever it is not
     * empty.
     */
    String coupon_id;

    /**
     * 销量的状态
     */
    String sales_volume_type = "1";
    /**
     * 价格的状态
     */

    String shop_price_type = "1";
    /**
     * 最新的状态
     */
    String goods_id_type = "1";

    /**
     * 限时抢购
     */
    public final static String FLASHSALES = "FLASHSALES";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no extras, all four values stay null, and each later use checks them with
        // StringUtils.isEmpty first.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(ICON_TYPE);
            promid = extras.getString(PROM_ID);
            title_name = extras.getString(TITLE_NAME);
            coupon_id = extras.getString(COUPON_ID);
        }
        // Runs after the extras are read, so anything init() triggers already sees them.
        init();
        // An empty or missing TITLE_NAME falls back to the fixed promotion-goods title.
        if (!StringUtils.isEmpty(title_name)) {
            setTitleHeader(title_name);
        } else {
            setTitleHeader("促销商品");
        }
        setImageHeaderRight(R.drawable.icon_search);
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected PromotionGoodsListPersenter createPresenter() {
        // The presenter is created once and cached in mpersenter, so repeated calls return the
        // same presenter that the handlers use.
        if (mpersenter == null) {
            mpersenter = new PromotionGoodsListPersenter();
        }
        return mpersenter;
    }

    @Override
    public void onRightTitlClick(View v) {
        // Opens a search popup anchored on parent. Choosing an entry sends a search request sorted
        // by sales_sum, with coupon_id and prom_id added only when present.
        SearchTopPowuWindow topPowuWindow = new SearchTopPowuWindow(this, parent);
        topPowuWindow.setOnStaleyRenewItemClickListener(new SearchTopPowuWindow.OnStaleyRenewItemClickListener() {
            @Override
            public void OnItemClick(String content) {
                // requestMap is not cleared here, so keys left from earlier sort requests stay in
                // the search request; the results start at the first page.
                mpersenter.requestMap.put("sort", "sales_sum");
                mpersenter.requestMap.put("sort_asc", "desc");
                mpersenter.requestMap.put("search", StringUtils.isEmptyValue(content));
                if (!StringUtils.isEmpty(coupon_id))
                    mpersenter.requestMap.put("coupon_id", coupon_id);
                if (!StringUtils.isEmpty(promid))
                    mpersenter.requestMap.put("prom_id", promid);
                rcAllGoods.setPageIndex(1);
                readGoods();
            }
        });
        topPowuWindow.showPowuWindow();
    }

    @Override
    protected void initView() {
        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNew = (TextView) findViewById(R.id.tv_new);
        ivSalesVolume = (ImageView) findViewById(R.id.iv_sales_volume);
        ivPrice = (ImageView) findViewById(R.id.iv_price);
        ivNew = (ImageView) findViewById(R.id.iv_new);
        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNew = (TextView) findViewById(R.id.tv_new);
        // The adapter and the grid share goods_list, and the grid places two items per row.
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);
        GridLayoutManager manager_gridlayout = new GridLayoutManager(this, 2);

        // Clicking an item opens GoodsDetailsActivity with that item's goods id and its item id
        // turned into a string; position indexes goods_list directly.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // Adds a horizontal gap decoration built with a spacing of 5 between grid items.
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(5));
        // Registers this activity as both the load-more and the refresh listener, which routes
        // paging to onLoadMore and onRefresh.
        rcAllGoods.init(manager_gridlayout, goodsAdapter, this, this);
        tvSalesVolume.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // For the first request, coupon_id and id are added only when non-empty. The flash-sale
        // read is chosen when type equals FLASHSALES; a null, empty or other type takes the plain
        // recommend read.
        if (!StringUtils.isEmpty(coupon_id))
            mpersenter.requestMap.put("coupon_id", coupon_id);
        if (!StringUtils.isEmpty(promid))
            mpersenter.requestMap.put("id", promid);
        readGoods();
    }

    @Override
    public void onClick(View v) {
        // Each sort button keeps its own state string. "1" means the next click sorts ascending
        // with the up arrow and sets the state to "2"; "2" means it sorts descending with the down
        // arrow and sets it back to "1". The other buttons' states are not reset, so after price
        // ascending and then a sales click, the next price click sorts price descending.
        switch (v.getId()) {
            case R.id.tv_sales_volume:
                if (sales_volume_type.equals("1")) {
                    // All three arrows are reset first, so only the clicked button shows a
                    // direction; its text turns orange and the others turn gray.
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    // The map keeps the earlier keys, including search, coupon_id and id, and the
                    // sorted list starts at the first page.
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    sales_volume_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    sales_volume_type = "1";
                }
                break;
            case R.id.tv_price:
                if (shop_price_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    shop_price_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    shop_price_type = "1";
                }
                break;
            case R.id.tv_new:
                if (goods_id_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    goods_id_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    rcAllGoods.setPageIndex(1);
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    goods_id_type = "1";

                }
                break;
        }
        readGoods();
    }

    /**
     * 重置排序图标
     */
    public void ClearIcon() {
        // Every arrow goes back to the neutral icon; onClick calls this before setting the active
        // button's up or down arrow.
        ivNew.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
    }


    /** Reads the flash sale on a FLASHSALES list and the promotion goods on any other. */
    private void readGoods() {
        if (!StringUtils.isEmpty(type) && type.equals(FLASHSALES)) {
            mpersenter.readRecommendFlashSales();
        } else {
            mpersenter.readRecommend();
        }
    }

    /**
     * Hides the promotion label when the result has no prom_title; otherwise it shows the label
     * with that text.
     */
    public void readRecommendUpData(AllGoodsBeen lastBeen) {
        String prom_title = lastBeen.getProm_title();
        if (TextUtils.isEmpty(prom_title)) {
            tvPromotion.setVisibility(View.GONE);
        } else {
            tvPromotion.setVisibility(View.VISIBLE);
            tvPromotion.setText(prom_title);
        }
        // The empty-page image is set before finishLoad, so it is in place when the list receives
        // the goods.
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.finishLoad(lastBeen.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // coupon_id and id are put back before requesting. The sort and sort_asc keys left by a
        // sort click stay, so further pages keep the chosen order.
        if (!StringUtils.isEmpty(coupon_id))
            mpersenter.requestMap.put("coupon_id", coupon_id);
        if (!StringUtils.isEmpty(promid))
            mpersenter.requestMap.put("id", promid);
        readGoods();
    }

    @Override
    public void onRefresh() {
        // Restores the same keys as onLoadMore before reloading, and keeps the current sort keys.
        if (!StringUtils.isEmpty(coupon_id))
            mpersenter.requestMap.put("coupon_id", coupon_id);
        if (!StringUtils.isEmpty(promid))
            mpersenter.requestMap.put("id", promid);
        readGoods();
    }


    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every view id that the binding class looks up as
        // required.
        return R.layout.activity_all_goods;
    }


}
