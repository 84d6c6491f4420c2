/*
 * Shows a paged list of circle posts in a pull-to-refresh RecyclerView, lets the user like or
 * delete a post, and opens PublishActivity to write one. pageNumber is the shared state:
 * onRefresh, a successful publish and any 1002 reply set it to 1, onLoadMore raises it, and
 * getCircle requests whatever page it holds. Replies are matched by request code in onSucess. 1001
 * is a page of posts, and 1002 follows a like or delete and reloads from page 1. onFinish stops
 * both the refresh and load-more indicators.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseFragment;
import com.drametor.edutoteacherapp.bean.Circle;
import com.drametor.edutoteacherapp.bean.CircleResponse;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.circle.PublishActivity;
import com.drametor.edutoteacherapp.ui.adapter.CircleAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CircleFragment extends BaseFragment implements CircleAdapter.CircleCallBack, OnRefreshLoadMoreListener {

    /**
     * These four view fields are filled by CircleFragment_ViewBinding and set back to null by its
     * unbind, so they can be used only while the binding is in place.
     */
    ImageView ivPublish;
    RecyclerView lvCircle;
    MySmartRefreshLayout swipeCircle;
    RelativeLayout rlCirlce;
    private CircleAdapter adapter;
    /**
     * The page to request next, starting at 1. getCircle sends it, and onSucess uses it to choose
     * between replacing the list and appending to it.
     */
    private int pageNumber = 1;


    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        UIUtils.initBar(getActivity(), rlCirlce);
        swipeCircle.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(lvCircle);
        adapter = new CircleAdapter();
        adapter.setCallBack(this);
        lvCircle.setAdapter(adapter);
        getCircle();

    }

    /**
     * Requests the page held in pageNumber, tagged 1001 so that onSucess and onError treat the
     * reply as a page of posts.
     */
    private void getCircle() {
        callBack(HttpCent.getCircle(pageNumber), false, false, 1001);
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);

        switch (requestCode) {
            case 1001:

                // Parses the reply into a CircleResponse and takes its records. The list can be
                // null, which the later-page branch checks for.
                List<Circle> recordBeans = JSONObject.parseObject(result.toString(), CircleResponse.class).getRecords();
                // Page 1 replaces the whole list, for example after a refresh.
                // disableLoadMoreIfNotFullPage then turns off the adapter's load-more when the
                // first page does not fill the view.
                if (pageNumber == 1) {
                    adapter.setNewData(recordBeans);
                    adapter.disableLoadMoreIfNotFullPage(lvCircle);
                } else {
                    // An empty later page marks the end. The adapter shows its end state and the
                    // layout's load-more stays off until onRefresh enables it again. The return
                    // skips loadMoreComplete and noEmpty.
                    if (recordBeans == null || recordBeans.size() == 0) {
                        adapter.loadMoreEnd();
                        swipeCircle.setEnableLoadMore(false);
                        return;
                    }
                    adapter.addData(recordBeans);
                }
                adapter.loadMoreComplete();
                RefreshUtils.noEmpty(adapter, lvCircle);
                break;

            // 1002 answers a like or a delete, and the list is reloaded from page 1 so the change
            // shows. For example, after scrolling to page 3 the list drops back to holding only
            // page 1.
            case 1002:
                pageNumber = 1;
                getCircle();
                break;
        }
    }

    @Override
    public void onError(Object result, int requestCode) {
        super.onError(result, requestCode);
        // A failed later page is asked for again by the next load-more.
        if (requestCode == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();

        swipeCircle.finishLoadMore(true);
        swipeCircle.finishRefresh(true);
    }


    /**
     * Called by the binding's debounced listener on ivPublish. It opens PublishActivity under
     * request code 1001, which onActivityResult checks.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_publish:
                startActivityForResult(new Intent(getActivity(), PublishActivity.class), 1001);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the publish screen reloads page 1. A cancelled publish
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            getCircle();
        }
    }

    @Override
    public void like(Circle item) {
        // The reply comes back as 1002, which resets to page 1 and reloads.
        callBack(HttpCent.fabulous(item.getId()), true, true, 1002);
    }

    @Override
    public void del(Circle item) {
        // Asks for confirmation first. Only the right-hand button's listener sends the delete,
        // whose 1002 reply reloads the list; the left button has a null listener.
        ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否删除?", "取消", "确定",  null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {

                callBack(HttpCent.delDynamic(item.getId()), 1002);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        swipeCircle.setEnableLoadMore(true);
        // pageNumber is raised before the request. For example, going from page 2 sends page 3,
        // and if that request fails onError steps it back to 2.
        pageNumber++;
        getCircle();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again at page 1, so the reply replaces the list. Load-more is turned
        // back on, because an empty page may have switched it off.
        swipeCircle.setEnableLoadMore(true);
        pageNumber = 1;
        getCircle();

    }
}
