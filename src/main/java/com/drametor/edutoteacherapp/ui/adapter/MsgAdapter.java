/*
 * Binds Msg rows for the message list: the notice type picks the icon, the texts and which
 * controls show. FEED notices get refuse and agree buttons, each behind a confirmation dialog that
 * calls MsgCallBack.refued or MsgCallBack.agree. Types outside the listed ones show an unread
 * badge. Row taps go to MsgCallBack.item, so the host must set the callback first.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.message.Msg;
import com.drametor.edutoteacherapp.config.NoticeConfig;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;

public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    public MsgAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        // Only the last branch below shows the new badge, so a recycled row starts without it.
        helper.setVisible(R.id.iv_new, false);

        if (item.getNoticeType() == NoticeConfig.COMMENT) {
            helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_dianpin);
            helper.setText(R.id.tv_msg_title, item.getTitle());
            helper.setGone(R.id.tv_see_msg, true);
            helper.setGone(R.id.ll_msg, false);
            helper.setText(R.id.tv_msg_content, item.getLog());
        } else if (item.getNoticeType() == NoticeConfig.PUBLISH || item.getNoticeType() == NoticeConfig.UPDATE || item.getNoticeType() == NoticeConfig.GRADE) {
            helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_work_msg);
            helper.setText(R.id.tv_msg_title, item.getTitle());
            helper.setGone(R.id.tv_see_msg, true);
            helper.setGone(R.id.ll_msg, false);
            // The second setText overwrites the first, so work notices end up showing the log
            // text.
            helper.setText(R.id.tv_msg_content, item.getTitle());
            helper.setText(R.id.tv_msg_content, item.getLog());
        } else {
            if (item.getNoticeType() == NoticeConfig.FEED) {
                helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_class_msg);
                helper.setText(R.id.tv_msg_title, item.getTitle());
                // FEED rows hide tv_see_msg (setGone with false means gone).
                helper.setGone(R.id.tv_see_msg, false);
                // ll_msg shows only while isOver is 0; any other value hides it.
                if (item.getIsOver() == 0) {
                    helper.setGone(R.id.ll_msg, true);
                } else {
                    helper.setGone(R.id.ll_msg, false);
                }

                helper.setText(R.id.tv_msg_content, item.getLog());

                // The dialogs attach to whichever activity is on top when the button is tapped.
                // Only the confirm action reaches the callback, with the item bound at that
                // moment.
                helper.setOnClickListener(R.id.tv_refued_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showDialog(ActivityUtils.getTopActivity(), "温馨提示", "是否拒绝加入", "取消",
                                "确定", null, (dialog) -> callBack.refued(item));
                    }
                });
                helper.setOnClickListener(R.id.tv_agree_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showDialog(ActivityUtils.getTopActivity(), "温馨提示", "是否同意加入", "取消",
                                "确定", null, (dialog) -> callBack.agree(item));
                    }
                });
            } else {
                helper.setImageResource(R.id.iv_msg_tyep, R.mipmap.ic_dianpin);
                helper.setText(R.id.tv_msg_title, item.getTitle());
                helper.setGone(R.id.tv_see_msg, true);
                helper.setGone(R.id.ll_msg, false);
                helper.setText(R.id.tv_msg_content, item.getLog());
                // The badge shows when isRed is 0. For example, isRed 1 leaves it hidden by the
                // reset at the top of convert.
                helper.setVisible(R.id.iv_new, item.getIsRed() == 0);
            }
        }

        // The time and row click are set after the branches, so they apply to every notice type.
        helper.setText(R.id.tv_publish_time, TimeUtils.getMMDDHHMM(item.getCreateTime()));
        helper.itemView.setOnClickListener(view -> callBack.item(item));
    }

    public interface MsgCallBack {
        void item(Msg item);

        void agree(Msg item);

        void refued(Msg item);
    }

    public MsgCallBack callBack;

    public void setCallBack(MsgCallBack callBack) {
        this.callBack = callBack;
    }
}
