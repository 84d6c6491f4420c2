/*
 * Binds String items to the adapter_apply row layout; convert sets nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;

public class ApplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ApplyAdapter() {
        super(R.layout.adapter_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
