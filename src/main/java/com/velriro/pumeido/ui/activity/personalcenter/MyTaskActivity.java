/*
 * Shows the personal-center task screen as a RecyclerView list of category headers and task rows.
 * onCreate calls init(), then sets the header title, a reward icon on the right and dark
 * status-bar text. createPresenter stores the presenter in mpersenter so that initData can ask it
 * for the task data. readRecommendUpdata takes a MyTask, loads its banner through Glide and hands
 * the adapter a flattened section list built by initList. Taps on the header's right frame open
 * PrizeRecordActivity, whether they arrive through onClick or onRightTitlClick.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.MyTaskAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyTask;
import com.velriro.pumeido.model.MyTaskCourseSection;
import com.velriro.pumeido.persenter.personalcenter.MyTaskPersenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity<MyTaskActivity, MyTaskPersenter> implements View.OnClickListener {
    @BindView(R.id.ll_task_list)
    LinearLayout llTaskList;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Holds the same instance that createPresenter returns, so initData can call it directly.
     */
    MyTaskPersenter mpersenter;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout right;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的任务");
        setImageHeaderRight(getResources().getDrawable(R.drawable.task_icon_reward));
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected MyTaskPersenter createPresenter() {
        mpersenter = new MyTaskPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        {
            // The adapter starts on listbeen, which is empty, so rows appear only after setNewData
            // replaces the data. It gets two layouts: one for task rows and one for section
            // headers.
            mAdapter = new MyTaskAdapter(R.layout.itme_task, R.layout.itme_task_header, listbeen);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(mAdapter);
            banner.setOnClickListener(this);
            right.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        // Only the header-right frame has a case here; a click on the banner matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.fl_baseheader_right:
                startActivity(PrizeRecordActivity.class);
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(PrizeRecordActivity.class);
    }

    List<MyTaskCourseSection> listbeen = new ArrayList<>();
    MyTaskAdapter mAdapter;

    public void readRecommendUpdata(MyTask myTask) {
        if (myTask == null) {
            return;
        }
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), banner, APPConfig.getBaseRequest(myTask.getBanner()));
        // When there are no categories the method returns after the banner load, so the adapter
        // keeps whatever data it already shows.
        if (myTask == null || myTask.getCate().size() == 0) {
            return;
        }
        mAdapter.setNewData(initList(myTask));
    }

    /**
     * Flattens the categories into one list. Each category adds a header section, built from its
     * id, finished flag and title, followed by one section per task. For example, categories with
     * 2 and 0 tasks give header, task, task, header: four entries in that order.
     */
    private List<MyTaskCourseSection> initList(MyTask type) {
        List<MyTaskCourseSection> list = new ArrayList<>();
        List<MyTask.CateBean.ListBean> list1 = new ArrayList<>();
        if (type.getCate().size() == 0) {
            return list;
        }
        List<MyTask.CateBean> cate_list = type.getCate();
        for (int i = 0; i < cate_list.size(); i++) {

            MyTask.CateBean.HeaderBean headerBean = new MyTask.CateBean.HeaderBean();
            headerBean.setId(cate_list.get(i).getId());
            headerBean.setIs_all_finished(cate_list.get(i).getIs_all_finished());
            headerBean.setTitle(cate_list.get(i).getTitle());
            list.add(new MyTaskCourseSection(true, headerBean));//添加头
            list1 = cate_list.get(i).getList();
            if (list1.size() > 0) {
                for (int j = 0; j < list1.size(); j++) {
                    list.add(new MyTaskCourseSection(list1.get(j)));
                }
            }
        }
        return list;
    }
}
