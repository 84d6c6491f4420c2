/*
 * Lists classes and hands row actions to a GradeCallBack set by the host. convert picks the
 * wording by AuthManager.isSchool(). School accounts see the teacher's position and an action
 * reading 退出班级. Others see the class creation date and 学员管理.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.utils.TimeUtils;

public class GradeManageAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {

    public GradeManageAdapter() {
        super(R.layout.adapter_manage_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Grade item) {
        helper.setText(R.id.tv_grade_name, item.getaClass().getClassName());
        if (AuthManager.isSchool()) {
            helper.setText(R.id.tv_create_time, String.format("职位: %s", item.getTeacherType().getTypeName()));
        } else
            helper.setText(R.id.tv_create_time, String.format("创建时间: %s", TimeUtils.getYYMMDD(item.getaClass().getCreateTime())));
        helper.setText(R.id.tv_student_count, String.format("编号:%s", item.getaClass().getClassNum()));
        helper.setText(R.id.tv_edit_student, AuthManager.isSchool() ? "退出班级" : "学员管理");


        // Both wordings go through the one manage call, so the callback decides what the action
        // does. The callback is read without a null check and must be set before any tap.
        helper.setOnClickListener(R.id.ll_edit_student, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.manage(item);
            }
        });

        helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.copy(item.getaClass().getClassNum());
            }
        });

        // Tapping the class number does the same as the copy button: both pass the class number to
        // copy.
        helper.setOnClickListener(R.id.tv_student_count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.copy(item.getaClass().getClassNum());
            }
        });

    }


    /**
     * Held in a public field, so it can be assigned directly or through setCallback.
     */
    public GradeCallBack callback;

    public GradeCallBack getCallback() {
        return callback;
    }

    public void setCallback(GradeCallBack callback) {
        this.callback = callback;
    }

    public interface GradeCallBack {
        void copy(String classNum);

        void manage(Grade classInfo);
    }
}
