/*
 * Lists exam records and opens the statistics screen for the record that is tapped.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.work.ScoreLog;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreInfoActivity;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

/**
 * Exam records: title, subject and date. A tap opens the record's statistics under "id".
 */
public class ScoreLogAdapter extends BaseQuickAdapter<ScoreLog, BaseViewHolder> {

    public ScoreLogAdapter() {
        super(R.layout.adapter_score_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreLog item) {
        helper.setText(R.id.tv_score_title, item.getTitle());
        // Records without a teacher type show an empty course.
        helper.setText(R.id.tv_score_course, item.getTeacherType() == null ? "" : item.getTeacherType().getTypeName());
        // TimeUtils turns the raw creation time into a short date.
        helper.setText(R.id.tv_score_time, TimeUtils.getYYMMDD(item.getCreateTime()));
        // The listener is set on every bind, so a recycled row opens the record it now shows, not
        // the one it showed before.
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            UIUtils.jumpToPage(ScoreInfoActivity.class, bundle);
        });
    }
}
