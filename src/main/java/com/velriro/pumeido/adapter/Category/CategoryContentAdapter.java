/*
 * Binds each top-level category menu to a row holding a title and a nested three-column grid of
 * its sub-menus. Every bind creates a fresh CategoryGridAdapter for that row's sub_menu list. A
 * tap on a grid cell travels from that adapter's listener through this one to whatever was passed
 * to setOnChildItemClickListener, carrying the sub-menu id and name.
 */
package com.velriro.pumeido.adapter.Category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.AllCategoryBeen;

import java.util.List;

public class CategoryContentAdapter extends BaseQuickAdapter<AllCategoryBeen.GoodsCategoryTree.Tmenu, BaseViewHolder> {


    private OnChildItemClickListener onItemChild;

    public CategoryContentAdapter(int layoutResId, @Nullable List<AllCategoryBeen.GoodsCategoryTree.Tmenu> data) {
        super(layoutResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChildClickListener) {
        this.onItemChild = onItemChildClickListener;
    }

    /**
     * Overwritten on every convert, so it refers only to the grid adapter of the row bound most
     * recently.
     */
    private CategoryGridAdapter adapter;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCategoryBeen.GoodsCategoryTree.Tmenu item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler);
         adapter = new CategoryGridAdapter(R.layout.itme_category_classification,item.getSub_menu());
        adapter.setOnChildItemClickListener(new CategoryGridAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String id,String name) {
                onItemChild.OnItemChild(id,name);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Wraps the menu name in dashes, so a name of Tea shows as —Tea—.
        helper.setText(R.id.title,String.format("—%s—",item.getMobile_name()));
    }

    public interface  OnChildItemClickListener{
        void OnItemChild(String id,String name);
    }


}
