/*
 * Renders each class as a pill whose look follows the item's check flag, so a selection change
 * shows once the row is bound again.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.Grade;

public class GradeAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {

    public GradeAdapter() {
        super(R.layout.adapter_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, Grade item) {
        helper.setText(R.id.tv_grade, item.getaClass().getClassName());
        // A checked class gets blue text on the blue shape; an unchecked one gets dark grey text
        // on the grey shape.
        helper.setTextColor(R.id.tv_grade, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
        helper.setBackgroundRes(R.id.tv_grade, item.isCheck() ? R.drawable.shape_blue_20 : R.drawable.shape_grey_20);
    }

}
