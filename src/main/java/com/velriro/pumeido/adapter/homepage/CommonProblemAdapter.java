/*
 * Shows each problem category as a row with its cate_name and a nested vertical list of its
 * messages. Every bind builds a new CommonProblemContentAdapter and LinearLayoutManager for the
 * row's message_list. Both are installed on the row's inner RecyclerView, replacing whatever a
 * recycled row held.
 */
package com.velriro.pumeido.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.CommonProblem;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblem.ListBean, BaseViewHolder> {


    public CommonProblemAdapter(int layoutResId, @Nullable List<CommonProblem.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonProblem.ListBean item) {

        helper.setText(R.id.content,item.getCate_name());
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // Each inner row is inflated from item_common_problem and shows one message title.
        CommonProblemContentAdapter commonProblemContentAdapter = new CommonProblemContentAdapter(R.layout.item_common_problem,item.getMessage_list());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(commonProblemContentAdapter);

    }


}
