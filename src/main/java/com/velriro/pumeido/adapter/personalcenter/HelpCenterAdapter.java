/*
 * Renders each help-center group as a row that holds its own vertical RecyclerView of categories.
 * A fresh HelpCenterItemAdapter builds that inner list from the group's list on every bind. A
 * category tap travels from the inner adapter to this adapter's listener as the category id.
 */
package com.velriro.pumeido.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.HelpCenter;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenter, BaseViewHolder> {

    public HelpCenterAdapter(int layoutResId, @Nullable List<HelpCenter> data) {
        super(layoutResId, data);
    }

    OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpCenter item) {

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        // Building a new inner adapter on each bind keeps a recycled row from showing the previous
        // group's categories.
        HelpCenterItemAdapter helpCenterItemAdapter = new HelpCenterItemAdapter(R.layout.item_help_center, item.getList());
        helpCenterItemAdapter.setOnonClickListener(new HelpCenterItemAdapter.OnonClickListener() {
            @Override
            public void onClick(String cate_id) {
                // The outer listener field is read when the tap happens, so a listener set after
                // binding still takes effect.
                onItemClickListener.Click(cate_id);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(helpCenterItemAdapter);
    }

    public interface OnItemClickListener {
        void Click(String cate_id);
    }
}
