/*
 * Renders one sub-menu cell per item: its name, a tappable container and a picture loaded with
 * Glide. The picture URL comes from passing the item's image value through
 * APPConfig.getBaseRequest. A tap reports the item's id and name to the listener set through
 * setOnChildItemClickListener, which CategoryContentAdapter wires to its own listener.
 */
package com.velriro.pumeido.adapter.Category;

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
import com.velriro.pumeido.model.AllCategoryBeen;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class CategoryGridAdapter extends BaseQuickAdapter<AllCategoryBeen.GoodsCategoryTree.Tmenu.SubMenu, BaseViewHolder> {


    private OnChildItemClickListener onItemChild;

    public CategoryGridAdapter(int layoutResId, @Nullable List<AllCategoryBeen.GoodsCategoryTree.Tmenu.SubMenu> data) {
        super(layoutResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChildClickListener) {
        this.onItemChild = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCategoryBeen.GoodsCategoryTree.Tmenu.SubMenu item) {
        // The label goes through StringUtils.isEmptyValue, but the click below sends the raw
        // getName value, so the shown text and the reported name can differ.
        helper.setText(R.id.goodname, StringUtils.isEmptyValue(item.getName()));
        LinearLayout parent = helper.getView(R.id.parent);
        // A new listener is attached on every bind, replacing the one this recycled view held for
        // its earlier item.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.OnItemChild(item.getId(),item.getName());
            }
        });
        ImageView pictutre = helper.getView(R.id.picture);
        String url = APPConfig.getBaseRequest(item.getImage());
        GlideImageLoadUtils.getInstance().displayImage(
                Glide.with(mContext),
                pictutre, url);
    }

    public interface  OnChildItemClickListener{
        void OnItemChild(String id,String name);
    }


}
