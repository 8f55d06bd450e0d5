/*
 * Shows browsing-history goods grouped into sections. Each head row shows its section header, and
 * each item row shows a goods card with name, remark, price and image. Status "10" puts the list
 * in edit mode, with a checkbox on each row, and any other value, including the default "20",
 * hides the checkboxes. Checking a box adds that row's section object to examCourseSectionList,
 * and unchecking removes the first entry with the same visit id, so getVisitIds follows the
 * current selection. Tapping a row passes its goods id to the listener.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ExamCourseSection;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends BaseSectionQuickAdapter<ExamCourseSection, BaseViewHolder> {

    /**
     * Edit mode, in which the row checkboxes are shown; FOOTER_PRINT_STATUS_20 is the viewing mode
     * that status starts in.
     */
    public final static String FOOTER_PRINT_STATUS_10 = "10";
    public final static String FOOTER_PRINT_STATUS_20 = "20";
    private OnChildItemClickListener onItemChild;
    /**
     * Holds the selected rows. The getter hands out this same list, so a caller that changes it
     * also changes the selection the checkboxes are bound from.
     */
    private List<ExamCourseSection> examCourseSectionList = new ArrayList<>();

    /**
     * Reused by getVisitIds, which clears and refills it, so a list returned earlier changes on
     * the next call.
     */
    List<String> visitIds = new ArrayList<>();

    public List<ExamCourseSection> getExamCourseSectionList() {
        return examCourseSectionList;
    }

    /**
     * Rebuilds visitIds from the current selection on every call.
     */
    public List<String> getVisitIds() {
        visitIds.clear();
        for (int i = 0; i < getExamCourseSectionList().size(); i++) {
            visitIds.add(getExamCourseSectionList().get(i).t.getVisit_id());
        }
        return visitIds;
    }

    private String status = "20";

    /**
     * Does not notify the adapter, so rows already bound keep their old checkbox visibility until
     * they are bound again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public FootPrintAdapter(int layoutResId, int sectionHeadResId, List<ExamCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.tv_all_merchandise, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamCourseSection item) {
        // For example, an exchange price of 99 and an exchange integral of 100 give "￥99+100积分".
        String price = String.format("￥%s+%s积分", (item.t).getExchange_price(), (item.t).getExchange_integral());
        helper.setText(R.id.tv_title, (item.t).getGoods_name());
        helper.setText(R.id.tv_lable, (item.t).getGoods_remark());
        helper.setText(R.id.tv_price, price);
        ImageView ivPicture = helper.getView(R.id.iv_commodity_pictures);
        // The stored image path goes through APPConfig.getBaseRequest to build the address that
        // Glide loads.
        String baseRequest = APPConfig.getBaseRequest(item.t.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivPicture, baseRequest);

        CheckBox cbChoice = helper.getView(R.id.cb_edit_choice);

        if (status.equals(FOOTER_PRINT_STATUS_10)) {
            cbChoice.setVisibility(View.VISIBLE);
        } else {
            cbChoice.setVisibility(View.GONE);
        }

        // The old row's listener is dropped before the box is set from this row's selection, and
        // a new listener replaces it.
        cbChoice.setOnCheckedChangeListener(null);
        // The checked state comes from contains, which uses the objects' equals, while unchecking
        // below matches entries by visit id.
        cbChoice.setChecked(examCourseSectionList.contains(item));
        cbChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    examCourseSectionList.add(item);
                } else {
                    // Removal matches on visit id rather than on the object and stops at the first
                    // hit, so one uncheck removes one entry.
                    for (int i = 0; i < examCourseSectionList.size(); i++) {
                        if (examCourseSectionList.get(i).t.getVisit_id().equals(item.t.getVisit_id())) {
                            examCourseSectionList.remove(examCourseSectionList.get(i));
                            break;
                        }
                    }
                }
            }
        });

        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChild.OnItemChild(item.t.getGoods_id());
            }
        });
    }

    public interface OnChildItemClickListener {
        void OnItemChild(String goodsId);
    }
}
