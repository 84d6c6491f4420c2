/*
 * Binds a top-level comment row with avatar, name, text and a nested ReplyAdapter list of
 * second-level replies, labelling teachers with their nickname followed by the TeacherTypeBean's
 * type name in parentheses. setTeacherTypeBean must be called before a teacher's comment binds,
 * and the same bean is passed on to the nested adapter; tapping a row posts a CommendEvent.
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
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {

    private TeacherTypeBean teacherTypeBean;

    public TeacherTypeBean getTeacherTypeBean() {
        return teacherTypeBean;
    }

    public void setTeacherTypeBean(TeacherTypeBean teacherTypeBean) {
        this.teacherTypeBean = teacherTypeBean;
    }

    public CommentAdapter() {
        super(R.layout.adapter_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyEntity item) {
        ImageView evalute_head=helper.getView(R.id.iv_evalute_head);

        // Missing user info passes an empty string as the avatar address.
        GlideUtils.loadCircle(mContext,evalute_head,item.getOneLevel().getUserInfo()==null?"":item.getOneLevel().getUserInfo().getHeadImg());
        //用户信息
        User user=item.getOneLevel().getUserInfo();
        if (user!=null) {
            if (user.getUserType()==1) {
                // User type 1 needs an attached student, since its name is read without a null
                // check.
                helper.setText(R.id.tv_evalute_username,item.getOneLevel().getStudent().getStudentName()+"的家长");
            }else if (user.getUserType()==2) {
                // For example, nickname A and type name B show as A(B).
                helper.setText(R.id.tv_evalute_username, String.format("%s(%s)", item.getOneLevel().getUserInfo().getNickName(), teacherTypeBean.getTypeName()));
            }
        }else {
            helper.setText(R.id.tv_evalute_username,"");
        }

        helper.setText(R.id.tv_evalute_content, item.getOneLevel().getContent());
        RecyclerView lv_reply=helper.getView(R.id.lv_reply);
        RefreshUtils.initList(lv_reply,0);
        ReplyAdapter adapter=new ReplyAdapter();
        // The reply list gets the same TeacherTypeBean, read through the getter.
        adapter.setTeacherTypeBean(getTeacherTypeBean());
        lv_reply.setAdapter(adapter);
        adapter.setNewData(item.getTwoLevel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the top-level comment with the value 1 on the default EventBus.
                EventBus.getDefault().post(new CommendEvent(item.getOneLevel(), 1));
            }
        });
    }
}
