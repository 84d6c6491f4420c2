/*
 * Renders one row per GrowUpYear: the year label, the month text and a nested list of that group's
 * growth logs.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.growup.GrowUpYear;

public class GrowUpAdapter extends BaseQuickAdapter<GrowUpYear, BaseViewHolder> {

    public GrowUpAdapter() {
        super(R.layout.adapter_growup);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowUpYear item) {
        // The year label is visible only on the row at layout position 0.
        helper.setGone(R.id.tv_year, helper.getLayoutPosition() == 0);
        helper.setText(R.id.tv_year, item.getYear() + "");

        helper.setText(R.id.tv_month_day, item.getMonth());
        ListView lvGrowLog = helper.getView(R.id.lv_grow);
        // Each bind builds a fresh GrowLogAdapter over the item's list and hands it to the nested
        // ListView.
        GrowLogAdapter growLogAdapter = new GrowLogAdapter(item.getList(), mContext);
        lvGrowLog.setAdapter(growLogAdapter);
        growLogAdapter.notifyDataSetChanged();
    }


}
