/*
 * Shows common questions in a refreshable vertical list. initData, onRefresh and onLoadMore all
 * put type "3" into the presenter's requestMap and call readRecommend. Results come back through
 * UpDateReadRecommend, which passes the list to the recycler view.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.homepage.CommonProblemAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.CommonProblem;
import com.velriro.pumeido.persenter.homepage.CommonProblemPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity<CommonProblemActivity,CommonProblemPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.recyclerview)
    public SuperRefreshPreLoadRecyclerView recyclerview;
    /**
     * Created lazily in createPresenter and reused after that; the other methods use it without a
     * null check.
     */
    CommonProblemPersenter mpersenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("常见问题");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    CommonProblemAdapter adapter;
    List<CommonProblem.ListBean> list=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected CommonProblemPersenter createPresenter() {
        if (mpersenter==null){
            mpersenter=new CommonProblemPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        adapter = new CommonProblemAdapter(R.layout.item_common_problem_list, list);
        // This activity is passed as both the load-more and the refresh listener.
        recyclerview.init(manager,adapter,this,this);
    }

    @Override
    public void initData() {
        // type is put before each request rather than only once.
        mpersenter.requestMap.put("type","3");
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    CommonProblem commonProblem;
    /**
     * Keeps the whole model in commonProblem, sets the empty-state image, then hands the model's
     * list to finishLoad.
     */
    public void UpDateReadRecommend(CommonProblem commonProblem) {
        this.commonProblem=commonProblem;
        recyclerview.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        recyclerview.finishLoad(commonProblem.getList());
    }

    @Override
    public void onLoadMore() {
        mpersenter.requestMap.put("type","3");
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type","3");
        mpersenter.readRecommend();
    }
}
