/*
 * Lists banks by name and icon for a picker. A tap on a row's parent layout sends that bank's id,
 * code and name to OnItmeClickListener. The name and icon value are passed through
 * StringUtils.isEmptyValue before they are shown or loaded. The listener must be set before the
 * first tap.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.BankList;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class BankListPopuWindowAdapter  extends BaseQuickAdapter<BankList.ListBean, BaseViewHolder> {
    public BankListPopuWindowAdapter(int layoutResId, @Nullable List<BankList.ListBean> data) {
        super(layoutResId, data);
    }
    OnItmeClickListener onItmeClickListener;
    public interface  OnItmeClickListener{
        void Onclick(String ID,String code,String name);
    }
    public void  setOnItmeClickListener(OnItmeClickListener onItmeClickListener){
        this.onItmeClickListener = onItmeClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankList.ListBean item) {
        RelativeLayout parent  = helper.getView(R.id.parent);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures this bind's item, so a recycled row reports its current
                // bank.
                onItmeClickListener.Onclick(item.getId(),item.getCode(),item.getName());
            }
        });
        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getName()));

        ImageView imageView = helper.getView(R.id.image);

        // Glide is bound to the base adapter's mContext, and the icon value goes straight to the
        // loader without any URL prefixing.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext),imageView,StringUtils.isEmptyValue(item.getIcon()));

    }
}
