/*
 * Binds upgrade-package rows with a name, a cash-plus-points price and a rounded image. Taps on
 * the buy view reach the listener's byClick with the goods id as text.
 */
package com.velriro.pumeido.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.UpgradePackage;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * name: UpgradePackageAdapter
 */

public class UpgradePackageAdapter extends BaseQuickAdapter<UpgradePackage, BaseViewHolder>{
    public UpgradePackageAdapter(int layoutResId, @Nullable List<UpgradePackage> data) {
        super(layoutResId, data);
    }
    public interface OnItmeClickListener {
        void byClick(String str);
        void itmeClick(String str);
    }
    /**
     * Public, and also set through setOnItmeClickListener; the buy handler reads it only at tap
     * time.
     */
    public OnItmeClickListener onItmeClickListener;

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final UpgradePackage item) {
        holder.setText(R.id.name,item.getGoods_name());
        // The points part is always shown here, even for a zero integral, e.g. "¥30+0积分"; this
        // uses the half-width ¥ rather than the full-width ￥ of the other adapters.
        holder.setText(R.id.price,String.format("¥%s+%s积分",item.getExchange_price(),item.getExchange_integral()));
        TextView by = holder.getView(R.id.buy);

        by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the goods id into text whatever its declared type.
                onItmeClickListener.byClick(String.valueOf(item.getGoods_id()));
            }
        });
        final ImageView imageView = holder.getView(R.id.image);
        final String url = APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), imageView,
                url, new GlideRoundTransform(mContext));
    }
}
