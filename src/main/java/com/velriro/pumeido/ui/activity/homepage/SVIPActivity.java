/*
 * Sets up the SVIP screen as a BaseActivity with its own SVIPPersenter and the activity_svip
 * layout. onCreate adds a gray right-hand header text and dark status text over frameHeaderLayout.
 * Every other hook here has an empty body: initView, initData, clicks, the right-title click and
 * readRecommendUpdata.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Member;
import com.velriro.pumeido.persenter.homepage.SVIPPersenter;

public class SVIPActivity extends BaseActivity<SVIPActivity, SVIPPersenter> implements View.OnClickListener{
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    SVIPPersenter mpersenter;

    @Override
    protected SVIPPersenter createPresenter() {
        // Keeps the presenter in mpersenter as well as returning it, so this class can call it
        // directly.
        mpersenter = new SVIPPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_svip;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);

    }



    @Override
    public void initData() {
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }


    public void readRecommendUpdata(Member member) {


    }



}
