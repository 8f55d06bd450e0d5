/*
 * Binds each system message to a row: an optional title, the publish time and the description
 * text.
 */
package com.velriro.pumeido.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.SystemMessage;

import java.util.List;

/**
 * name: SystemMessageAdapter
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage.ListBean, BaseViewHolder> {
    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemChildClickListener {
        void OnGoToDetails(String goods_id, String item_id);
    }

    public SystemMessageAdapter(int layoutResId, @Nullable List<SystemMessage.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessage.ListBean itemBean) {
        // An empty title sets the view to GONE so the row closes up the space. The else branch
        // sets VISIBLE again because a recycled holder may still be GONE from an earlier message
        // with no title.
        if (StringUtils.isEmpty(itemBean.getTitle())) {
            TextView title = helper.getView(R.id.title);
            title.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.title, itemBean.getTitle());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        }
        // Time and description are set on every bind with no empty check, so whatever the getters
        // return is shown.
        helper.setText(R.id.time, itemBean.getPublish_time());
        helper.setText(R.id.content, itemBean.getDesc());
    }
}
