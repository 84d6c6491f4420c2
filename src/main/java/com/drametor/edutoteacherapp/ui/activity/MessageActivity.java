/*
 * Shows a paged list of notices with pull-to-refresh and load-more. pageNumber is the only state
 * these methods share: onRefresh resets it to 1, onLoadMore raises it, onError lowers it after a
 * failed later page, and getMsg fetches whichever page it holds. A reply flagged 1001 reaches
 * onSucess, where page 1 replaces the adapter's data and a later page is appended or ends paging.
 * onFinish then stops both the refresh and the load-more animations, and tapping a row opens the
 * detail screen with that Message.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.message.Message;
import com.drametor.edutoteacherapp.bean.message.MessgaeResponse;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.MessageAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

public class MessageActivity extends BaseActivity implements MessageAdapter.MsgCallBack, OnRefreshLoadMoreListener {
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.swipe_message)
    MySmartRefreshLayout swipeMessage;
    MessageAdapter messageAdapter;

    /**
     * 1-based page for the next request; it must be set before getMsg runs, because onSucess reads
     * it again to choose between replacing and appending.
     */
    private int pageNumber = 1;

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
        RefreshUtils.initList(lvMessage);
        messageAdapter = new MessageAdapter();
        messageAdapter.setCallBack(this);
        lvMessage.setAdapter(messageAdapter);
        swipeMessage.setOnRefreshLoadMoreListener(this);
        getMsg();
    }

    private void getMsg() {
        // Flag 1001 is what onSucess and onError test to tell that a reply belongs to this list
        // request.
        callBack(HttpCent.getNotice(pageNumber), false, false, 1001);

    }

    @Override
    public void onSucess(Object result, int flag) {
        super.onSucess(result, flag);
        if (flag == 1001) {
            List<Message> records = JSONObject.parseObject(result.toString(), MessgaeResponse.class).getRecords();
            if (pageNumber == 1) {
                messageAdapter.setNewData(records);
                // If the first page does not fill the list, load-more is switched off so the
                // adapter does not ask for page 2 straight away.
                messageAdapter.disableLoadMoreIfNotFullPage(lvMessage);
            } else {
                // A null or empty later page means there is nothing more, so load-more stops in
                // both the adapter and the layout. The return also skips loadMoreComplete and the
                // empty-view check, and onRefresh turns layout load-more back on.
                if (records == null || records.size() == 0) {
                    messageAdapter.loadMoreEnd();
                    swipeMessage.setEnableLoadMore(false);
                    return;
                } else
                    messageAdapter.addData(records);
            }
            messageAdapter.loadMoreComplete();
            RefreshUtils.noEmpty(messageAdapter, lvMessage);
        }
    }

    @Override
    public void onError(Object result, int flag) {
        super.onError(result, flag);
        // A failed later page is asked for again by the next load-more.
        if (flag == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void agree(Message message) {

    }

    @Override
    public void refued(Message message) {

    }

    @Override
    public void item(Message message) {
        Bundle bundle = new Bundle();
        // MessageInfoActivity reads this same "extra" key with getParcelableExtra.
        bundle.putParcelable("extra", message);
        UIUtils.jumpToPage(MessageInfoActivity.class, bundle);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getMsg();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables the load-more that an empty later page switched off, then restarts from page
        // 1.
        swipeMessage.setEnableLoadMore(true);
        pageNumber = 1;
        getMsg();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        swipeMessage.finishRefresh(true);
        swipeMessage.finishLoadMore(true);
    }
}
