/*
 * Fills one row per student in an exam's result list.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.utils.GlideUtils;

/**
 * One exam's results: student head, name, number and score ("-" when none was entered).
 */
public class ScoreAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public ScoreAdapter() {
        super(R.layout.adapter_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // Head, name and number come from the nested student. When it is absent, these views are
        // not set.
        if (item.getStudent() != null) {
            GlideUtils.loadCircle(mContext, ivHead, item.getStudent().getStudentImg());
            helper.setText(R.id.tv_student_name, item.getStudent().getStudentName());
            helper.setText(R.id.tv_student_num, item.getStudent().getStudentNum());
        }
        // A score of "95" shows as "95分", and a null or empty score shows "-".
        helper.setText(R.id.tv_score, TextUtils.isEmpty(item.getNum()) ? "-" : item.getNum() + "分");
    }
}
