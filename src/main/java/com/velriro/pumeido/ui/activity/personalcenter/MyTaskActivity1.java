/*
 * Shows the task screen by inflating header and task views directly into a LinearLayout, with no
 * list adapter. Setup matches the RecyclerView task screen: onCreate calls init() and styles the
 * header, createPresenter keeps the presenter in mpersenter, and initData asks it for data.
 * readRecommendUpdata rebuilds the whole task list from a MyTask each time it runs. Each claim
 * button sends its reward id back through the presenter's shared requestMap and then calls
 * readRecommendGetReward. Taps on the header's right frame open PrizeRecordActivity.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyTask;
import com.velriro.pumeido.persenter.personalcenter.MyTaskPersenter1;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class MyTaskActivity1 extends BaseActivity<MyTaskActivity1, MyTaskPersenter1> implements View.OnClickListener {
    @BindView(R.id.ll_task_list)
    LinearLayout llTaskList;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    MyTaskPersenter1 mpersenter;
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
    protected MyTaskPersenter1 createPresenter() {
        mpersenter = new MyTaskPersenter1();
        return mpersenter;
    }

    @Override
    protected void initView() {
        {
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

    public void readRecommendUpdata(MyTask type) {
        // Clearing first means a repeated update replaces the categories instead of appending a
        // second copy.
        llTaskList.removeAllViews();
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), banner, APPConfig.getBaseRequest(type.getBanner()));
        List<MyTask.CateBean> cate_list = type.getCate();
        if (cate_list.size() > 0) {
            for (int i = 0; i < cate_list.size(); i++) {
                MyTask.CateBean cateBean = cate_list.get(i);

                // Inflated with attachToRoot false, so the root takes LayoutParams from llTaskList
                // but is added by hand only after its tasks are filled in.
                View header_view = getLayoutInflater().inflate(R.layout.itme_task_header, llTaskList, false);
                TextView title = header_view.findViewById(R.id.title);
                TextView state = header_view.findViewById(R.id.state);
                LinearLayout ll_task_hander = header_view.findViewById(R.id.ll_task_hander);
                title.setText(cateBean.getTitle());
                // Only the value 1 counts as all finished (已完成); any other value shows 未完成.
                if (cateBean.getIs_all_finished() == 1) {
                    state.setText("已完成");
                } else {
                    state.setText("未完成");
                }

                if (cateBean.getList().size() > 0) {
                    List<MyTask.CateBean.ListBean> list = cateBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        final MyTask.CateBean.ListBean listBean = list.get(j);
                        // Task rows go into the header view's ll_task_hander container, so each
                        // category's tasks stay grouped under its title.
                        View item_view = getLayoutInflater().inflate(R.layout.itme_task, ll_task_hander, false);
                        TextView title1 = item_view.findViewById(R.id.title);
                        TextView receive = item_view.findViewById(R.id.receive);
                        // The reward id is stored on the button's tag, and the click handler reads
                        // it back from the clicked view instead of capturing listBean.
                        receive.setTag(listBean.getReward_id());
                        TextView reward = item_view.findViewById(R.id.reward);
                        TextView describe = item_view.findViewById(R.id.describe);
                        TextView opportunity = item_view.findViewById(R.id.opportunity);
                        ImageView icon = item_view.findViewById(R.id.icon);

                        title1.setText(StringUtils.isEmptyValue(listBean.getTask_title()));
                        reward.setText(StringUtils.isEmptyValue(listBean.getTask_reward()));
                        describe.setText(StringUtils.isEmptyValue(listBean.getReward_desc()));
                        // For example, a user_reward_times of 3 gives 您有3次机会. The branches below
                        // may overwrite this text.
                        opportunity.setText(String.format("您有%s次机会", listBean.getUser_reward_times()));
                        receive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // requestMap belongs to the presenter and is shared across calls.
                                // It is cleared before reward_id is put so that earlier parameters
                                // stay out of this request.
                                mpersenter.requestMap.clear();
                                mpersenter.requestMap.put("reward_id", String.valueOf(v.getTag()));
                                mpersenter.readRecommendGetReward();
                            }
                        });
                        // Types 1, 2 and 3 pick the points, gold-coin and coupon icons; any other
                        // value leaves the icon from the layout.
                        switch (listBean.getTask_reward_type()) {
                            case "1":
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral));
                                break;
                            case "2":
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.goldcoin_icon));
                                break;
                            case "3":
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.coupon_icon));
                                break;
                        }
                        if (listBean.getIs_finished() == 1) {//已完成任务

                            // setOnClickListener above has already made the button clickable, so
                            // each branch sets clickability explicitly afterward. A reward_cycle
                            // other than 0 or 1 leaves the button clickable with its layout
                            // defaults.
                            switch (listBean.getReward_cycle()) {
                                case 0://不循环(领取之后，灰色)
                                    // A one-time reward that has already been claimed turns grey,
                                    // stops taking clicks and shows 已完成 in place of the chance
                                    // count.
                                    if (listBean.getIs_got() == 1) {//是否已经领取过
                                        receive.setText("已领取");
                                        receive.setBackgroundColor(getResources().getColor(R.color.gray_CCCCCC));
                                        receive.setClickable(false);
                                        opportunity.setText("已完成");
                                    } else {
                                        receive.setText("领取");
                                        receive.setClickable(true);
                                        receive.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                    }
                                    break;
                                // A repeating reward stays claimable after every claim, and the
                                // chance count is blanked.
                                case 1://循环(领取之后，能够继续领取)
                                    receive.setText("领取");
                                    receive.setClickable(true);
                                    receive.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                    opportunity.setText("");
                                    break;
                            }
                        } else {//未完成任务
                            // Shows progress as user_reward_set over reward_set, for example 2/5,
                            // on a button that takes no clicks.
                            receive.setText(String.format("%s/%s", listBean.getUser_reward_set(), listBean.getReward_set()));
                            receive.setBackgroundResource(R.drawable.shape_semicircle_solid_frame);
                            receive.setTextColor(getResources().getColor(R.color.black_333333));
                            receive.setClickable(false);
                        }
                        ll_task_hander.addView(item_view);
                    }
                }
                // The header is added only after all of its task rows are attached.
                llTaskList.addView(header_view);
            }
        }
    }
}
