/*
 * Fills adapter_dynamic rows, each holding a year label and an image grid.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.adapter_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone shows the view when the flag is true, so the year label appears only on the row
        // at layout position 0.
        helper.setGone(R.id.tv_year, helper.getLayoutPosition() == 0);
        MyGridView gridView = helper.getView(R.id.gv_image);
        // Each bind gives the grid a new ImageAdapter over a two-entry list of empty strings.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        ImageAdapter imageAdapter = new ImageAdapter(list, mContext);
        gridView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }


}
