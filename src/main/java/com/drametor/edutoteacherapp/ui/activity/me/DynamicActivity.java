/*
 * Lists the current user's own posts in a paged, pull-to-refresh list, with actions to like,
 * delete or publish. getCircle requests the page held in the shared pageNumber field under code
 * 1001. onSucess replaces the list for page 1 and appends for later pages, and onError steps the
 * page back after a failed later page. Like and delete use code 1002, whose success reloads from
 * page 1; a successful return from PublishActivity also reloads. onFinish closes both the refresh
 * and load-more indicators after each request.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Circle;
import com.drametor.edutoteacherapp.bean.CircleResponse;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.circle.PublishActivity;
import com.drametor.edutoteacherapp.ui.adapter.CircleAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DynamicActivity extends BaseActivity implements OnRefreshLoadMoreListener, CircleAdapter.CircleCallBack {
    RecyclerView lvDynamic;
    MySmartRefreshLayout swipeDynamic;
    /**
     * One-based page to request next: reset to 1 by refresh, publish and each 1002 success, and
     * advanced by load-more.
     */
    private int pageNumber = 1;
    CircleAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("我的动态");
        showImageRight(R.mipmap.ic_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DynamicActivity.this,PublishActivity.class);
                // This 1001 is an activity request code checked in onActivityResult, separate from
                // the network code with the same number.
                startActivityForResult(intent,1001);
            }
        });
        swipeDynamic.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(lvDynamic);
        adapter = new CircleAdapter();
        adapter.setCallBack(this);
        lvDynamic.setAdapter(adapter);
        getCircle();
    }

    private void getCircle() {
        // Reads pageNumber when called, so callers must set it first.
        callBack(HttpCent.getDynamicByMe(pageNumber),false,false,1001);
    }

    @Override
    public void onSucess(Object data, int what) {
        super.onSucess(data, what);
        if (what==1001){
            CircleResponse response= JSONObject.parseObject(data.toString(),CircleResponse.class);
            List<Circle> circles=response.getRecords();
            // Page 1 replaces the data and re-enables load-more; disableLoadMoreIfNotFullPage then
            // turns off the adapter's own load-more when the first page does not fill the list.
            if (pageNumber==1){
                adapter.setNewData(circles);
                swipeDynamic.setEnableLoadMore(true);
                adapter.disableLoadMoreIfNotFullPage(lvDynamic);
            }else{
                // A null or empty later page marks the end; returning here skips loadMoreComplete
                // and noEmpty so the end state stays.
                if (circles==null||circles.size()==0){
                    adapter.loadMoreEnd();
                    swipeDynamic.setEnableLoadMore(false);
                    return;

                }else{
                    adapter.addData(circles);
                }
            }
            adapter.loadMoreComplete();
            RefreshUtils.noEmpty(adapter,lvDynamic);
        }else if (what==1002){
            // A like or delete success reloads from the first page so the change shows.
            pageNumber=1;
            getCircle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==1001){
            pageNumber=1;
            getCircle();
        }
    }

    @Override
    public void like(Circle item) {
        callBack(HttpCent.fabulous(item.getId()),true,true,1002);
    }

    @Override
    public void del(Circle item) {
        ConfirmDialog.showDialog(this, "温馨提示", "是否删除?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                // Deletion uses the two-argument callBack, unlike like, which passes both flags.
                callBack(HttpCent.delDynamic(item.getId()),1002);
            }
        });
    }

    @Override
    public void onError(Object data, int what) {
        super.onError(data, what);
        // A later page that failed is asked for again by the next load-more.
        if (what == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after every request, so both indicators close whichever one was active.
        swipeDynamic.finishRefresh(true);
        swipeDynamic.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more is re-enabled, then the page advances; from page 2 this asks for page 3, and a
        // failure puts pageNumber back to 2 in onError.
        swipeDynamic.setEnableLoadMore(true);
        pageNumber++;
        getCircle();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber=1;
        getCircle();
    }
}
