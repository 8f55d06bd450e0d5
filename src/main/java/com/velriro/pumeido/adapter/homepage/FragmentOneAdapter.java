/*
 * Lists collection entries by writing each item's goods name into tv_title. BaseQuickAdapter
 * handles inflation, holder reuse and the data list, using the layout id given to the constructor.
 */
package com.velriro.pumeido.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.CollectionResult;

import java.util.List;

public class FragmentOneAdapter extends BaseQuickAdapter<CollectionResult.Collection,BaseViewHolder> {

    public FragmentOneAdapter(int layoutResId, @Nullable List<CollectionResult.Collection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionResult.Collection item) {
        helper.setText(R.id.tv_title,item.getGoods_name());
    }
}
