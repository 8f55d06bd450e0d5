/*
 * Fills each row of a promotion popup list with a short tag chosen from the promotion's type code,
 * followed by the promotion's title.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Promotion;

import java.util.List;

public class PromotionPopuWindowAdapter extends BaseQuickAdapter<Promotion,BaseViewHolder> {
    public PromotionPopuWindowAdapter(int layoutResId, @Nullable List<Promotion> data) {
        super(layoutResId, data);
    }

    /**
     * 根据促销类型显示标签
     * @param baseViewHolder
     * @param item
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Promotion item) {
        // Codes 0 and 4 share one tag, and codes 1 to 7 each have their own label. Any other code
        // leaves tv_tab as it was. getType must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (item.getType()){
            case "0":
            case"4":
                baseViewHolder.setText(R.id.tv_tab,"折扣");
                break;
            case"1":
                baseViewHolder.setText(R.id.tv_tab,"立减");
                break;
            case"2":
                baseViewHolder.setText(R.id.tv_tab,"固定");
                break;
            case"3":
                baseViewHolder.setText(R.id.tv_tab,"满赠");
                break;
            case"5":
                baseViewHolder.setText(R.id.tv_tab,"满减");
                break;
            case"6":
                baseViewHolder.setText(R.id.tv_tab,"秒杀");
                break;
            case"7":
                baseViewHolder.setText(R.id.tv_tab,"团购");
                break;
        }
        // The title is set on every row, whichever tag branch ran.
        baseViewHolder.setText(R.id.tv_title,item.getTitle());
    }
}
