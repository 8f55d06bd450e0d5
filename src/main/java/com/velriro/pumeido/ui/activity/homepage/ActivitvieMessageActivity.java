/*
 * Lists activity messages in a refreshable recycler view. initData, pull-to-refresh and load-more
 * all put type "1" into the presenter's request map and call readRecommend. Results come back
 * through UpdataReadrecommend, which hands the page to finishLoad. Tapping an item's details opens
 * CommonTecentWebX5HtmlActivity with that item's title and URL.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.homepage.ActivitvieMessageAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.SystemMessage;
import com.velriro.pumeido.persenter.homepage.ActivitvieMessagePersenter;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivitvieMessageActivity extends BaseActivity<ActivitvieMessageActivity, ActivitvieMessagePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.messagelist)
    public SuperRefreshRecyclerView messagelist;

    /**
     * The same list instance is given to both the adapter and messagelist.init, so they share one
     * data set.
     */
    List<SystemMessage.ListBean> list = new ArrayList<>();
    ActivitvieMessageAdapter adapter;
    /**
     * Kept from createPresenter so that later methods can fill its requestMap and send requests.
     */
    ActivitvieMessagePersenter mpersenter;

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("活动消息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ActivitvieMessagePersenter createPresenter() {
        mpersenter = new ActivitvieMessagePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        adapter = new ActivitvieMessageAdapter(R.layout.item_activitvie_message, list);

        adapter.setOnItemChildClickListener(new ActivitvieMessageAdapter.OnItemChildClickListener() {
            @Override
            public void lookDetails(String title, String requestUrl) {
                Bundle bundle = new Bundle();
                bundle.putString(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_TITLE, title);
                bundle.putString(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_REQUESTURL, requestUrl);
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // This activity is passed twice, once as the load-more listener and once as the refresh
        // listener.
        messagelist.init(linearLayoutManager, adapter, this, this, list);

    }

    @Override
    public void initData() {
        // put overwrites the same key, so repeated calls leave a single type entry.
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Receives one page of results and sets the empty-state image every time before passing the
     * page's list on.
     */
    public void UpdataReadrecommend(SystemMessage mresponseMessage) {

        messagelist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        //传入最新一页数据
        messagelist.finishLoad(mresponseMessage.getList());
    }

    @Override
    public void onLoadMore() {
        // This is the same request as initData and onRefresh, and nothing in this class sets a
        // page number.
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();
    }
}
