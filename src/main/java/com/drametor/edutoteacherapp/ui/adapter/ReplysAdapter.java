package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.reply.Reply;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.event.CommendEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Second-level replies under a comment, one line each: "A 回复 B：content". Names are nicknames
 * here; Reply1Adapter and ReplyAdapter name people like their parent comment adapters. A tap posts
 * the reply with level 2, so the next message answers it.
 */
public class ReplysAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {

    public ReplysAdapter() {
        super(R.layout.adapter_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply item) {
        String text = name(item.getUserInfo(), item.getStudent());
        // A reply to the comment itself has no second person.
        if (item.getBeRestoredUserInfo() != null) {
            text += " 回复 " + name(item.getBeRestoredUserInfo(), item.getStudentBe());
        }
        helper.setText(R.id.tv_reply, text + "：" + item.getContent());
        helper.itemView.setOnClickListener(v -> EventBus.getDefault().post(new CommendEvent(item, 2)));
    }

    protected String name(User user, Child student) {
        return user == null ? "" : user.getNickName();
    }

    /**
     * "X的家长" for a parent; the student may be missing.
     */
    protected String parentName(Child student) {
        return (student == null ? "" : student.getStudentName()) + "的家长";
    }
}
