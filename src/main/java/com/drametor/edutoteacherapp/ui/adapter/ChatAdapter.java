/*
 * Shows chat messages as bubbles: a message whose user id matches the signed-in user goes in the
 * right layout, any other in the left. Avatars come from the GroupResponse set through
 * setResponse, picked by whether the signed-in user is the group's first user, so setResponse must
 * be called before rows bind.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.ChatBean;
import com.drametor.edutoteacherapp.bean.GroupResponse;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.widget.ShapeImageView;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    public GroupResponse response;

    public void setResponse(GroupResponse response) {
        this.response = response;
    }

    public ChatAdapter() {
        // Passes no initial list, so the adapter starts empty.
        super(R.layout.item_msg, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        LinearLayout leftLayout = helper.getView(R.id.ll_left);
        LinearLayout rightLayout = helper.getView(R.id.ll_right);

        ShapeImageView iv_left_head = helper.getView(R.id.iv_left_head);
        ShapeImageView iv_right_head = helper.getView(R.id.iv_right_head);

        if (item.getUserId().equals(AuthManager.getUserId())) {
            //自己发送的信息
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);

            // If the signed-in user is the group's first user, their own avatar is userOne's head
            // image, otherwise userTwo's.
            if (response.getGroup().getOneUserId().equals(AuthManager.getUserId())) {
                GlideUtils.loadCircle(mContext, iv_right_head, response.getUserOne().getHeadImg());
            } else {
                GlideUtils.loadCircle(mContext, iv_right_head, response.getUserTwo().getHeadImg());
            }

            helper.setText(R.id.tv_right_content, item.getContent());
            helper.setText(R.id.tv_right_time, item.getCreateTime());
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

            // Mirrors the right side: the first user sees studentTwo's image for the other party,
            // otherwise studentOne's.
            if (response.getGroup().getOneUserId().equals(AuthManager.getUserId())) {
                GlideUtils.loadCircle(mContext, iv_left_head, response.getStudentTwo().getStudentImg());
            } else {
                GlideUtils.loadCircle(mContext, iv_left_head, response.getStudentOne().getStudentImg());
            }

        }

        // Runs for both branches, so own messages also fill the hidden left views.
        helper.setText(R.id.tv_left_content, item.getContent());
        helper.setText(R.id.tv_left_time, item.getCreateTime());
    }
}
