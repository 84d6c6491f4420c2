package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;

/**
 * Binds nothing, so every row shows adapter_remark_log unchanged.
 */
public class RemarkLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RemarkLogAdapter() {
        super(R.layout.adapter_remark_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
