/*
 * Lists each student with avatar, name and temperature record, and opens HeatInfoActivity for
 * students who have a record. The temperature cell takes one of three states, chosen by whether a
 * record exists and by its isNo flag.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.HeatChildBean;
import com.drametor.edutoteacherapp.ui.activity.student.HeatInfoActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class HeatChildAdapter extends BaseQuickAdapter<HeatChildBean, BaseViewHolder> {

    public HeatChildAdapter() {
        super(R.layout.adapter_child_heat);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeatChildBean item) {
        ImageView head = helper.getView(R.id.iv_student_head);
        GlideUtils.loadCircle(mContext, head, item.getStudent().getStudentImg());
        helper.setText(R.id.tv_student_name, item.getStudent().getStudentName());
        // No record: the time is cleared and the cell reads 未填写 in red.
        if (item.getStudentTemperature() == null) {
            helper.setText(R.id.tv_commit_time, "");
            helper.setText(R.id.tv_heat, "未填写");
            helper.setTextColor(R.id.tv_heat, ContextCompat.getColor(mContext, R.color.reds));
        } else {
            helper.setText(R.id.tv_commit_time, TimeUtils.getHHMM(item.getStudentTemperature().getCreateTime()));
            // An isNo of 1 shows 异常 and the value in red. Any other value shows just the value in
            // green, for example 36.5 becomes "36.5℃".
            if (item.getStudentTemperature().getIsNo() == 1) {
                helper.setText(R.id.tv_heat, String.format("异常 %s℃", item.getStudentTemperature().getTemperature()));
                helper.setTextColor(R.id.tv_heat, ContextCompat.getColor(mContext, R.color.reds));

            } else {
                helper.setText(R.id.tv_heat, String.format("%s℃", item.getStudentTemperature().getTemperature()));
                helper.setTextColor(R.id.tv_heat, ContextCompat.getColor(mContext, R.color.green));

            }
        }
        helper.itemView.setOnClickListener(v -> {
            // Taps on rows without a record do nothing. Otherwise the whole item, not just an id,
            // goes to the next screen as a Parcelable under "extra".
            if (item.getStudentTemperature() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", item);
            UIUtils.jumpToPage(HeatInfoActivity.class, bundle);

        });
    }


}
