/*
 * Lists feedback options by name. Tapping a row's item_content layout sends that option's id and
 * name to the listener set through setOnChildItemClickListener.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Feedback;

import java.util.List;

public class SuggestionPopuAdapter extends BaseQuickAdapter<Feedback, BaseViewHolder> {
    // 声明子控件的点击事件接口变量
    private OnChildItemClickListener onItemChild;
    public SuggestionPopuAdapter(int layoutResId, @Nullable List<Feedback> data) {
        super(layoutResId, data);

    }

    // 声明子控件的点击事件接口变量的set方法
    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onItemChild = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Feedback item) {
        LinearLayout item_content = helper.getView(R.id.item_content);
        TextView that_position = helper.getView(R.id.content);
        // Only the name is shown; the id travels only through the click callback.
        that_position.setText(item.getName());
        item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so registering it after the
                // list is bound still takes effect. The row's Feedback item is captured at bind
                // time.
                onItemChild.OnItemChild(item.getId(),item.getName());
            }
        });
    }

    //内部接口的子控件点击事件监听
    public interface OnChildItemClickListener {
        void OnItemChild(String id,String reason);
    }
}
