/*
 * Builds section entries for a sectioned list: header rows take a header bean's title, and item
 * rows hold a ListBean.
 */
package com.velriro.pumeido.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyTaskCourseSection extends SectionEntity<MyTask.CateBean.ListBean> {
    public MyTaskCourseSection(boolean isHeader, MyTask.CateBean.HeaderBean bean) {
        super(isHeader, bean.getTitle());
    }


    public MyTaskCourseSection(MyTask.CateBean.ListBean cateBean) {
        super(cateBean);
    }
}
