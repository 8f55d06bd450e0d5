/*
 * Shows the user's gift vouchers in three tabs (not used, used, invalid) above a two-column
 * recommendation grid. The field type holds the selected tab as "0", "1" or "2". Each tab click
 * stores type in the presenter's shared requestMap, calls readRecommend and restyles the tabs.
 * readRecommendUpdata then rebuilds the voucher list with the item layout for that type. Updata,
 * run from initView, builds the grid adapter over lookSees, and Recommend appends fetched goods to
 * that same list, so Updata has to run before any Recommend call.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.velriro.pumeido.adapter.personalcenter.GiftVoucherAdapter;
import com.velriro.pumeido.adapter.shoppingcart.LookGoodsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.GiftVoucherList;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.persenter.personalcenter.GiftVoucherPersenter;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼券
 */
public class GiftVoucherActivity extends BaseActivity<GiftVoucherActivity, GiftVoucherPersenter> implements View.OnClickListener {

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * Selected tab: "0" not used, "1" used, "2" invalid. It starts at "0", so the first load from
     * initData shows unused vouchers.
     */
    String type = "0";

    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.tv_not_used)
    TextView tvNotUsed;
    @BindView(R.id.tv_already_used)
    TextView tvAlreadyUsed;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recommend)
    RecyclerView recommend;

    /**
     * The same instance that createPresenter returns, kept here so this class can reach its
     * requestMap and request methods directly.
     */
    GiftVoucherPersenter mpersenter;
    GiftVoucherAdapter adapter;
    LookGoodsAdapter lookGoodsAdapter;
    /**
     * Backing list of lookGoodsAdapter. Recommend adds to this exact object and then notifies the
     * adapter, so the field must not be replaced by another list.
     */
    List<LookSee> lookSees;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的礼券");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GiftVoucherPersenter createPresenter() {
        mpersenter = new GiftVoucherPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_voucher;

    }

    @Override
    protected void initView() {
        tvNotUsed.setOnClickListener(this);
        tvAlreadyUsed.setOnClickListener(this);
        tvInvalid.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Sets up the recommendation grid once, before any tab click can reach Recommend, which
        // needs lookSees and lookGoodsAdapter to exist.
        Updata();

    }


    @Override
    public void initData() {
        // Puts the starting type into the shared requestMap before readRecommend, so the first
        // request carries "0".
        mpersenter.requestMap.put("type", type);
        mpersenter.readRecommend();

    }

    @Override
    public void onClick(View v) {

        // Each tab case runs the same steps with its own type value: store it, request the list,
        // bold only that tab, show confirm, hide rlRecommend, then fetch recommendations with the
        // same requestMap.
        switch (v.getId()) {
            case R.id.tv_not_used://未使用
                type = "0";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                confirm.setVisibility(View.VISIBLE);
                rlRecommend.setVisibility(View.GONE);
                Recommend();
                break;

            case R.id.tv_already_used://已使用
                type = "1";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                confirm.setVisibility(View.VISIBLE);
                rlRecommend.setVisibility(View.GONE);
                Recommend();
                break;
            case R.id.tv_invalid://已失效
                type = "2";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                confirm.setVisibility(View.VISIBLE);
                rlRecommend.setVisibility(View.GONE);
                Recommend();
                break;

            // Opens the voucher-receiving screen and leaves type and the current list as they are.
            case R.id.confirm:
                startActivity(ReceiveVoucherActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the voucher list from mDatas for the current type: all tabs are reset to normal
     * weight, then the matching branch bolds its tab and creates a new GiftVoucherAdapter with
     * that type's item layout. type only ever holds "0", "1" or "2", so contains works as an
     * equality test; for example "2" contains neither "0" nor "1" and falls to the invalid branch.
     */
    public void readRecommendUpdata(List<GiftVoucherList> mDatas) {

        tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (type.contains("0")) {
            tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher, mDatas);
            // Only unused vouchers get a use action. position picks the target: 0 and 5 open the
            // full goods list, 1 opens goods details with id under "GOODS_ID", 2 filters goods by
            // id as a category, and 4 filters by id as a coupon. Any other value, such as 3, does
            // nothing.
            adapter.setOnItemToUseClickListener(new GiftVoucherAdapter.OnItemToUseClickListener() {
                @Override
                public void goToUser(String id, int position) {
                    switch (position) {
                        case 0:
                            AllGoodsActivity.launch(GiftVoucherActivity.this);
                            break;
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", id);
                            startActivity(GoodsDetailsActivity.class, bundle);

                            break;
                        case 2:
                            AllGoodsActivity.launchByCategoryId(GiftVoucherActivity.this, id);
                            break;
                        case 4:
                            AllGoodsActivity.launchByCouponId(GiftVoucherActivity.this, id);
                            break;
                        case 5:
                            AllGoodsActivity.launch(GiftVoucherActivity.this);
                            break;
                    }
                }
            });
            // A fresh layout manager and adapter are set on every rebuild, so the previous list is
            // replaced outright rather than updated.
            LinearLayoutManager layoutManager = new LinearLayoutManager(GiftVoucherActivity.this);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
        } else if (type.contains("1")) {
            tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher_used, mDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(GiftVoucherActivity.this);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
        } else {
            tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher_invalid, mDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(GiftVoucherActivity.this);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Builds the two-column recommendation grid over an empty lookSees list. A second call would
     * add another item decoration to the same RecyclerView, so it runs only from initView.
     */
    public void Updata() {
        lookSees = new ArrayList<>();
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like, lookSees);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recommend.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        recommend.setLayoutManager(gridLayoutManager);
        recommend.setAdapter(lookGoodsAdapter);

    }

    /**
     * Fetches recommended goods using the presenter's current requestMap. On success, result is
     * parsed as a JSON array of LookSee, each item is appended to lookSees, and the grid is
     * refreshed. Each answer replaces the items of the one before. On failure the message is shown
     * as a toast.
     */
    public void Recommend() {

        mpersenter.readShoppingGuessLike(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String msg, Object result) {
                lookSees.clear();
                // Each loop check and each add parses result.toString() again; every parse yields
                // the same list, so the loop appends items 0 to size-1 in order.
                for (int i = 0; i < JSONObject.parseArray(result.toString(), LookSee.class).size(); i++) {
                    lookSees.add(JSONObject.parseArray(result.toString(), LookSee.class).get(i));
                }
                lookGoodsAdapter.notifyDataSetChanged();


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                normalToast(msg);
            }

        });
    }
}
