/*
 * Binds recommended goods into list rows: up to three labels from tags, up to three from tabs, the
 * goods name, a ￥ price, and the picture loaded through Glide. The adapter wires no click handling
 * and keeps no fields of its own. Everything shown comes from the LookSee item passed to convert,
 * and the price is placed after the sign as text, for example 12.5 becomes ￥12.5.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessYouLikeAdapter extends BaseQuickAdapter<LookSee, BaseViewHolder> {

    public GuessYouLikeAdapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookSee item) {

        // These empty lists are replaced at once by the item's own lists, which may be null.
        List<LookSee.LookSeeTabs> tabs = new ArrayList<>();
        List<LookSee.LookSeeTags> tags = new ArrayList<>();

        tags = item.getTags();

        // 商品标签（按钮标签）
        if (tags != null) {
            // Tags fill tv_tabone to tv_tabthree, and only an empty list hides the ll_tabs
            // container. Sizes one to three show exactly that many labels; for example, two tags
            // show tv_tabone and tv_tabtwo and hide tv_tabthree. A null list, or more than three
            // tags, leaves every label as the previous bind of this view set it.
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
                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, false);

                    break;
                case 3:
                    // tab 标签

                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());
                    helper.setText(R.id.tv_tabthree, tags.get(2).getTitle());

                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, true);

                    break;
            }
        }

        tabs = item.getTabs();

        // 商品标签（按钮标签）
        if (tabs != null) {
            // Tabs fill the tv_tag* labels by the same counts, and an empty list hides ll_tags
            // instead.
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
                    helper.setVisible(R.id.ll_tags, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, false);

                    break;
                case 3:
                    // tag 标签

                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());
                    helper.setText(R.id.tv_tagthree, tabs.get(2).getTitle());

                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.ll_tags, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, true);

                    break;
            }
        }

        // 商品名称
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            // Writing "" for an empty name clears text left behind in a recycled row.
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // 商品价格
        helper.setText(R.id.tv_price, String.format("￥%s",item.getShop_price()));

        // The picture path goes through APPConfig.getBaseRequest and is shown with plain
        // displayImage, without the rounded-corner transform.
        ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);

        // 商品图片
        String url = APPConfig.getBaseRequest(item.getOriginal_img());

        // 商品图片设置
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), imageView, url);

    }
}
