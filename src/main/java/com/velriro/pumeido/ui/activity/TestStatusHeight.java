/*
 * Minimal screen that supplies the activity_test_status_height layout and no presenter.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;

public class TestStatusHeight extends BaseActivity {

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_status_height;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets up the views and the title header after super, as the other test screens do.
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("状态栏高度");
    }



}
