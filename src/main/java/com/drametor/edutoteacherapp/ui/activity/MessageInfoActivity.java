/*
 * Shows the details of one notice. It reads the Message passed under "extra", requests the
 * teacher-side info for that id, and fills the header, body, image strip and recipient list from
 * the reply. For the FEED type it counts agreeing and refusing users from the reply's user list.
 * For any other type it shows the server's okCount and allCount and hides tvAgreeLine and
 * tvRefuedNumber.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.message.Message;
import com.drametor.edutoteacherapp.bean.message.MsgBean;
import com.drametor.edutoteacherapp.bean.message.NoticeAdminBean;
import com.drametor.edutoteacherapp.bean.message.UserListBean;
import com.drametor.edutoteacherapp.config.NoticeConfig;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.ImagesAdapter;
import com.drametor.edutoteacherapp.ui.adapter.PatriarchAdapter;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.iv_msg_head)
    ImageView ivMsgHead;
    @BindView(R.id.tv_msg_publish)
    TextView tvMsgPublish;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.lv_patriarch)
    RecyclerView lvPatriarch;
    @BindView(R.id.tv_agree_number)
    TextView tvAgreeNumber;
    @BindView(R.id.tv_agree_line)
    TextView tvAgreeLine;
    @BindView(R.id.tv_refued_number)
    TextView tvRefuedNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    /**
     * Set in initView from the intent and used only for its id, so a Message that carries just an
     * id, as MsgActivity builds it, is enough.
     */
    private Message msg;
    PatriarchAdapter adapter;
    ImagesAdapter imagesAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("通知详情");
        msg = getIntent().getParcelableExtra("extra");
        RefreshUtils.initList(lvPatriarch);
        RefreshUtils.initList(lvImage, 0);
        adapter = new PatriarchAdapter();
        lvPatriarch.setAdapter(adapter);
        imagesAdapter = new ImagesAdapter();
        lvImage.setAdapter(imagesAdapter);

        // Flag 1001 links this request to the branch in onSucess.
        callBack(HttpCent.getNoticeInfoForTeacher(msg.getId()), true, false, 1001);
    }

    @Override
    public void onSucess(Object result, int flag) {
        super.onSucess(result, flag);
        if (flag == 1001) {
            MsgBean bean = JSONObject.parseObject(result.toString(), MsgBean.class);
            NoticeAdminBean noticeAdmin = bean.getNoticeAdmin();
            tvMsgTitle.setText(noticeAdmin.getTitle());
            GlideUtils.loadCircle(this, ivMsgHead, bean.getCreateUser().getHeadImg());
            // With no teacher type the publisher line shows only the nickname; otherwise the type
            // follows in parentheses.
            if (TextUtils.isEmpty(bean.getNoticeAdmin().getTeacherType())) {

                tvMsgPublish.setText(String.format("发布者：%s", bean.getCreateUser().getNickName()));
            } else
                tvMsgPublish.setText(String.format("发布者：%s(%s)", bean.getCreateUser().getNickName(), bean.getNoticeAdmin().getTeacherType()));
            tvMsgContent.setText(bean.getNoticeAdmin().getLog());
            tvPublishTime.setText(String.format("发布时间：%s", bean.getNoticeAdmin().getCreateTime()));
            if (bean.getNoticeAdmin().getType() == NoticeConfig.FEED) {
                List<UserListBean> agree = new ArrayList<>();
                List<UserListBean> refued = new ArrayList<>();
                // isOver 1 counts as agreed and 2 as refused; any other value is counted in
                // neither. For example, values 1, 2, 0, 1 give 2 agreed and 1 refused, while the
                // total comes from allCount and not from the list size.
                for (UserListBean user : bean.getUserList()) {
                    if (user.getIsOver() == 1)
                        agree.add(user);
                    else if (user.getIsOver() == 2)
                        refued.add(user);
                }
                tvAgreeNumber.setText(agree.size() + "");
                tvRefuedNumber.setText(refued.size() + "");
                tvAllNumber.setText(bean.getAllCount() + "");
            } else {
                tvAgreeLine.setVisibility(View.GONE);
                tvRefuedNumber.setVisibility(View.GONE);
                // Here the agreed count comes ready from the server instead of being counted from
                // the list.
                tvAgreeNumber.setText(bean.getOkCount() + "");
                tvAllNumber.setText(bean.getAllCount() + "");
            }
            // The whole user list is shown whatever the notice type.
            adapter.setNewData(bean.getUserList());
            // UIUtils splits the notice's img value into a list of strings before the image
            // adapter shows them.
            imagesAdapter.setNewData(UIUtils.getListStringSplitValue(bean.getNoticeAdmin().getImg()));
        }
    }
}
