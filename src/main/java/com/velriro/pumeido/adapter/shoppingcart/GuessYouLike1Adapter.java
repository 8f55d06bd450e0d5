/*
 * Binds recommended goods into list rows. Each row gets up to three labels from tags, up to three
 * from tabs, a name, a ￥ price, a rounded image, and a click that reports the goods id through
 * ParentOnClickClickListener. Each convert first hides the ll_tags and ll_tabs containers and then
 * fills the labels inside them. The llTags and llTabs fields keep the containers of the most
 * recently bound row, and setVisiblit hides those again.
 */
package com.velriro.pumeido.adapter.shoppingcart;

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
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessYouLike1Adapter extends BaseQuickAdapter<LookSee, BaseViewHolder> {

    ParentOnClickClickListener parentOnClickClickListener;
    public interface ParentOnClickClickListener {
        void onClick(String goodsId);
    }
    public void setParentOnClickClickListener(ParentOnClickClickListener parentOnClickClickListener) {
        this.parentOnClickClickListener = parentOnClickClickListener;
    }

    public GuessYouLike1Adapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }
    /**
     * Overwritten on every convert, so these point at the last bound row's containers, and they
     * stay null until the first bind.
     */
    LinearLayout llTabs,llTags;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookSee item) {

        List<LookSee.LookSeeTabs> tabs = new ArrayList<>();
        List<LookSee.LookSeeTags> tags = new ArrayList<>();

        tags = item.getTags();

        // Both containers start GONE on every bind. The switches below show a container again for
        // one to three entries, set the text and visibility of its child labels, and for an
        // empty list they hide the container again.
        llTags = helper.getView(R.id.ll_tags);
        llTags.setVisibility(View.GONE);
        llTabs = helper.getView(R.id.ll_tabs);
        llTabs.setVisibility(View.GONE);

        // 商品标签（按钮标签）
        if (tags != null) {
            // Tags fill the tv_tab* labels in ll_tabs. One tag shows only the first label, two
            // show two and three show all. A null list, or one with more than three entries,
            // leaves the labels as the previous bind left them.
            switch (tags.size()) {
                // 没有数值隐藏布局
                case 0:
                    helper.setVisible(R.id.ll_tabs, false);
                    break;
                case 1:
                    // tab 标签

                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());


                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, false);
                    helper.setVisible(R.id.tv_tabthree, false);

                    break;
                case 2:
                    // tab 标签

                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());

                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, false);
                    helper.setVisible(R.id.ll_tabs, true);

                    break;
                case 3:
                    // tab 标签

                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());
                    helper.setText(R.id.tv_tabthree, tags.get(2).getTitle());

                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, true);
                    helper.setVisible(R.id.ll_tabs, true);

                    break;
            }
        }

        tabs = item.getTabs();

        // 商品标签（按钮标签）
        if (tabs != null) {
            // Tabs fill the tv_tag* labels in ll_tags by the same size rules as the tags. For
            // example, two tabs set tv_tagone and tv_tagtwo and hide tv_tagthree.
            switch (tabs.size()) {
                // 没有数值隐藏布局
                case 0:
                    helper.setVisible(R.id.ll_tags, false);
                    break;
                case 1:
                    // tag 标签

                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());


                    helper.setVisible(R.id.ll_tags, true);
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, false);
                    helper.setVisible(R.id.tv_tagthree, false);

                    break;
                case 2:
                    // tag 标签

                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());

                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, false);
                    helper.setVisible(R.id.ll_tags, true);

                    break;
                case 3:
                    // tag 标签

                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());
                    helper.setText(R.id.tv_tagthree, tabs.get(2).getTitle());

                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, true);
                    helper.setVisible(R.id.ll_tags, true);

                    break;
            }
        }

        // 商品名称
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            // An empty name is written as "" so that a recycled row does not keep the previous
            // goods name.
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // 商品价格
        helper.setText(R.id.tv_price, String.format("￥%s",item.getShop_price()));

        // 商品点击事件
        LinearLayout parent = helper.getView(R.id.parent);

        // The listener is read when the click happens, so it may be registered after binding, as
        // long as that is before the first tap.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回调商品ID
                parentOnClickClickListener.onClick(item.getGoods_id());
            }
        });

        // The picture path goes through APPConfig.getBaseRequest and is loaded through Glide with
        // GlideRoundTransform for rounded corners.
        ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);

        // 商品图片
        String url = APPConfig.getBaseRequest(item.getOriginal_img());

        // 商品图片设置
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), imageView, url, new GlideRoundTransform(mContext));

    }

    /**
     * Hides only the two containers of the last bound row, since the fields hold nothing else.
     * Calling it before any bind throws NullPointerException.
     */
    public void setVisiblit(){
        llTags.setVisibility(View.GONE);
        llTabs.setVisibility(View.GONE);
    }
}
