/*
 * Shows article titles and, when a title row is tapped, passes that article's URL string to the
 * registered listener. Clicks are handled on the ll_title layout rather than through the adapter's
 * built-in item click. The handler is reattached on each bind, so it tracks the row's current
 * item.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Article;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<Article.ListBean, BaseViewHolder> {
    public ArticleListAdapter(int layoutResId, @Nullable List<Article.ListBean> data) {
        super(layoutResId, data);
    }

    OnItemClickListener onItemClickListener;
    /**
     * This nested interface has the same simple name as the base adapter's item-click type.
     * setOnItemClickListener below takes this one, so callers must pass an
     * ArticleListAdapter.OnItemClickListener.
     */
    public interface OnItemClickListener {
        void Click(String str);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Article.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        helper.setText(R.id.title,item.getTitle());

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.Click(item.getArticle_url());
            }
        });
    }
}
