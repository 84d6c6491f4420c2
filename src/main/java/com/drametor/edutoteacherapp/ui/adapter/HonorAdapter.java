/*
 * Fills adapter_honor rows from Honor items. convert writes the honor name into one text view and
 * its creation time, passed through TimeUtils.getYYMM, into the other. Nothing else is bound, and
 * rows take no clicks.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.honor.Honor;
import com.drametor.edutoteacherapp.utils.TimeUtils;

/**
 * 荣誉
 */
public class HonorAdapter extends BaseQuickAdapter<Honor, BaseViewHolder> {

    public HonorAdapter() {
        super(R.layout.adapter_honor);
    }

    @Override
    protected void convert(BaseViewHolder helper, Honor item) {
        helper.setText(R.id.tv_honor_name, item.getHonourName());
        helper.setText(R.id.tv_honor_time, TimeUtils.getYYMM(item.getCreateTime()));
    }
}
