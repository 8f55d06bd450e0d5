/*
 * Binds each fan entry to a list row: the nickname, a crown badge chosen by distribution level,
 * and a round avatar loaded through Glide. Clicking the row's parent layout hands the fan's user
 * id, with an empty type string, to the listener set through setOnChildItemClickListener. That
 * listener is read when the click happens, so setting it any time before a click takes effect.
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
import com.velriro.pumeido.model.Fans;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<Fans.MemberListBean, BaseViewHolder> {

    public FansAdapter(int layoutResId, @Nullable List<Fans.MemberListBean> data) {
        super(layoutResId, data);
    }

    private OnChildItemClickListener onItemChild;

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Fans.MemberListBean item) {

        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getNickname()));

        ImageView crown = helper.getView(R.id.crown);
        // The crown is hidden first, so a recycled row never keeps the badge of a fan it showed
        // before. Only levels "3" and "2" make it visible again, each with its own drawable.
        crown.setVisibility(View.GONE);

        switch (item.getDistribut_level()) {
            case "3":
                crown.setVisibility(View.VISIBLE);
                crown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.huangguan_aa));
                break;
            case "2":
                crown.setVisibility(View.VISIBLE);
                crown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.huangguan_bb));
                break;
            // Level "1", like any value not listed, leaves the crown hidden.
            case "1":

                break;
        }

        ImageView portrait = helper.getView(R.id.portrait);
        String head_pic = item.getHead_pic();
        // The avatar address is passed to Glide as given, with a circle transform for the round
        // crop.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), portrait, head_pic, new GlideCircleTransform());

        LinearLayout parent = helper.getView(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always empty here, so only the user id carries data.
                onItemChild.OnItemChild(item.getUser_id(), "");
            }
        });
    }

    public interface OnChildItemClickListener {
        void OnItemChild(String goodsId, String type);
    }
}
