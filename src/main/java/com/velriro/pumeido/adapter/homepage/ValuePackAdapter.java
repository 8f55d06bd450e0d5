/*
 * A plain RecyclerView adapter for series goods shown in a MainFragmentOne. It inflates
 * itme_home_valuepack rows through the fragment's activity and binds name, remark, exchange price
 * and shop price. It loads a rounded image and sends row taps to a listener as goods id and item
 * id. The list and the fragment are held by reference, so the fragment must stay attached while
 * rows are created or bound, and list changes appear only after the caller notifies the adapter.
 */
package com.velriro.pumeido.adapter.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;
import java.util.Objects;

/**
 * 热销商品
 */
public class ValuePackAdapter extends RecyclerView.Adapter<ValuePackAdapter.ViewHolder> {
    // 上下文
    MainFragmentOne fragment;
    /**
     * Backing list, read by position both when binding and when a row is tapped; getItemCount
     * returns its size, so it must not be null.
     */
    List<HomePageData.SeriesGoods> list;

    public ValuePackAdapter(List<HomePageData.SeriesGoods> list, MainFragmentOne fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    /**
     * Inflates through fragment.getActivity(), which is null once the fragment is detached, so
     * rows can only be created while it is attached.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 上下文
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.itme_home_valuepack, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder hodler, final int position) {
        final HomePageData.SeriesGoods item = list.get(position);
        // Every position in the list is bound, so no row keeps what a recycled holder last
        // showed.
        // A null entry returns before the listener is set, so that row keeps any content and
        // click handler left from earlier.
        if (item == null) {
            return;
        }

        if (!StringUtils.isEmpty(item.getGoods_name())) {
            hodler.tvtitle.setText(item.getGoods_name());
        } else {
            hodler.tvtitle.setText("");
        }

        // Only the price's emptiness is checked. Example: price "88" and integral "300" give
        // "￥88+300积分".
        if (!StringUtils.isEmpty(item.getExchange_price())) {
            String str = String.format("￥%s+%s积分", item.getExchange_price(), item.getExchange_integral());
            hodler.tvPrice.setText(str);
        } else {
            hodler.tvPrice.setText("");
        }

        if (StringUtils.isEmpty(item.getGoods_remark())){
            hodler.tvGoodsRemark.setText("");
        }else {
            hodler.tvGoodsRemark.setText(item.getGoods_remark());
        }

        // The shop price is shown alone as "￥" followed by the value, for example "￥120".
        if (!StringUtils.isEmpty(item.getShop_price())) {
            hodler.tvOriginalPrice.setText(String.format("￥%s", item.getShop_price()));
        } else {
            hodler.tvOriginalPrice.setText("");
        }

        final String url = APPConfig.getBaseRequest(item.getOriginal_img());

        // Objects.requireNonNull makes a detached fragment fail at once with NullPointerException
        // before the context reaches Glide.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(Objects.requireNonNull(fragment.getContext())), hodler.ivPicture,
                url, new GlideRoundTransform(fragment.getContext()));

        hodler.llSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads list.get(position) at tap time rather than the item captured
                // above, so it uses whatever entry sits at the bind-time index when the tap
                // happens.
                onItmeClickListener.ItmeOnClick(list.get(position).getGoods_id(), String.valueOf(list.get(position).getItem_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Looks up the six child views once per holder, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSeries;
        ImageView ivPicture;
        TextView tvtitle, tvPrice, tvOriginalPrice,tvGoodsRemark;

        public ViewHolder(View itmeView) {
            super(itmeView);
            llSeries = itmeView.findViewById(R.id.ll_series);
            ivPicture = itmeView.findViewById(R.id.iv_picture);
            tvtitle = itmeView.findViewById(R.id.tv_title);
            tvOriginalPrice = itmeView.findViewById(R.id.tv_original_price);
            tvPrice = itmeView.findViewById(R.id.tv_price);
            tvGoodsRemark = itmeView.findViewById(R.id.tv_goods_remark);
        }
    }

    public interface OnItmeClickListener {
        void ItmeOnClick(String goodsId, String itemId);
    }

    /**
     * Set through setOnItmeClickListener and read only when a row is tapped.
     */
    OnItmeClickListener onItmeClickListener;

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

}
