/*
 * Binds each FindBean to a row whose layout must contain a PengYouQuanFlagLayout with id
 * item_ninegong_pengyouquan. On every bind, convert passes the whole bean to that view's
 * setImgList.
 */
package com.velriro.pumeido.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.FindBean;
import com.velriro.pumeido.ui.widget.PengYouQuanFlagLayout;

import java.util.List;

public class NineGongAdapter extends BaseQuickAdapter<FindBean,BaseViewHolder> {


    /**
     * layoutResId is the row layout the base adapter inflates for each item, and data is marked
     * nullable.
     */
    public NineGongAdapter(int layoutResId, @Nullable List<FindBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindBean item) {
        PengYouQuanFlagLayout flagLayout = helper.getView(R.id.item_ninegong_pengyouquan);
        flagLayout.setImgList(item);
    }
}
