/*
 * Binds a sectioned task list. Header rows show only their title. Each task row reads the payload
 * t of its MyTaskCourseSection and shows the task's icon, title, reward, reward text and remaining
 * chances. It also styles a claim button from the task's finished flag, claimed flag and reward
 * cycle. Icon paths are passed through APPConfig.getBaseRequest before Glide loads them.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyTaskCourseSection;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class MyTaskAdapter extends BaseSectionQuickAdapter<MyTaskCourseSection, BaseViewHolder> {
    public MyTaskAdapter(int layoutResId, int sectionHeadResId, List<MyTaskCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyTaskCourseSection item) {
        // Header rows carry only the section's header string, so no task payload is read here.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTaskCourseSection item) {
        ImageView picture = helper.getView(R.id.icon);
        String synopsis = APPConfig.getBaseRequest(item.t.getTask_icon());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), picture, synopsis);
        helper.setText(R.id.title, item.t.getTask_title());
        helper.setText(R.id.reward, item.t.getTask_reward());
        helper.setText(R.id.describe, item.t.getReward_desc());
        // The times value is inserted as is, so 3 gives "您有3次机会".
        helper.setText(R.id.opportunity, String.format("您有%s次机会", item.t.getUser_reward_times()));
        // Each branch below sets the claim button's text, text color and background together, so a
        // recycled row does not keep styling from an earlier task.
        if (item.t.getIs_finished() == 1) {
            // A finished task with is_got 0 gets the active red claim button. Any other is_got
            // value is treated as already taken.
            if (item.t.getIs_got() == 0) {
                helper.setText(R.id.receive, "领取");
                helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_fc7362);
                helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.white));
            } else {
                //判断领取周期
                if (item.t.getReward_cycle() == 1) {
                    // With reward cycle 1, a taken reward shows a counter starting at zero, such
                    // as "0/5" for reward_set 5. Other cycles show the finished label in gray.
                    helper.setText(R.id.receive, String.format("0/%s", item.t.getReward_set()));
                    helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.black_333333));
                    helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_frame);
                } else {
                    helper.setText(R.id.receive, "已完成");
                    helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.gray_999999));
                    helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_cccccc);
                }
            }
        } else {
            // Unfinished tasks show progress as done over required, so user_reward_set 2 and
            // reward_set 5 read "2/5".
            helper.setText(R.id.receive, String.format("%s/%s", item.t.getUser_reward_set(), item.t.getReward_set()));
            helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.black_333333));
            helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_frame);
        }
    }
}
