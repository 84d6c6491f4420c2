/*
 * Lists conversations between two users, each row showing the other side's student avatar and name
 * with a parent suffix. A read marker is driven by the current user's own read flag, and the row
 * also shows the latest leave message's time and content. Which side is "other" is decided by
 * comparing the conversation's first user id with the logged-in user.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.ChatListBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class NoteAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.adapter_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {

        ImageView ivUserHead = helper.getView(R.id.iv_user_head);

        // Show the other side of the conversation
        if (item.getOneUserId().equals(AuthManager.getUserId())) {
            // The current user is the first party, so the second student is shown.
            GlideUtils.loadCircle(mContext, ivUserHead, item.getStudentTwo().getStudentImg());
            helper.setText(R.id.tv_user_name, item.getStudentTwo().getStudentName() + "的家长");
            // Read state comes from the current user's own flag: oneRead 1 shows iv_read, and any
            // other value hides it.
            helper.setGone(R.id.iv_read, item.getOneRead() == 1);
        } else {
            GlideUtils.loadCircle(mContext, ivUserHead, item.getStudentOne().getStudentImg());
            helper.setText(R.id.tv_user_name, item.getStudentOne().getStudentName() + "的家长");
            helper.setGone(R.id.iv_read, item.getTwoRead() == 1);
        }

        // createTime is shown as received, without formatting.
        helper.setText(R.id.tv_time, item.getGroupLeave().getCreateTime());
        helper.setText(R.id.tv_msg, item.getGroupLeave().getContent());
    }

}
