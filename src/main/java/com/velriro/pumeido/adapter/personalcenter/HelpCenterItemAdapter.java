/*
 * Binds one help category per row: its name, passed through StringUtils.isEmptyValue, and its
 * icon, loaded by Glide from the path built by APPConfig.getBaseRequest. Tapping the title row
 * hands the category id to the listener set with setOnonClickListener. HelpCenterAdapter registers
 * that listener and passes the id on to its own.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HelpCenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class HelpCenterItemAdapter extends BaseQuickAdapter<HelpCenter.ListBean, BaseViewHolder> {

    public HelpCenterItemAdapter(int layoutResId, @Nullable List<HelpCenter.ListBean> data) {
        super(layoutResId, data);
    }

    OnonClickListener ononClickListener;

    public void setOnonClickListener(OnonClickListener ononClickListener) {
        this.ononClickListener = ononClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpCenter.ListBean item) {
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        ImageView iv = helper.getView(R.id.image);

        helper.setText(R.id.title, StringUtils.isEmptyValue(item.getCate_name()));

        String picture = APPConfig.getBaseRequest(item.getCate_icon());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv, picture);

        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time rather than bind time, so the one called
                // is whichever was set last.
                ononClickListener.onClick(item.getCate_id());
            }
        });

    }

    public interface OnonClickListener {
        void onClick(String cat_id);
    }
}
