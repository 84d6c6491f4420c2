/*
 * Shows one row per student with avatar, name, number and an editable score, and writes every edit
 * of the score back into that student's item. Each row shows either an edit icon or the score
 * field. Tapping the icon swaps them and opens the keyboard. A per-row text watcher keeps the swap
 * and the stored score in step.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class EnteringGradeAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public EnteringGradeAdapter() {
        super(R.layout.adapter_enter_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student item) {
        ImageView ivHead = helper.getView(R.id.iv_student_head);
        GlideUtils.loadCircle(mContext, ivHead, item.getStudent().getStudentImg());
        helper.setText(R.id.tv_student_name, item.getStudent().getStudentName());
        helper.setText(R.id.tv_student_num, item.getStudent().getStudentNum());
        EditText editText = helper.getView(R.id.et_score);
        ImageView edit = helper.getView(R.id.iv_edit);

        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
                showSoftInputFromWindow(editText);
            }
        });

        // A recycled row still carries the watcher of its previous item
        Object oldWatcher = editText.getTag();
        // Removing it first matters: otherwise the setText below would also fire the old watcher
        // and write this item's score into the previous item.
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setVisibility(View.GONE);
                    edit.setVisibility(View.VISIBLE);

                } else {
                    editText.setVisibility(View.VISIBLE);
                    edit.setVisibility(View.GONE);

                }

                item.setNum(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag is where the next bind of this view finds the watcher to remove.
        editText.setTag(watcher);

        // Runs after the watcher is attached, so it fires afterTextChanged. An empty score hides
        // the field and shows the icon, a filled one does the reverse, and the same value is
        // written back to the item.
        editText.setText(item.getNum());
    }


    /**
     * Focuses the field and opens the soft keyboard.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput, because the keyboard is opened for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
