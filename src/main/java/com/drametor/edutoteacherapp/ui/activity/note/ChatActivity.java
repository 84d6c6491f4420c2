/*
 * Shows a message thread between the teacher and one student's parents, and lets the teacher post
 * to it. The screen starts in one of two ways: from a student (no "id" extra), where the thread is
 * looked up by user and student id, or from a known thread id. Both paths parse a GroupResponse
 * and end in getInfo, which sets chatId, may post a greeting, loads page 1 and marks the thread
 * read. Each request carries a code that onSucess switches on. chatId stays 0 until a lookup
 * succeeds, and until then getChat and send do nothing.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.ChatResponse;
import com.drametor.edutoteacherapp.bean.GroupResponse;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.event.NoteRefresh;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.ChatAdapter;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.lv_chat)
    RecyclerView lvChat;
    @BindView(R.id.swipe)
    MySmartRefreshLayout swipe;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    ChatAdapter mAdapter;
    /**
     * Page of the history. Page 1 is shown at the bottom, and each pull-down asks for the next
     * page, which is inserted above it.
     */
    private int pageNumber = 1;
    /**
     * Thread id. It is 0 until known, whether because no extra was passed or because the lookup
     * has not answered yet.
     */
    private int chatId = 0;
    /**
     * Latest thread lookup. It is handed to the adapter with every page, and getInfo reads the
     * group id and read flags from it.
     */
    GroupResponse groupResponse;
    Child student;
    LinearLayoutManager linearLayoutManager;

    @Override
    public void initView() {
        // getIntExtra gives 0 when no id was passed, and that selects the student path below.
        chatId = getIntent().getIntExtra("id", 0);
        AndroidBug5497Workaround.assistActivity(this);
        linearLayoutManager = new LinearLayoutManager(this);
        lvChat.setLayoutManager(linearLayoutManager);
        if (chatId == 0) {
            // On the student path the "extra" parcelable is required, since its name and ids are
            // read right away.
            student = getIntent().getParcelableExtra("extra");
            setTitle(student.getStudentName() + "的家长");
            // Finds the thread for this student; the answer comes back as code 1001.
            callBack(HttpCent.getCheckGroupLeave(student.getUserId(), student.getId() + ""), false, false, 1001);
        } else {
            // Loads the thread by id; the answer comes back as code 1004, which also sets the
            // title from the thread's second student.
            callBack(HttpCent.getAllGroupInfo(chatId), false, false, 1004);
        }
        swipe.setOnRefreshLoadMoreListener(this);
        mAdapter = new ChatAdapter();
        lvChat.setAdapter(mAdapter);
    }

    private void getChat() {
        if (chatId == 0) {
            return;
        }

        callBack(HttpCent.getGroupLeavePage(pageNumber, chatId), false, false, 1002);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object data, int code) {
        super.onSucess(data, code);
        switch (code) {
            case 1001:
                groupResponse = JSONObject.parseObject(data.toString(), GroupResponse.class);
                getInfo();
                break;
            case 1002: {
                ChatResponse chatResponse = JSONObject.parseObject(data.toString(), ChatResponse.class);

                // The thread goes to the adapter before the records are set, so new rows bind
                // against the latest lookup.
                mAdapter.setResponse(groupResponse);
                // Each page is reversed before use. Page 1 replaces the list and scrolls to its
                // last row. A later page is inserted at position 0, above what is already shown,
                // and the list jumps to the top.
                if (pageNumber == 1) {
                    Collections.reverse(chatResponse.getRecords());
                    mAdapter.setNewData(chatResponse.getRecords());
                    smooth();
                } else {
                    Collections.reverse(chatResponse.getRecords());
                    mAdapter.addData(0, chatResponse.getRecords());
                    goTop();
                }
                break;
            }
            // After a message is posted, the result turns OK (the screens behind reload), the
            // input is cleared and page 1, which holds the new message, is fetched again.
            case 1003:
                setResult(RESULT_OK);
                etCommentContent.setText("");
                smooth();
                pageNumber = 1;
                getChat();
                break;
            case 1004:
                groupResponse = JSONObject.parseObject(data.toString(), GroupResponse.class);
                setTitle(groupResponse.getStudentTwo().getStudentName() + "的家长");
                getInfo();
                break;
            case 1005:
                EventBus.getDefault().post(new NoteRefresh());
                break;

        }
    }

    /**
     * Runs after either lookup. It takes the thread id first, because getChat and the calls below
     * need it. When isHallow is set, it posts a greeting whose success (code 1003) reloads page 1.
     * The read mark goes out only when the current user's side has flag 1: side 1 if the user is
     * the thread's first user, otherwise side 2.
     */
    private void getInfo() {
        chatId = groupResponse.getGroup().getId();
        if (groupResponse.isHallow()) {
            callBack(HttpCent.addGroupLeave(chatId, "你好！"), true, false, 1003);
        }
        getChat();
        if (groupResponse.getGroup().getOneUserId().equals(AuthManager.getUserId())) {
            if (groupResponse.getGroup().getOneRead() == 1)
                callBack(HttpCent.setGroupRead(chatId, 1), false, false, 1005);
        } else {
            if (groupResponse.getGroup().getTwoRead() == 1)
                callBack(HttpCent.setGroupRead(chatId, 2), false, false, 1005);
        }
    }


    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        send();
    }

    /**
     * Empty input shows a toast and sends nothing. Input before the thread id is known is dropped
     * without a message. Otherwise the text is posted, and the answer comes back as code 1003.
     */
    public void send() {
        String etString = etCommentContent.getText().toString();
        if (TextUtils.isEmpty(etString)) {
            MyToast.show("请输入留言");
            return;
        }
        if (chatId == 0) {
            return;
        }
        callBack(HttpCent.addGroupLeave(chatId, etString), true, false, 1003);
    }

    /**
     * Pulling up at the bottom reloads page 1, while pulling down at the top (onRefresh) asks for
     * the next page to insert above. This reverses the usual meaning, because page 1 sits at the
     * bottom.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getChat();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber++;
        getChat();
    }

    @Override
    public void onError(Object data, int code) {
        super.onError(data, code);
        // An older page that failed is asked for again by the next pull.
        if (code == 1002 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        // Stops both indicators, because the same callback follows a refresh and a load-more
        // alike.
        super.onFinish();
        swipe.finishLoadMore(true);
        swipe.finishRefresh(true);
    }


    /**
     * Scrolls to the last message. The second scroll is posted because that item has a view and a
     * measured height only after the first scroll's layout pass. The offset puts its bottom at the
     * list's bottom. If no view exists there, only the first scroll applies.
     */
    public void smooth() {
        int last = mAdapter.getItemCount() - 1;
        linearLayoutManager.scrollToPositionWithOffset(last, 0);
        lvChat.post(() -> {
            View lastView = linearLayoutManager.findViewByPosition(last);
            if (lastView != null)
                linearLayoutManager.scrollToPositionWithOffset(last, lvChat.getMeasuredHeight() - lastView.getMeasuredHeight());
        });
    }

    /**
     * Posted to the list's queue, so the jump runs after the current data change has been handled.
     */
    public void goTop() {
        lvChat.post(() -> lvChat.scrollToPosition(0));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }
}
