/*
 * Binds system message rows: title, optional expiry time, publish time, description and an
 * optional cover picture with rounded corners. Each optional view is made visible or gone on every
 * bind, because a recycled row keeps whatever visibility its previous item left. Tapping either
 * the details view or the whole row calls lookDetails on the listener registered through
 * setOnItemChildClickListener, passing the message title and its message_url.
 */
package com.velriro.pumeido.adapter.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SystemMessage;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class ActivitvieMessageAdapter extends BaseQuickAdapter<SystemMessage.ListBean, BaseViewHolder> {


    private OnItemChildClickListener onItemChildClickListener;

    public ActivitvieMessageAdapter(int layoutResId, @Nullable List<SystemMessage.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener){
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessage.ListBean item) {
        // An empty title hides the title view entirely rather than leaving a blank line.
        if (!StringUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.title,item.getTitle());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        }else {
            TextView tv_title = helper.getView(R.id.title);
            tv_title.setVisibility(View.GONE);
        }
        //finish_time 过期时间
        String endTime = item.getFinish_time();
        TextView end_time = helper.getView(R.id.end_time);
        // TextUtils.isEmpty treats both null and an empty string as missing, which hides the
        // expiry line.
        if (TextUtils.isEmpty(endTime)){
            end_time.setVisibility(View.GONE);
        }else {
            end_time.setVisibility(View.VISIBLE);
            end_time.setText(endTime);
        }
        // Publish time and description are set without checks, and their visibility is never
        // changed here.
        helper.setText(R.id.time,item.getPublish_time());
        helper.setText(R.id.content,item.getDesc());
        ImageView image = helper.getView(R.id.image);
        if (StringUtils.isEmpty(item.getCover_pic())){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            // The cover value is passed through APPConfig.getBaseRequest to form the URL, then
            // loaded as a bitmap with GlideRoundTransform for rounded corners.
            String url = APPConfig.getBaseRequest(item.getCover_pic());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(
                    Glide.with(mContext),
                    image,
                    url,
                    new GlideRoundTransform(mContext));

        }

        TextView look_details = helper.getView(R.id.look_details);
        // Tapping this view runs the same details action as the row-wide click below.
        look_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title and message_url as they are, even when the title was empty and
                // its view hidden.
                onItemChildClickListener.lookDetails(item.getTitle(),item.getMessage_url());
            }
        });

        RelativeLayout parent_layout = helper.getView(R.id.parent);
        parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.lookDetails(item.getTitle(),item.getMessage_url());
            }
        });
    }


    public interface OnItemChildClickListener{
        void lookDetails(String title,String path);
    }
}
