/*
 * Displays the user's income screen with two tabs, an account balance and an electronic balance.
 * Both tabs use the same MyProfitPersenter request and differ only in its "type" parameter. A tab
 * click restyles the tabs, swaps which summary panel is visible, rewrites the presenter's
 * requestMap and calls readRecommend. UpDataReadRecommend then shows the returned amount and feeds
 * the log entries to the refreshable list. Refresh and load-more reuse whatever requestMap
 * currently holds, so they follow the selected tab. Other buttons open the withdrawal, recharge
 * and transfer screens and pass along the last received amount.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.persenter.personalcenter.MyProfitPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivity extends BaseActivity<MyProfitActivity, MyProfitPersenter> implements View.OnClickListener,OnMALoadMoreListener, OnMARefreshListener {
    MyProfitPersenter mpersenter;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.electronic)
    TextView electronic;
    @BindView(R.id.balance_number)
    TextView balanceNumber;
    @BindView(R.id.pending_revenue)
    TextView pending_revenue;
    @BindView(R.id.account_balance)
    RelativeLayout accountBalance;
    @BindView(R.id.extract_cash)
    TextView extractCash;
    @BindView(R.id.cash_record)
    TextView cashRecord;
    @BindView(R.id.account_electronic)
    LinearLayout accountElectronic;
    @BindView(R.id.recharge)
    TextView Recharge;
    @BindView(R.id.turn_out)
    TextView turnOut;
    @BindView(R.id.recycler)
    public SuperRefreshRecyclerView recycler;

    /**
     * Shared with the adapter and handed to recycler.init, so the list widget and the adapter see
     * the same entries.
     */
    List<MyProfit.LogListBean> log_list = new ArrayList<>();

    BudgetDetailedGridAdapter adapter;
    /**
     * type is "1" for the balance tab and "2" for the electronic tab. Cash_balance stays null
     * until the first response arrives, and the withdrawal and transfer screens get that null if
     * they are opened earlier.
     */
    String type = "1",Cash_balance;

    /**
     * Read once, when the activity object is constructed, so a later login change is not reflected
     * here.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @BindView(R.id.base_header_back)
    FrameLayout headerBack;

    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout,true);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initView() {
        // Both tints share one RGB value. Alpha 0xff marks the selected tab and alpha 0x1a, about
        // a tenth opacity, marks the unselected one, so the balance tab starts out selected.
        tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0x1afc7362));
        tintDrawable(balance.getBackground(), ColorStateList.valueOf(0xfffc7362));

        // The electronic-currency tab is hidden for this account
        if (loginUserBean.getUser_id().equals("36410")) {
            electronic.setVisibility(View.GONE);
        }

        adapter = new BudgetDetailedGridAdapter(R.layout.itme_budget_detailed,log_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.init(linearLayoutManager, adapter, this,this,log_list);

        // Starts on the balance panel to match the initial type "1".
        accountBalance.setVisibility(View.VISIBLE);
        accountElectronic.setVisibility(View.GONE);

        Recharge.setOnClickListener(this);
        extractCash.setOnClickListener(this);
        balance.setOnClickListener(this);
        electronic.setOnClickListener(this);
        turnOut.setOnClickListener(this);
        cashRecord.setOnClickListener(this);
    }

    @Override
    protected MyProfitPersenter createPresenter() {
        // Reuses the existing presenter if createPresenter is called more than once.
        if (mpersenter == null) {
            mpersenter = new MyProfitPersenter();
        }
        return mpersenter;
    }

    @Override
    public void initData() {
        // Puts the current type without clearing the map, unlike the tab handlers, so any other
        // keys already in requestMap are kept.
        mpersenter.requestMap.put("type",type);
        mpersenter.readRecommend();
    }

    /**
     * Sets the tint on the wrapped drawable and returns it; the callers here ignore the return
     * value.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balance:
                type = "1";
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0x1afc7362));
                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0xfffc7362));
                electronic.setTextColor(getResources().getColor(R.color.gray_666666));
                balance.setTextColor(getResources().getColor(R.color.white));
                accountBalance.setVisibility(View.VISIBLE);
                accountElectronic.setVisibility(View.GONE);
                // Clearing first drops every key set for the other tab before the new type is put
                // in.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type","1");
                // The other tab's list starts again at its first page.
                recycler.setPageIndex(1);
                mpersenter.readRecommend();
                break;
            case R.id.cash_record:
                startActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.electronic:
                type = "2";
                // Same account check as in initView: for this user id the tab is not restyled and
                // no request is sent.
                if (loginUserBean.getUser_id().equals("36410")) {
                    return;
                }
                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0x1afc7362));
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0xfffc7362));
                balance.setTextColor(getResources().getColor(R.color.gray_666666));
                electronic.setTextColor(getResources().getColor(R.color.white));
                accountBalance.setVisibility(View.GONE);
                accountElectronic.setVisibility(View.VISIBLE);

                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type","2");
                recycler.setPageIndex(1);
                mpersenter.readRecommend();

                break;
            case R.id.extract_cash:
                Bundle extract_cash = new Bundle();
                // Cash_balance holds the amount from the most recent response, whichever tab was
                // selected when it arrived.
                extract_cash.putString("CASHBALANCE",Cash_balance);
                startActivity(ExtractCashActivity.class,extract_cash);
                break;
            case R.id.recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.turn_out:
                Bundle turn_out = new Bundle();
                // Passed under the ELECTRONIC key and carries the same last received amount that
                // the withdrawal screen gets.
                turn_out.putString("ELECTRONIC",Cash_balance);
                startActivity(TurnOutActivity.class,turn_out);
                break;

        }

    }


    public void UpDataReadRecommend(MyProfit MyProfitModel) {
        Cash_balance = MyProfitModel.getAmount();
        balanceNumber.setText(StringUtils.isEmptyValue(MyProfitModel.getAmount()));
        // The pending figure is only refreshed on the balance tab, so after a switch to the
        // electronic tab the view keeps its previous text.
        if (type.equals("1")) {
            pending_revenue.setText(String.format("待收益:%s", MyProfitModel.getWill_get_amount()));
        }
        // A null log list leaves the list untouched, and finishLoad is not called.
        if (MyProfitModel.getLog_list() != null) {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(MyProfitModel.getLog_list());
        }


    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh both call readRecommend with the unchanged requestMap, and nothing
        // here tells the two apart.
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRightTitlClick(View view) {

    }
}
