/*
 * Shows each VIP student of a class as a row with a round head image, name and student number.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.utils.GlideUtils;

/**
 * VIP students of a class: head, name and student number.
 */
public class VipAdapter extends BaseQuickAdapter<Child, BaseViewHolder> {

    public VipAdapter() {
        super(R.layout.adapter_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, Child item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The head view is taken from the holder so GlideUtils can load the student's image into
        // it.
        GlideUtils.loadCircle(mContext, ivHead, item.getStudentImg());
        helper.setText(R.id.tv_student_name, item.getStudentName());
        helper.setText(R.id.tv_student_num, item.getStudentNum());
    }
}
