/*
 * Binds favourited goods into rows with title, price or an invalid-goods notice, an optional
 * price-reduction badge, a remark label and an image. Sale state depends on whether is_on_sale
 * contains "1". On sale shows shop_price in orange; otherwise the fixed notice is shown in grey.
 * Only iv_add_to_cart is registered as a child click, so the child-click listener set on the base
 * adapter decides what that tap does.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionResult.Collection, BaseViewHolder> {
    public CollectionAdapter(int layoutResId, @Nullable List<CollectionResult.Collection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionResult.Collection item) {

        helper.setText(R.id.tv_title, item.getGoods_name());
        // Both branches set the text colour, so a recycled row never keeps the colour of its
        // previous item.
        if (item.getIs_on_sale().contains("1")) {
            helper.setText(R.id.tv_price, item.getShop_price());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.orange_FC7362));
        } else {
            helper.setText(R.id.tv_price, "商品已失效");
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.gray_999999));
        }

        // Type 1 shows the reduction icon and text. The text is cleared when low_price is empty so
        // that a recycled row does not show the earlier value.
        if (item.getType() == 1) {
            helper.setVisible(R.id.iv_price_reduction, true);
            helper.setVisible(R.id.tv_price_reduction, true);
            if (!StringUtils.isEmpty(item.getLow_price())) {
                helper.setText(R.id.tv_price_reduction, item.getLow_price());
            } else {
                helper.setText(R.id.tv_price_reduction, "");
            }
        } else {
            helper.setVisible(R.id.iv_price_reduction, false);
            helper.setVisible(R.id.tv_price_reduction, false);
        }

        // Cleared explicitly for the same reason: recycled rows would otherwise keep the previous
        // item's label.
        if (!StringUtils.isEmpty(item.getGoods_remark())) {
            helper.setText(R.id.tv_label, item.getGoods_remark());
        } else {
            helper.setText(R.id.tv_label, "");
        }

        // The loaded URL is the one returned by APPConfig.getBaseRequest for original_img, not the
        // raw field.
        String image = APPConfig.getBaseRequest(item.getOriginal_img());
        ImageView imageView = helper.getView(R.id.iv_commodity_pictures);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), imageView, image);

        helper.addOnClickListener(R.id.iv_add_to_cart);
    }
}
