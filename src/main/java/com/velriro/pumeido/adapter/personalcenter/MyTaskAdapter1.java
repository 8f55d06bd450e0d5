/*
 * A plain list adapter over MyTaskCourseSection items whose convert binds nothing, so each row
 * shows only its layout's default content.
 */
package com.velriro.pumeido.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.model.MyTaskCourseSection;

import java.util.List;

public class MyTaskAdapter1 extends BaseQuickAdapter<MyTaskCourseSection, BaseViewHolder> {

    public MyTaskAdapter1(int layoutResId, @Nullable List<MyTaskCourseSection> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty, so no field of the item reaches the row's views.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTaskCourseSection item) {

    }
}
