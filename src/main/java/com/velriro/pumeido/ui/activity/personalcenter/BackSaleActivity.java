/*
 * Shows the user's after-sale (return and exchange) records in a pull-to-refresh list and routes
 * each row's two buttons to either a delete request or the details screen. createPresenter builds
 * the presenter and keeps it in mpersenter. The first load, a refresh and a load-more all go
 * through that presenter's readRecommend. readRecommendUpdata is where a loaded batch enters the
 * screen and is handed to the list widget. Row actions pass the record id either into the
 * presenter's shared requestMap or, in a Bundle under GOOD_ID, to BackSaleDetailsActivity.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BackSaleAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.BackSale;
import com.velriro.pumeido.persenter.personalcenter.BackSalePersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrpiton 退换售后
 */
public class BackSaleActivity extends BaseActivity<BackSaleActivity, BackSalePersenter> implements View.OnClickListener, OnMARefreshListener, OnMALoadMoreListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Extra key for the row id sent to BackSaleDetailsActivity, which reads it back with this same
     * constant and later sends it to its presenter as "return_id".
     */
    public static final String GOOD_ID = "GOOD_ID";
    @BindView(R.id.recyclerview)
    public SuperRefreshPreLoadRecyclerView recyclerview;
    /**
     * The same instance that createPresenter returns, kept here so the row listeners and refresh
     * callbacks can call it directly.
     */
    BackSalePersenter mpersenter;
    BackSaleAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; this class never adds to it itself, and
     * rows reach the screen through recyclerview.finishLoad.
     */
    List<BackSale> list=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("退换售后");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected BackSalePersenter createPresenter() {
        // Stores the presenter as well as returning it, so mpersenter is non-null only once the
        // base class has called this method; every listener below depends on that.
        mpersenter=new BackSalePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_sale;
    }

    @Override
    protected void initView() {
        adapter=new BackSaleAdapter(R.layout.itme_back_sale,list);

        adapter.setOnChildItemClickListener(new BackSaleAdapter.OnChildItemClickListener() {
            @Override
            public void ButtonOneOnItemChild(String id) {
                // Puts the row id into the presenter's shared request map without clearing it
                // first, so any keys already in the map are sent along with the delete request.
                mpersenter.requestMap.put("id", id);
                mpersenter.readRecommendDelete();

            }

            @Override
            public void ButtonTwoOnItemChild(String id) {
                // The details screen reads this bundle through getIntent().getExtras() and cannot
                // open without it.
                Bundle bundle = new Bundle();
                bundle.putString(GOOD_ID, id);
                startActivity(BackSaleDetailsActivity.class, bundle);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The activity is passed as both the refresh listener and the load-more listener, so
        // pull-down and scroll-to-end events arrive at onRefresh and onLoadMore below.
        recyclerview.init(linearLayoutManager,adapter,this,this);
    }

    @Override
    public void initData() {
        // The first load issues the same request as a pull-to-refresh.
        mpersenter.readRecommend();
    }

    public void readRecommendUpdata(List<BackSale>data) {
        // The empty-state image is set before finishLoad, so it is already in place when the
        // delivered batch is empty.
        recyclerview.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        recyclerview.finishLoad(data);

    }
    @Override
    public void onClick(View v) {


    }





    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    /**
     * Issues the same readRecommend call as onRefresh; this class sets no page value, so which
     * batch comes back depends only on the presenter's own state.
     */
    @Override
    public void onLoadMore() {
        mpersenter.readRecommend();
    }
}
