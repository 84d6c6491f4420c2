/*
 * Lists past homework items with a delete button. A tap on the row opens TaskActivity with the
 * work id. A delete tap is handed to the HistoryCallBack set by the host, and the adapter itself
 * removes nothing.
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

public class HistoryAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.adapter_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkBean item) {
        // The type name must be non-empty for substring(0, 1), which keeps its first character.
        helper.setText(R.id.tv_work_kind, item.getTeacherType().getTypeName().substring(0, 1));
        helper.setText(R.id.tv_work_class, item.getaClass().getClassName());
        helper.setText(R.id.tv_work_title, item.getTitle());

        helper.setOnClickListener(R.id.tv_correct_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is read without a null check, so setCallBack must run before a delete
                // tap.
                callBack.del(item);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra", item.getId());
                UIUtils.jumpToPage(TaskActivity.class, bundle);
            }
        });
    }


    public HistoryCallBack callBack;

    public void setCallBack(HistoryCallBack callBack) {
        this.callBack = callBack;
    }

    public interface HistoryCallBack {
        void del(WorkBean item);
    }
}
