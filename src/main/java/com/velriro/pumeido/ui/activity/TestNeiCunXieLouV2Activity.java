/*
 * Second test screen that pairs its layout and title with a TestNeiCunXieLouV2Persenter.
 * createPresenter creates the presenter on the first call and returns the same cached instance
 * afterwards, and the button's clicks reach onClick through the matching view binding.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.TestNeiCunXieLouV2Persenter;

public class TestNeiCunXieLouV2Activity extends BaseActivity<TestNeiCunXieLouV2Activity, TestNeiCunXieLouV2Persenter> implements View.OnClickListener {

    private String TAG=TestNeiCunXieLouV2Activity.class.getSimpleName();

    @Override
    protected TestNeiCunXieLouV2Persenter createPresenter() {
        // The null check makes repeated calls return one presenter instead of replacing it.
        if (persenter==null){
            persenter=new TestNeiCunXieLouV2Persenter();
        }
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_neicunxielouv2;
    }

    @Override
    protected void initView() {

    }

    private TestNeiCunXieLouV2Persenter persenter;




    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitleHeader is called after init(), in the same order the other test screens here
        // use.
        init();
        setTitleHeader("测试内存泄漏V2");


    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.bt_test_neicunxielou_neicunxielou})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_test_neicunxielou_neicunxielou:


                break;
        }
    }
}
