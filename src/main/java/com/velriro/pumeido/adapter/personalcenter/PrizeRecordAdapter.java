/*
 * Fills prize record rows with a category name, title, reward text and formatted creation time,
 * all taken from each RewardList entry.
 */
package com.velriro.pumeido.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.PrizeRecord;
import com.velriro.pumeido.utils.DateUtil;

import java.util.List;

public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecord.RewardList, BaseViewHolder> {

    public PrizeRecordAdapter(int layoutResId, @Nullable List<PrizeRecord.RewardList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrizeRecord.RewardList item) {

            helper.setText(R.id.type,item.getCate_name());
            helper.setText(R.id.title,item.getTitle());
            helper.setText(R.id.receive,item.getReward());
            // The create time is multiplied by 1000 before DateUtil.dataFomat formats it, so a
            // stored 1500 is passed as 1500000.
            helper.setText(R.id.time,DateUtil.dataFomat(item.getCreate_time()*1000));
    }
}
