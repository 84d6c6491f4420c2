/*
 * Lists students with a round avatar, a name and a student number. A tap on the row passes the
 * nested student record to RemarkCallBack.onItem, while a tap on the growth-log button passes the
 * whole Student to remark. Both need setCallBack to have been called.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class RemarkAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public RemarkAdapter() {
        super(R.layout.adapter_remark);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student item) {

        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtils.loadCircle(mContext, ivHead, item.getStudent().getStudentImg());
        helper.setText(R.id.tv_username, item.getStudent().getStudentName());

        // The tv_phone view receives the student number.
        helper.setText(R.id.tv_phone, item.getStudent().getStudentNum());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItem receives the nested record, typed as Child by the interface, not the
                // wrapper.
                callBack.onItem(item.getStudent());
            }
        });

        helper.setOnClickListener(R.id.tv_growup_log, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.remark(item);
            }
        });

    }

    /**
     * Public, so it can also be assigned directly instead of through setCallBack.
     */
    public RemarkCallBack callBack;

    public void setCallBack(RemarkCallBack callBack) {
        this.callBack = callBack;
    }

    public interface RemarkCallBack {
        void onItem(Child child);

        void remark(Student item);
    }
}
