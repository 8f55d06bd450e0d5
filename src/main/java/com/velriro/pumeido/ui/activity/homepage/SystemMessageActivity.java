/*
 * Shows system messages in a SuperRefreshRecyclerView backed by a SystemMessageAdapter over one
 * shared list. Every fetch, whether initial, refresh or load-more, puts type "2" into the
 * presenter's requestMap and calls readRecommend. UpdataReadrecommend takes a SystemMessage result
 * and hands its entries to the view's finishLoad, which replaces the shared list with page one and
 * appends later pages, after setting the empty-state picture and text.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.homepage.SystemMessageAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.SystemMessage;
import com.velriro.pumeido.persenter.homepage.SystemMessagePersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity<SystemMessageActivity, SystemMessagePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    SystemMessagePersenter mpersenter;
    SystemMessageAdapter adapter;
    @BindView(R.id.messagelist)
    public SuperRefreshRecyclerView messagelist;
    /**
     * The same list instance goes to the adapter and to messagelist.init, so it must be changed in
     * place, never replaced.
     */
    List<SystemMessage.ListBean> list = new ArrayList<>();

    @Override
    protected SystemMessagePersenter createPresenter() {
        mpersenter = new SystemMessagePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        adapter = new SystemMessageAdapter(R.layout.item_system_message, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The activity registers itself as both the load-more listener and the refresh listener.
        messagelist.init(linearLayoutManager, adapter, this, this, list);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("系统消息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    public void initData() {
        // Each request path sets type to "2" itself before calling readRecommend.
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    public void UpdataReadrecommend(SystemMessage slist) {
        messagelist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        messagelist.setEmptyViewLaodingText("暂时没有新消息呢！");
        messagelist.finishLoad(slist.getList());
    }

    @Override
    public void onLoadMore() {
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
        // Called straight after readRecommend returns, without waiting for UpdataReadrecommend.
        messagelist.finishDataLoadAndCloseAnimal();
    }

    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
        messagelist.finishDataLoadAndCloseAnimal();
    }
}
