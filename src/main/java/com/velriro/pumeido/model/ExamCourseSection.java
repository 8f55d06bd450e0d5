package com.velriro.pumeido.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section row of the footprint list: a header row carries the visit date, an item row carries
 * one visited goods entry.
 */
public class ExamCourseSection extends SectionEntity<FootPrintBeen.VisitLog.DataBean> {

    public ExamCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSection(FootPrintBeen.VisitLog.DataBean bean) {
        super(bean);
    }
}
