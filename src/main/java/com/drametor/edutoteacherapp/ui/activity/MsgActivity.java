/*
 * Lists notifications, optionally filtered by a type taken from the intent, with pull-to-refresh,
 * load-more, and a route from each row to the screen its notice type points to. pageNumber is
 * shared state: refresh, an EventBus Message event and a successful mark-read reply all reset it
 * to 1, load-more raises it, and a failed later page lowers it again. Requests use flag 1001 for a
 * page of notices and 1002 for marking one as read, and onSucess branches on that flag. onFinish
 * stops both the refresh and the load-more animations.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.message.Message;
import com.drametor.edutoteacherapp.bean.message.Msg;
import com.drametor.edutoteacherapp.bean.message.MsgResponse;
import com.drametor.edutoteacherapp.config.NoticeConfig;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.circle.CircleActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.TaskActivity;
import com.drametor.edutoteacherapp.ui.activity.note.ChatActivity;
import com.drametor.edutoteacherapp.ui.activity.note.NoteInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreInfoActivity;
import com.drametor.edutoteacherapp.ui.adapter.MsgAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

public class MsgActivity extends BaseActivity implements OnRefreshLoadMoreListener, MsgAdapter.MsgCallBack {
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.swipe_message)
    MySmartRefreshLayout swipeMessage;
    MsgAdapter msgAdapter;
    private int pageNumber = 1;
    /**
     * Type filter read from the intent key "id"; it is -1 when the key is absent and is passed to
     * the request unchanged.
     */
    private int type = -1;
    private int studentId;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("消息");
        type = getIntent().getIntExtra("id", -1);
        studentId = getIntent().getIntExtra("extra", 0);
        useEvent();
        RefreshUtils.initList(lvMessage);
        swipeMessage.setOnRefreshLoadMoreListener(this);
        msgAdapter = new MsgAdapter();
        msgAdapter.setCallBack(this);
        lvMessage.setAdapter(msgAdapter);
        getMsg();
    }

    private void getMsg() {
        // type goes with every page request, so the filter holds across refresh and load-more.
        callBack(HttpCent.getNotice(pageNumber, type), false, false, 1001);

    }

    /**
     * Any Message event posted on the bus reloads from page 1, and the new page 1 replaces all
     * pages loaded before.
     */
    @Subscribe
    public void onEvent(Message message) {
        pageNumber = 1;
        getMsg();
    }

    @Override
    public void onSucess(Object result, int flag) {
        super.onSucess(result, flag);
        if (flag == 1001) {
            List<Msg> records = JSONObject.parseObject(result.toString(), MsgResponse.class).getRecords();
            if (pageNumber == 1) {
                msgAdapter.setNewData(records);
                // A first page too short to fill the list turns load-more off at once.
                msgAdapter.disableLoadMoreIfNotFullPage(lvMessage);
            } else {
                // A null or empty later page ends paging in both the layout and the adapter, and
                // the return skips the empty-view check. onRefresh switches layout load-more back
                // on.
                if (records == null || records.size() == 0) {
                    swipeMessage.setEnableLoadMore(false);
                    msgAdapter.loadMoreEnd();
                    return;
                } else
                    msgAdapter.addData(records);
            }

            RefreshUtils.noEmpty(msgAdapter, lvMessage);
        } else if (flag == 1002) {
            // After a mark-read reply (flag 1002) the list reloads from page 1, so the row's read
            // state is fetched again.
            pageNumber = 1;
            getMsg();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onError steps it back if that request fails.
        pageNumber++;
        getMsg();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on after an empty page disabled it, before restarting from page 1.
        swipeMessage.setEnableLoadMore(true);
        pageNumber = 1;
        getMsg();
    }

    @Override
    public void onError(Object result, int flag) {
        super.onError(result, flag);
        // A later page that failed is asked for again by the next load-more.
        if (flag == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        swipeMessage.finishLoadMore(true);
        swipeMessage.finishRefresh(true);
    }

    @Override
    public void agree(Msg message) {

    }

    @Override
    public void refued(Msg message) {

    }

    @Override
    public void item(Msg message) {
        // An unread row (isRed 0) is marked as read in the background; the navigation below does
        // not wait for that reply.
        if (message.getIsRed() == 0)
            callBack(HttpCent.setNoticeRead(message.getId()), false, false, 1002);
        // Routes by noticeType. Targets differ in the extra key: some read "extra", some "id", and
        // type 6 sends both. Types 1, 2, 3 and 7 pass a Message whose id is the notice's (objId).
        // Any type not listed opens nothing.
        if (message.getNoticeType() == NoticeConfig.NOTE) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", message.getObjId());
            UIUtils.jumpToPage(NoteInfoActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.USUAL || message.getNoticeType() == NoticeConfig.COMPLETE || message.getNoticeType() == NoticeConfig.FEED || message.getNoticeType() == NoticeConfig.SYSTEM) {
            Bundle bundle = new Bundle();
            Message notice = new Message();
            // Only the id is set, because MessageInfoActivity reads nothing else from the Message.
            notice.setId(message.getObjId());
            bundle.putParcelable("extra", notice);
            UIUtils.jumpToPage(MessageInfoActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.PUBLISH || message.getNoticeType() == NoticeConfig.UPDATE) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", message.getObjId());
            UIUtils.jumpToPage(TaskActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.COMMENT) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", message.getObjId());
            bundle.putInt("extra", message.getStudentId());
            UIUtils.jumpToPage(GrowUpInfoActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.CIRCLE) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", message.getObjId());
            UIUtils.jumpToPage(CircleActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.GRADE) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", message.getObjId());
            UIUtils.jumpToPage(ScoreInfoActivity.class, bundle);
        } else if (message.getNoticeType() == NoticeConfig.CHAT) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", message.getObjId());
            UIUtils.jumpToPage(ChatActivity.class, bundle);
        }

    }
}
