/*
 * Fills review-log rows from GrowUp records, setting the pupil's name and the review text.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.growup.GrowUp;

/**
 * Each row shows the pupil and the text of one review.
 */
public class RemarkLogAdapter extends BaseQuickAdapter<GrowUp, BaseViewHolder> {

    public RemarkLogAdapter() {
        super(R.layout.adapter_remark_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowUp item) {
        // The setters chain because each returns the holder. A GrowUp without a student would
        // throw here.
        helper.setText(R.id.tv_student_name, item.getStudent().getStudentName())
                .setText(R.id.tv_content, item.getContent());
    }
}
