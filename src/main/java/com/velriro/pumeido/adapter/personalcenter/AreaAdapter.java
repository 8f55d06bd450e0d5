/*
 * Lists Area items by name and reports the tapped item's id and name through
 * OnChildItemClickListener. Only the tv_name text view is clickable. A new click handler is
 * attached on each bind, so it always refers to the item currently in that row. The listener must
 * be set before the first tap.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Area;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
    public AreaAdapter(int layoutResId, @Nullable List<Area> data) {
        super(layoutResId, data);
    }

    private OnChildItemClickListener onItemChild;

    public interface OnChildItemClickListener {
        void OnItemChild(String id,String name);
    }
    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Area item) {
        helper.setText(R.id.tv_name,item.getName());
        TextView name = helper.getView(R.id.tv_name);

        // Replaces any handler left by the row's previous item, so a tap never reports stale data.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.OnItemChild(item.getId(),item.getName());
            }
        });
    }
}
