package com.drametor.edutoteacherapp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.utils.GlideUtils;

/**
 * The pages of a homework, one full-width image each. Items are image keys or URLs; a tap reports
 * the item and its position.
 */
public class WorkImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private WorkCallBack callBack;

    public WorkImageAdapter() {
        super(R.layout.adapter_work_image);
    }

    public void setCallBack(WorkCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivWork = helper.getView(R.id.iv_work);
        GlideUtils.load(mContext, ivWork, item);
        ivWork.setOnClickListener(v -> {
            if (callBack != null) callBack.onImage(item, helper.getLayoutPosition());
        });
    }

    public interface WorkCallBack {
        void onImage(String image, int position);
    }
}
