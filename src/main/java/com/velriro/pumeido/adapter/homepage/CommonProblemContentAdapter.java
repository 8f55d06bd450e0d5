/*
 * Fills the nested list that CommonProblemAdapter builds for each category, one row per message.
 * Each row shows only the message title in the content view and has no click handling here.
 */
package com.velriro.pumeido.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.CommonProblem;

import java.util.List;

public class CommonProblemContentAdapter extends BaseQuickAdapter<CommonProblem.ListBean.MessageListBean, BaseViewHolder> {


    public CommonProblemContentAdapter(int layoutResId, @Nullable List<CommonProblem.ListBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonProblem.ListBean.MessageListBean item) {
        helper.setText(R.id.content,item.getTitle());
    }
}
