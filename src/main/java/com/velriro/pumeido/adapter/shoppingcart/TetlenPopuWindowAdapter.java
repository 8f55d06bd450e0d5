/*
 * Shows each string of a popup list unchanged in its row's title TextView; the list given to the
 * constructor is the whole data source.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;

import java.util.List;

public class TetlenPopuWindowAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TetlenPopuWindowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.title,item);
    }
}
