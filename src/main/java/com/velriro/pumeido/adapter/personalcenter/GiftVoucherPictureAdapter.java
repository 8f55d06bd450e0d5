/*
 * Fills each row of a voucher's nested goods list with a single round thumbnail and adds no text
 * or click handling. The goods image path is built through APPConfig.getBaseRequest and loaded
 * into the row's ImageView by Glide.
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
import com.velriro.pumeido.model.GiftVoucherList;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class GiftVoucherPictureAdapter extends BaseQuickAdapter<GiftVoucherList.GoodsList, BaseViewHolder> {

    public GiftVoucherPictureAdapter(int layoutResId, @Nullable List<GiftVoucherList.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftVoucherList.GoodsList giftVoucherPicture) {
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);

        // A new GlideCircleTransform goes with each request, so every thumbnail is cropped round
        // whatever shape the source image has.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext)
                , ivThumbnail,
                APPConfig.getBaseRequest(giftVoucherPicture.getOriginal_img()), new GlideCircleTransform());
    }
}
