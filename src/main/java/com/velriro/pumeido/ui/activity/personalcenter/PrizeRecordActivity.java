/*
 * Shows reward records. initData asks the presenter to load them, and readRecommendUpdata, given
 * the loaded PrizeRecord, fills the integral, electronic and coupon totals and lists the reward
 * entries. The record is kept in prizeRecords, and the list gets a new adapter on every update.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.PrizeRecordAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.PrizeRecord;
import com.velriro.pumeido.persenter.personalcenter.PrizeRecordPersenter;

/**
 * 奖励记录界面
 */
public class PrizeRecordActivity extends BaseActivity<PrizeRecordActivity, PrizeRecordPersenter> implements View.OnClickListener {

    public static final String SETTINGS_ACTION = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    PrizeRecordPersenter mpersenter;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.electronic)
    TextView electronic;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    PrizeRecord prizeRecords;
    PrizeRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("奖励记录");
        setImageHeaderRight(getResources().getDrawable(R.drawable.task_icon_reward));
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected PrizeRecordPersenter createPresenter() {
        mpersenter = new PrizeRecordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_record;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void initData() {
        // Loading starts here; nothing on screen changes until readRecommendUpdata receives the
        // result.
        mpersenter.readRecommend();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }


    public void readRecommendUpdata(PrizeRecord prizeRecords) {
        this.prizeRecords=prizeRecords;
        // Each total is turned into a string with String.valueOf before StringUtils.isEmptyValue
        // formats it for display.
        integral.setText(StringUtils.isEmptyValue(String.valueOf(prizeRecords.getIntegral())));
        electronic.setText(StringUtils.isEmptyValue(String.valueOf(prizeRecords.getElectronic())));
        coupon.setText(StringUtils.isEmptyValue(String.valueOf(prizeRecords.getCoupon())));

        // A fresh layout manager and adapter are set on every call, replacing the previous list
        // rather than updating it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        // Rows use the itme_prize_record layout, one per entry of getReward_list().
        mAdapter = new PrizeRecordAdapter(R.layout.itme_prize_record,prizeRecords.getReward_list());
        recycler.setAdapter(mAdapter);
    }
}
