/*
 * Binds Message rows: the notice type picks the icon and which text fills the content line, the
 * creation time is formatted, and a tap on the whole row is forwarded to MsgCallBack.item. The
 * host must set the callback before any row is tapped.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.message.Message;
import com.drametor.edutoteacherapp.config.NoticeConfig;
import com.drametor.edutoteacherapp.utils.TimeUtils;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        // COMMENT and every unlisted type bind the same way, with the comment icon and the log
        // text. Only PUBLISH, UPDATE and GRADE use the work icon.
        if (item.getType() == NoticeConfig.COMMENT) {
            helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_dianpin);
            helper.setText(R.id.tv_msg_title, item.getTitle());
            // In this adapter library, setGone(id, true) makes the view visible and false makes it
            // gone. So every branch shows tv_see_msg and hides ll_msg.
            helper.setGone(R.id.tv_see_msg, true);
            helper.setGone(R.id.ll_msg, false);
            helper.setText(R.id.tv_msg_content, item.getLog());
        } else if (item.getType() == NoticeConfig.PUBLISH || item.getType() == NoticeConfig.UPDATE || item.getType() == NoticeConfig.GRADE) {
            helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_work_msg);
            helper.setText(R.id.tv_msg_title, item.getTitle());
            helper.setGone(R.id.tv_see_msg, true);
            helper.setGone(R.id.ll_msg, false);
            // Work notices put the title in the content line too, so the title appears twice.
            helper.setText(R.id.tv_msg_content, item.getTitle());
        } else {
            helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_dianpin);
            helper.setText(R.id.tv_msg_title, item.getTitle());
            helper.setGone(R.id.tv_see_msg, true);
            helper.setGone(R.id.ll_msg, false);
            helper.setText(R.id.tv_msg_content, item.getLog());
        }

        helper.setText(R.id.tv_publish_time, TimeUtils.getMMDDHHMM(item.getCreateTime()));
        // Throws on tap if setCallBack was never called.
        helper.itemView.setOnClickListener(view -> callBack.item(item));
    }

    public interface MsgCallBack {
        void item(Message item);

        void agree(Message item);

        void refued(Message item);
    }

    public MsgCallBack callBack;

    public void setCallBack(MsgCallBack callBack) {
        this.callBack = callBack;
    }
}
