/*
 * Lists students with a round avatar and a name. Tapping the note button passes that row's Student
 * to NoteCallBack.onItem, and the host must register the callback first.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class NoteUserAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public NoteUserAdapter() {
        super(R.layout.adapter_note_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student item) {

        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        // Avatar and name come from the Student's nested student record, not from Student itself.
        GlideUtils.loadCircle(mContext, ivUserHead, item.getStudent().getStudentImg());
        helper.setText(R.id.tv_user_name, item.getStudent().getStudentName());

        helper.setOnClickListener(R.id.tv_note, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws on tap if setCallBack was never called.
                callBack.onItem(item);
            }
        });

    }

    /**
     * Package-private, so classes in this package can also assign it directly.
     */
    NoteCallBack callBack;

    public void setCallBack(NoteCallBack callBack) {
        this.callBack = callBack;
    }

    public interface NoteCallBack {
        void onItem(Student student);
    }
}
