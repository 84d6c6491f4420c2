/*
 * Binds a top-level comment row: avatar, a display name derived from the commenter's user type,
 * the text, and a nested list of second-level replies drawn by a new Reply1Adapter. Tapping the
 * row posts a CommendEvent for the top-level comment on the default EventBus.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.reply.ReplyEntity;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

import org.greenrobot.eventbus.EventBus;

public class Comment1Adapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {

    public Comment1Adapter() {
        super(R.layout.adapter_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyEntity item) {
        ImageView evalute_head=helper.getView(R.id.iv_evalute_head);

        // The avatar is loaded before the type checks (the default head without user info). For
        // other teachers it is replaced by the default head below.
        GlideUtils.loadCircle(mContext,evalute_head,item.getOneLevel().getUserInfo()==null?"":item.getOneLevel().getUserInfo().getHeadImg());
        //用户信息
        User user=item.getOneLevel().getUserInfo();

        // Only user types 1 and 2 set a name; other types set no name here.
        if (user!=null) {
            // Type 1 is shown as the student's name plus the parent suffix, or the bare suffix
            // when no student is attached.
            if (user.getUserType()==1) {
                if (item.getOneLevel()==null) {
                    helper.setText(R.id.tv_evalute_username,"的家长");
                }else if (item.getOneLevel().getStudent()==null) {
                    helper.setText(R.id.tv_evalute_username,"的家长");
                }else {
                    helper.setText(R.id.tv_evalute_username,item.getOneLevel().getStudent().getStudentName()+"的家长");
                }
            }else if (user.getUserType()==2) {
                // Type 2: the signed-in user's own comments show their nickname; any other teacher
                // gets the default avatar and a label chosen by schoolId, 0 giving the
                // out-of-school one.
                if (user.getUserId().equals(AuthManager.getUserId())) {
                    helper.setText(R.id.tv_evalute_username, String.format("%s", item.getOneLevel().getUserInfo().getNickName()));
                }else {
                    if (user.getSchoolId()==0) {
                        GlideUtils.loadCircle(mContext, evalute_head, R.mipmap.ic_default_head);
                        helper.setText(R.id.tv_evalute_username, "校外老师");
                    }else {
                        GlideUtils.loadCircle(mContext, evalute_head, R.mipmap.ic_default_head);
                        helper.setText(R.id.tv_evalute_username, "校内老师");
                    }
                }
            }
        }else {
            // Without user info the name is blanked.
            helper.setText(R.id.tv_evalute_username,"");

        }


        helper.setText(R.id.tv_evalute_content, item.getOneLevel().getContent());
        RecyclerView lv_reply=helper.getView(R.id.lv_reply);
        RefreshUtils.initList(lv_reply,0);
        // Each bind creates a new Reply1Adapter and hands it the second-level list of this
        // comment.
        Reply1Adapter adapter=new Reply1Adapter();
        lv_reply.setAdapter(adapter);
        adapter.setNewData(item.getTwoLevel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the top-level comment with the value 1 to any EventBus subscriber.
                EventBus.getDefault().post(new CommendEvent(item.getOneLevel(), 1));
            }
        });
    }
}
