/*
 * Binds a top-level comment row with the commenter's avatar and nickname, the comment text, and
 * its second-level replies in a nested list drawn by a new ReplysAdapter per bind. Tapping the row
 * posts a CommendEvent for the top-level comment on the default EventBus.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.reply.ReplyEntity;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentsAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {

    private TeacherTypeBean teacherTypeBean;

    public TeacherTypeBean getTeacherTypeBean() {
        return teacherTypeBean;
    }

    public void setTeacherTypeBean(TeacherTypeBean teacherTypeBean) {
        this.teacherTypeBean = teacherTypeBean;
    }

    public CommentsAdapter() {
        super(R.layout.adapter_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyEntity item) {
        ImageView evalute_head=helper.getView(R.id.iv_evalute_head);

        // Unlike the other comment adapters, user info is read without a null check, so every
        // top-level comment here must carry it.
        GlideUtils.loadCircle(mContext,evalute_head,item.getOneLevel().getUserInfo().getHeadImg());
        helper.setText(R.id.tv_evalute_username, item.getOneLevel().getUserInfo().getNickName());
        helper.setText(R.id.tv_evalute_content, item.getOneLevel().getContent());
        RecyclerView lv_reply=helper.getView(R.id.lv_reply);
        RefreshUtils.initList(lv_reply,0);
        ReplysAdapter adapter=new ReplysAdapter();
        lv_reply.setAdapter(adapter);
        // setNewData replaces the nested list's data with this comment's replies.
        adapter.setNewData(item.getTwoLevel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 1 is passed with the comment, as in the sibling adapters.
                EventBus.getDefault().post(new CommendEvent(item.getOneLevel(), 1));
            }
        });
    }
}
