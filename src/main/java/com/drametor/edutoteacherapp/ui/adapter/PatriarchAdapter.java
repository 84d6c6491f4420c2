/*
 * Shows how each parent has responded to a notice. Each row has a round avatar, a
 * "nickname(student name)" label and a coloured status dot. The dot colour depends on the notice
 * type and on the state fields isOver or isRed.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.message.UserListBean;
import com.drametor.edutoteacherapp.config.NoticeConfig;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class PatriarchAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {

    public PatriarchAdapter() {
        super(R.layout.adapter_patriarch);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean item) {

        ImageView ivPrtriarchHead = helper.getView(R.id.iv_prtriarch_head);
        // The avatar is taken from the notice user, while the label's name comes from the creating
        // user.
        GlideUtils.loadCircle(mContext, ivPrtriarchHead, item.getNoticeUser().getHeadImg());
        // For example, nickname "Ann" and student "Bo" give "Ann(Bo)".
        helper.setText(R.id.tv_prtriarch_name, String.format("%s(%s)", item.getCreateUser().getNickName(), item.getStudent().getStudentName()));

        // For FEED notices, isOver 1 gives green, 2 gives red, and anything else gives grey.
        if (item.getNoticeType() == NoticeConfig.FEED) {
            if (item.getIsOver() == 1) {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_green);
            } else if (item.getIsOver() == 2) {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_red);
            } else {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_grey);
            }
        } else if (item.getNoticeType() == NoticeConfig.COMPLETE) {
            // For COMPLETE notices, only isOver 3 gives green.
            if (item.getIsOver() == 3) {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_green);
            } else {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_grey);
            }
        } else {
            // For every other type, isRed 0 gives grey and any non-zero value gives green.
            if (item.getIsRed() == 0) {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_grey);
            } else {
                helper.setImageResource(R.id.iv_prtriarch_state, R.drawable.cricle_green);
            }
        }
    }
}
