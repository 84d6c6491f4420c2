/*
 * Lists the teacher's message threads with parents, page by page, and opens a thread on tap. Each
 * load asks for pageNumber and answers as code 1001: page 1 replaces the list, later pages are
 * appended, and an empty later page ends load-more. The list reloads from page 1 on pull-down, on
 * a NoteRefresh event, and when a screen opened with request 1001 returns RESULT_OK. The header's
 * right text opens NoteUserActivity, and a row opens ChatActivity, both with request 1001.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.ChatListBean;
import com.drametor.edutoteacherapp.bean.NoteChatResponse;
import com.drametor.edutoteacherapp.event.NoteRefresh;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.NoteAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

public class NoteActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.lv_note)
    RecyclerView lvNote;
    @BindView(R.id.swipe_note)
    MySmartRefreshLayout swipeNote;
    private int pageNumber = 1;
    NoteAdapter adapter;

    @Override
    public void initView() {
        setTitle("家长私信");
        useEvent();
        RefreshUtils.initList(lvNote);
        // Returning from this screen with RESULT_OK reloads the list through onActivityResult.
        showRightText("去留言",
                (View view) -> {
                    UIUtils.jumpToPage(NoteActivity.this, NoteUserActivity.class, 1001);
                });

        swipeNote.setOnRefreshLoadMoreListener(this);
        adapter = new NoteAdapter();
        lvNote.setAdapter(adapter);
        getNote();

        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            ChatListBean info = (ChatListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The extra is the thread's other student: studentTwo when the current user is the
            // thread's first user, otherwise studentOne. No "id" extra is passed, so ChatActivity
            // looks the thread up by student.
            if (info.getOneUserId().equals(AuthManager.getUserId())) {
                bundle.putParcelable("extra", info.getStudentTwo());
            } else {
                bundle.putParcelable("extra", info.getStudentOne());
            }
            UIUtils.jumpToPage(bundle, NoteActivity.this, ChatActivity.class, 1001);
        });
    }

    private void getNote() {
        callBack(HttpCent.getAllGroupPage(pageNumber), false, false, 1001);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_note;
    }

    @Override
    public void onSucess(Object data, int code) {
        super.onSucess(data, code);

        if (code == 1001) {
            List<ChatListBean> list = JSONObject.parseObject(data.toString(), NoteChatResponse.class).getRecords();
            // Page 1 turns load-more back on, and then switches the adapter's own load-more off
            // when the rows do not fill the list.
            if (pageNumber == 1) {
                adapter.setNewData(list);
                swipeNote.setEnableLoadMore(true);
                adapter.disableLoadMoreIfNotFullPage(lvNote);
            } else {
                // An empty later page ends load-more on both the adapter and the layout. It
                // returns before loadMoreComplete and the empty-view check, so the rows already
                // shown stay as they are.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                    swipeNote.setEnableLoadMore(false);

                    return;
                } else {
                    adapter.addData(list);
                }
            }
            adapter.loadMoreComplete();
            RefreshUtils.noEmpty(adapter, lvNote);
        }
    }


    @Override
    public void onError(Object data, int code) {
        super.onError(data, code);
        // A later page that failed is asked for again by the next load-more.
        if (code == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        swipeNote.finishRefresh(true);
        swipeNote.finishLoadMore(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK reloads the list; a cancelled screen leaves it untouched.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1001) {
                pageNumber = 1;
                getNote();
            }
        }
    }

    /**
     * ChatActivity and NoteInfoActivity post NoteRefresh after marking something read, and this
     * reloads the list from page 1.
     */
    @Subscribe
    public void onEvent(NoteRefresh refresh) {
        pageNumber = 1;
        getNote();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is switched on again here, since an empty page may have switched it off.
        swipeNote.setEnableLoadMore(true);
        pageNumber++;
        getNote();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getNote();
    }
}
