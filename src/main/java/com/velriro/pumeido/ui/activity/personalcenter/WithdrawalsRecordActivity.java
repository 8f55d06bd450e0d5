/*
 * Screen listing withdrawal records in a refreshable, pageable list. initView hands one shared
 * list instance to both the adapter and the recycler widget. initData triggers the first request
 * through the presenter. Refresh and load-more issue that same request. The results arrive in
 * UpDataReadRecommend, which hands the page to the widget's finishLoad to fill the shared list.
 * The header back view and the right title both navigate back.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.WithdrawalAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Withdrawal;
import com.velriro.pumeido.persenter.personalcenter.WithdrawalsRecordPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsRecordActivity, WithdrawalsRecordPersenter>
        implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Lazily created in createPresenter and reused by every load call below.
     */
    WithdrawalsRecordPersenter mpersenter;
    WithdrawalAdapter adapter;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.superrefreshrecyclerview)
    public SuperRefreshRecyclerView recycler;
    /**
     * Shared by reference with the adapter and the recycler widget, which fills it in finishLoad.
     */
    List<Withdrawal.ListBean> Withdrawal_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(R.string.withdrawals_record);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    public void onRightTitlClick(View view) {
        onBackClick(view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected WithdrawalsRecordPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new WithdrawalsRecordPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        adapter = new WithdrawalAdapter(R.layout.itme_withdrawal, Withdrawal_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The activity is passed as both the load-more and the refresh listener, which routes both
        // gestures to the methods at the end of this class.
        recycler.init(manager, adapter, this, this, Withdrawal_list);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void UpDataReadRecommend(Withdrawal withdrawal) {
        // finishLoad puts the page into the shared list: page one replaces it, later pages append.
        // If the response list is null, finishLoad is not called.
        if (withdrawal.getList() != null) {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            // The empty-view image is set before finishLoad, so it is ready if the new page is
            // empty.
            recycler.finishLoad(withdrawal.getList());
        }
    }

    @Override
    public void onLoadMore() {
        // Sends the same request as onRefresh. Nothing here sets a page value in the request.
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }
}
