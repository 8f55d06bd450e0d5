/*
 * Shows a list of image paths, one picture per row. Each path is passed through
 * APPConfig.getBaseRequest and loaded by Glide as a bitmap shaped by a GlideRoundTransform.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class PictureGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureGroupAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The row data is the path string itself; there are no other fields to bind.
        ImageView picture = helper.getView(R.id.picture);
        String synopsis = APPConfig.getBaseRequest(item);
        // The corner transform is built anew with the adapter's context on every bind and handed
        // to the loader with the resolved path.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), picture, synopsis, new GlideRoundTransform(mContext));

    }

    //内部接口的子控件点击事件监听
    public interface OnChildItemClickListener {
        void OnItemChild(String id, String reason);
    }
}
