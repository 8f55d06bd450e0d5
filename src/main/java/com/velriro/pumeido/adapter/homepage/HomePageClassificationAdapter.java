/*
 * Shows classification entries as a name in tv_name and an image in iv_picture, with row inflation
 * and reuse handled by BaseQuickAdapter.
 */
package com.velriro.pumeido.adapter.homepage;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.HomePageClassification;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class HomePageClassificationAdapter extends BaseQuickAdapter<HomePageClassification,BaseViewHolder> {



    public HomePageClassificationAdapter(int layoutResId, @Nullable List<HomePageClassification> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageClassification item) {

        helper.setText(R.id.tv_name,item.getName());
        ImageView iv=(ImageView)helper.getView(R.id.iv_picture);
        // The image comes from the item's getIvId value through displayImageLocal; no URL is built
        // here, unlike the other home-page adapters.
        GlideImageLoadUtils.getInstance().displayImageLocal(Glide.with(mContext),iv,item.getIvId());
    }
}
