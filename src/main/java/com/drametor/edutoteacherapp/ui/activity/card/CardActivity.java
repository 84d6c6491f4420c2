/*
 * Lists one class's check-in tasks in pages of 10 and lets the teacher refresh, page further,
 * publish a new task or delete one. getTask asks for the page in pageNumber, using the class id of
 * the "extra" Grade and a window from 1970-01-01 00:00:00 to 23:59:59 today. The flag given to
 * callBack picks the branch in onSucess and onError: 1001 for the list and 1002 for a delete. A
 * list reply either replaces the rows (page 1) or appends them. A successful delete, a pull to
 * refresh and an OK return from the publish screen all reload from page 1.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.CardBean;
import com.drametor.edutoteacherapp.bean.CardResponse;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CardActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * The page that getTask asks for, counted from 1. onLoadMore raises it before the request,
     * onError lowers it again when a later page fails, and the reload paths reset it to 1.
     */
    private int pageNumber = 1;
    CardAdapter adapter;

    RecyclerView lvCard;
    MySmartRefreshLayout swipe;
    /**
     * Read from the intent in initView. getTask and the delete request both read its class id, so
     * it must be present before either runs.
     */
    Grade grade;

    @Override
    protected int getLayout() {
        return R.layout.activity_card;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("打卡任务");
        RefreshUtils.initList(lvCard);
        grade = getIntent().getParcelableExtra("extra");
        swipe.setOnRefreshLoadMoreListener(this);
        // The publish screen is opened with request code 1001; onActivityResult reloads page 1
        // only when that code comes back with RESULT_OK.
        showRightText("发布任务", v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", grade);
            UIUtils.jumpToPage(bundle, CardActivity.this, PublishTaskActivity.class, 1001);
        });
        adapter = new CardAdapter();
        lvCard.setAdapter(adapter);
        getTask();
    }

    /**
     * Example: page 2 asks for list rows 11 to 20. The end of the window is today's date string
     * with " 23:59:59" appended, so tasks up to the end of the current day fall inside it.
     */
    private void getTask() {
        callBack(HttpCent.getDayTaskPageForTeacher(pageNumber, 10, grade.getClassId() + "",
                "1970-01-01 00:00:00", TimeUtils.getYYMMDDStr(System.currentTimeMillis()) + " 23:59:59"), false, false, 1001);
    }

    @Override
    public void onSucess(Object data, int flag) {
        super.onSucess(data, flag);
        if (flag == 1001) {
            CardResponse cardResponse = JSONObject.parseObject(data.toString(), CardResponse.class);
            List<CardBean> cards = cardResponse.getRecords();
            // Page 1 switches load-more back on, since an earlier empty page may have turned it
            // off. disableLoadMoreIfNotFullPage stops the adapter's own load-more when the rows
            // don't fill the list.
            if (pageNumber == 1) {
                adapter.setNewData(cards);
                swipe.setEnableLoadMore(true);
                adapter.disableLoadMoreIfNotFullPage(lvCard);
            } else {
                // An empty later page ends paging. Load more is switched off on the refresh
                // layout until the list reloads from page 1.
                if (cards == null || cards.size() == 0) {
                    adapter.loadMoreEnd();
                    swipe.setEnableLoadMore(false);
                    return;
                }
                adapter.addData(cards);
            }
            // Reached for page 1 and for non-empty later pages; the empty-page branch returns
            // before it.
            adapter.loadMoreComplete();
            RefreshUtils.noEmpty(adapter, lvCard);
        } else if (flag == 1002) {
            pageNumber = 1;
            getTask();
        }
    }

    @Override
    public void onError(Object data, int flag) {
        super.onError(data, flag);
        // If a delete fails, every row's swipe menu is closed, because setClose redraws all rows.
        // A failed later page gives its number back, so the next load-more asks for it again.
        if (flag == 1002) {
            adapter.setClose(true);
        } else if (flag == 1001 && pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            getTask();
        }
    }

    /**
     * The page number moves forward before the request; a failure gives it back in onError.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getTask();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getTask();
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started this request.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        swipe.finishRefresh(true);
        swipe.finishLoadMore(true);
    }

    class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {

        /**
         * Set to true when a delete fails, and nothing in this file sets it back to false. From
         * then on, every bind closes that row's swipe menu.
         */
        private boolean close;

        public boolean isClose() {
            return close;
        }

        public void setClose(boolean close) {
            this.close = close;
            notifyDataSetChanged();
        }

        public CardAdapter() {
            super(R.layout.adapter_card, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardBean item) {
            SwipeMenuLayout swipeMenu = helper.getView(R.id.swipe);
            helper.setText(R.id.tv_title, item.getTitle());
            // The date range is shown only when both task dates are present; otherwise the text is
            // cleared, so a recycled row does not keep an old range.
            if (item.getTaskEndTime() != null && item.getTaskStartTime() != null)
                helper.setText(R.id.tv_time, String.format("%s至%s", TimeUtils.getYYMMDD(item.getTaskStartTime()), TimeUtils.getYYMMDD(item.getTaskEndTime())));
            else
                helper.setText(R.id.tv_time, "");
            helper.setText(R.id.tv_time_card, String.format("打卡时段:%s至%s",
                    TimeUtils.getHHMMStr(item.getStartTime()), TimeUtils.getHHMMStr(item.getEndTime())));
            if (isClose()) {
                swipeMenu.smoothClose();
            }
            // Tapping the card opens the statistics screen with this CardBean as "extra".
            helper.setOnClickListener(R.id.ll_card, v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", item);
                UIUtils.jumpToPage(CardTotalActivity.class, bundle);
            });
            helper.setOnClickListener(R.id.btn_delete, v -> {
                // Cancel only slides the row's menu shut. Confirm sends the delete for this task
                // id and the class id under flag 1002, and the result is handled in onSucess or
                // onError.
                ConfirmDialog.showDialog((Activity) mContext, "温馨提示", "是否删除?", "取消", "确定", dialog -> {
                    swipeMenu.smoothClose();
                }, dialog -> {
                    callBack(HttpCent.delDayTask(item.getId(), grade.getClassId()), 1002);
                });
            });
        }
    }
}
