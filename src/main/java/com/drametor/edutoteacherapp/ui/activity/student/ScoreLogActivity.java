/*
 * Shows the paged list of score logs with pull-to-refresh and load-more, and opens the grade-entry
 * screen to add a log. pageNumber is the shared cursor: onRefresh and a RESULT_OK return from the
 * add screen reset it to 1, onLoadMore increments it, and onError rolls it back for later pages.
 * Every fetch goes through getCourse under request code 1001, and onSucess replaces or appends the
 * adapter data depending on pageNumber. onFinish ends both the refresh and the load-more spinners,
 * whichever one was running.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.work.ScoreLog;
import com.drametor.edutoteacherapp.bean.work.ScoreResponse;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.ScoreLogAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ScoreLogActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_score_log;
    }

    RecyclerView lvScore;
    MySmartRefreshLayout swipeScore;

    /**
     * This is the 1-based page index sent to the server; it is changed before each request, so it
     * names the page in flight.
     */
    private int pageNumber = 1;
    private Grade grade;

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        // The Grade is only passed on to the add screen and is not used in any request here;
        // getParcelableExtra gives null if the caller sent none.
        grade = getIntent().getParcelableExtra("extra");
        setTitle("成绩记录");
        RefreshUtils.initList(lvScore);

        showRightText("添加", view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", grade);
            // Here 1001 is an activity request code that onActivityResult matches; it is separate
            // from the network request code with the same value.
            UIUtils.jumpToPage(bundle, ScoreLogActivity.this, EnteringGradeActivity.class, 1001);
        });

        adapter = new ScoreLogAdapter();
        lvScore.setAdapter(adapter);
        getCourse();
        // The listener is attached after the first fetch has started, and both of its callbacks go
        // back through getCourse.
        swipeScore.setOnRefreshLoadMoreListener(this);
    }

    ScoreLogAdapter adapter;

    private void getCourse() {
        // This sends whatever page pageNumber holds at call time, so callers must set it first.
        callBack(HttpCent.getResultLogPage(pageNumber), false, false, 1001);
    }

    @Override
    public void onSucess(Object result, int requestId) {
        super.onSucess(result, requestId);
        if (requestId == 1001) {
            ScoreResponse scoreResponse = JSONObject.parseObject(result.toString(), ScoreResponse.class);

            List<ScoreLog> records = scoreResponse.getRecords();
            // Page 1 replaces the list and turns load more back on; the adapter's load more is
            // turned off when the first page does not fill the screen.
            if (pageNumber == 1) {
                swipeScore.setEnableLoadMore(true);
                adapter.setNewData(records);
                adapter.disableLoadMoreIfNotFullPage(lvScore);
            } else {
                // A null or empty later page marks the end: the adapter shows its end state and
                // load-more is turned off, and the early return skips loadMoreComplete and the
                // empty-view check.
                if (records != null && records.size() != 0) {
                    adapter.addData(records);
                } else {
                    adapter.loadMoreEnd();//给一个已加载完全部数据的提示
                    swipeScore.setEnableLoadMore(false);
                    return;
                }
            }
            adapter.loadMoreComplete();//结束本次加载更多

            // This runs on every path that changed the data, but not on the end-of-list return.
            RefreshUtils.noEmpty(adapter, lvScore);
        }
    }

    @Override
    public void onError(Object result, int requestId) {
        super.onError(result, requestId);
        // A later page that failed is asked for again by the next load more.
        if (requestId == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // Both spinners are finished at the end of every request, because either gesture may have
        // started it.
        swipeScore.finishRefresh(true);
        swipeScore.finishLoadMore(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed add reloads, and fetching page 1 replaces the list so the new entry
        // appears.
        if (resultCode == RESULT_OK && requestCode == 1001 ) {
            pageNumber = 1;
            getCourse();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        swipeScore.setEnableLoadMore(true);
        // For example, on page 2 a load-more asks for page 3; if that request fails, onError sets
        // pageNumber back to 2.
        pageNumber++;
        getCourse();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSucess replace the list and turn load-more back on.
        pageNumber = 1;
        getCourse();
    }
}
