package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.Grade;

/**
 * The classes a notice or homework goes to. Each chip has a delete mark that reports its position;
 * the screen removes the class and sets the list again.
 */
public class SelectGradeAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {

    private GradeCallback callback;

    public SelectGradeAdapter() {
        super(R.layout.adapter_select_grade);
    }

    public void setCallback(GradeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, Grade item) {
        helper.setText(R.id.tv_grade, item.getaClass().getClassName());
        helper.setOnClickListener(R.id.tv_del, v -> {
            if (callback != null) callback.del(helper.getLayoutPosition());
        });
    }

    public interface GradeCallback {
        void del(int position);
    }
}
