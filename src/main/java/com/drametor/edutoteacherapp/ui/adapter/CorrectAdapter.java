/*
 * Binds each homework item into an adapter_correct row and opens TaskActivity for it on tap.
 * BaseQuickAdapter calls convert for every row it shows; convert fills the texts and attaches a
 * click listener that carries the work id.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.work.WorkBean;
import com.drametor.edutoteacherapp.ui.activity.correct.TaskActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class CorrectAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    public CorrectAdapter() {
        super(R.layout.adapter_correct);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkBean item) {
        // Keeps only the first character of the type name, which must be non-empty for
        // substring(0, 1) to succeed.
        helper.setText(R.id.tv_work_kind, item.getTeacherType().getTypeName().substring(0, 1));
        helper.setText(R.id.tv_work_class, item.getaClass().getClassName());
        helper.setText(R.id.tv_work_title, item.getTitle());
        // The two counts share one line across two views, so 12 of 30 students shows as "12"
        // followed by "/30".
        helper.setText(R.id.tv_commit_num, item.getOkStudentCount() + "");
        helper.setText(R.id.tv_all_num, "/" + item.getAllStudentCount());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra", item.getId());
                UIUtils.jumpToPage(TaskActivity.class, bundle);
            }
        });
    }
}
