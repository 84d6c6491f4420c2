/*
 * Builds one row per student for a homework. It picks a state label and color from the student's
 * submission and forwards taps on submitted rows to the callback set by the screen.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.work.HomeWork;
import com.drametor.edutoteacherapp.bean.work.StudentEntity;
import com.drametor.edutoteacherapp.utils.GlideUtils;

/**
 * The students of one homework with their state: 未提交, 待批改 (submitted, no result image) or
 * 已批改. Only submitted rows open the correcting screen.
 */
public class TaskAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {

    private HomeWork homeWork;
    private TaskCallBack callBack;

    public TaskAdapter() {
        super(R.layout.adapter_task);
    }

    public void setHomeWork(HomeWork homeWork) {
        this.homeWork = homeWork;
    }

    public void setCallBack(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {
        // Head and name come from the nested student and are skipped when it is absent.
        if (item.getStudent() != null) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            GlideUtils.loadCircle(mContext, ivHead, item.getStudent().getStudentImg());
            helper.setText(R.id.tv_student_name, item.getStudent().getStudentName());
        }
        int color;
        // States are checked in order: not submitted first, then submitted without a result image,
        // then corrected. A row with isOk true and an empty result image shows 待批改 in red.
        if (!item.isOk()) {
            helper.setText(R.id.tv_state, "未提交");
            color = R.color.c_333333;
        } else if (item.getHomeWorkStudent() == null || TextUtils.isEmpty(item.getHomeWorkStudent().getResultImg())) {
            helper.setText(R.id.tv_state, "待批改");
            color = R.color.reds;
        } else {
            helper.setText(R.id.tv_state, "已批改");
            color = R.color.green;
        }
        helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, color));
        helper.itemView.setOnClickListener(v -> {
            // Rows that are not submitted ignore taps, and so do all rows until setCallBack is
            // called.
            if (item.isOk() && callBack != null) callBack.toTask(item);
        });
    }

    public interface TaskCallBack {
        void toTask(StudentEntity studentEntity);
    }
}
