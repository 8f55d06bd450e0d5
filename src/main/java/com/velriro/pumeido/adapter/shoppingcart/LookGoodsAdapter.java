/*
 * Binds one LookSee product to each list row, showing its name, its price with a ￥ prefix, and a
 * picture that GlideImageLoadUtils loads from the URL APPConfig.getBaseRequest builds from the
 * original image path.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class LookGoodsAdapter extends BaseQuickAdapter<LookSee,BaseViewHolder> {

    public LookGoodsAdapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, LookSee item) {
        // An empty name is still written, as an empty string, so a recycled row never keeps the
        // previous item's name.
        if(!StringUtils.isEmpty(item.getGoods_name())){
            viewHolder.setText(R.id.tv_name,item.getGoods_name());
        }else {
            viewHolder.setText(R.id.tv_name,"");
        }
        // %s prints whatever getShop_price returns, so 59 shows as ￥59 and a null price as ￥null.
        viewHolder.setText(R.id.tv_price,String.format("￥%s",item.getShop_price()));
        ImageView imageView=viewHolder.getView(R.id.iv_picture);
        String url=APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext),imageView,url);
    }
}
