/*
 * Shows the review log page by page. initView attaches an adapter and the refresh listener,
 * initData loads page 1, pull-to-refresh resets to page 1, and load-more advances the page. Each
 * reply with code 1001 goes to onSucess, which uses pageNumber to replace, append or end the list,
 * and onFinish stops both refresh indicators whatever the outcome.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.growup.GrowUp;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.RemarkLogAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RemarkLogActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.lv_remark)
    RecyclerView lvRemark;
    @BindView(R.id.swipe_remark)
    MySmartRefreshLayout swipeRemark;

    /**
     * Page of the latest request; starts at 1, and only onRefresh, onLoadMore and onError change
     * it.
     */
    private int pageNumber = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_remark_log;
    }

    @Override
    public void initView() {
        setTitle("点评记录");
        RefreshUtils.initList(lvRemark);
        adapter=new RemarkLogAdapter();
        lvRemark.setAdapter(adapter);
        swipeRemark.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getRemark();
    }

    /**
     * Created in initView and reused for every page; onSucess writes each result into it.
     */
    private RemarkLogAdapter adapter;

    private void getRemark() {
        callBack(HttpCent.getCommentLogPage(pageNumber),false,false,1001);
    }

    @Override
    public void onSucess(Object success, int requestCode) {
        super.onSucess(success, requestCode);
        if (requestCode == 1001) {
            // Page 1 replaces the rows, a later page adds to them; an empty later page ends load-more.
            List<GrowUp> records = JSONObject.parseObject(success.toString()).getJSONArray("records").toJavaList(GrowUp.class);
            if (pageNumber == 1) {
                adapter.setNewData(records);
            } else if (records.isEmpty()) {
                adapter.loadMoreEnd();
                swipeRemark.setEnableLoadMore(false);
            } else {
                adapter.addData(records);
            }
        }
    }

    @Override
    public void onError(Object error, int requestCode) {
        super.onError(error, requestCode);
        // A later page that failed is asked for again by the next load-more.
        if (requestCode == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Called for refresh and load-more alike, so both indicators are stopped without tracking
        // which one started the request.
        swipeRemark.finishRefresh(true);
        swipeRemark.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request is sent; onError steps it back if that request
        // fails.
        pageNumber++;
        getRemark();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more, which an empty later page turned off, before going back to page 1.
        swipeRemark.setEnableLoadMore(true);
        pageNumber = 1;
        getRemark();
    }
}
