/*
 * Paged list of a teacher's collected wrong homework answers, filtered by class and by subject.
 * initView issues three requests, and each reply reaches onSucess under its own flag: 1001 for a
 * page, 1002 for classes, 1003 for subjects and 1004 for a removal. The filter popups set classId
 * or teacherTypeId and reload from page 1. Pull-to-refresh and load-more move pageNumber, and a
 * confirmed removal reloads from page 1. Every page request reads pageNumber, classId and
 * teacherTypeId through collect.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.work.Error;
import com.drametor.edutoteacherapp.bean.work.ErrorResponse;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.CollectAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题收藏
 */
public class CollectActivity extends BaseActivity implements OnRefreshLoadMoreListener, CollectAdapter.CollectCallBack {


    TextView tvGrade;
    LinearLayout llGrade;
    TextView tvCourse;
    LinearLayout llCourse;
    TextView tvRank;
    LinearLayout llRank;
    RecyclerView lvCollect;
    MySmartRefreshLayout swipeCollect;
    CollectAdapter adapter;
    /**
     * Page to request, starting at 1. Load-more bumps it before asking, and refresh, a filter
     * change or a removal sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * 0 means all classes, matching the id of the "全部班级" entry placed at the top of the class
     * list.
     */
    private int classId = 0;
    /**
     * 0 means all subjects, matching the id of the "全部科目" entry.
     */
    private int teacherTypeId = 0;
    /**
     * Both lists start empty, so a popup opened before its request returns shows no rows.
     */
    private List<Grade> gradeList = new ArrayList<>();
    private List<TeacherTypeBean> teacherList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }


    @Override
    public void initView() {
        setTitle("错题收藏");
        RefreshUtils.initList(lvCollect);
        swipeCollect.setOnRefreshLoadMoreListener(this);
        adapter = new CollectAdapter();
        adapter.setCollectCallBack(this);
        lvCollect.setAdapter(adapter);
        // These replies arrive separately through onSucess; the class and subject lists only feed
        // the popups and do not hold up the first page.
        callBack(HttpCent.getClassByTeacher(1), false, false, 1002);
        callBack(HttpCent.getTypeALl(), false, false, 1003);
        collect();
    }


    @Override
    public void initData() {

    }

    private void collect() {
        // The request reads the current page and both filters, so callers set those fields before
        // calling.
        callBack(HttpCent.getHomeWorkWrongPage(pageNumber, classId, teacherTypeId), true, false, 1001);
    }

    @Override
    public void onSucess(Object msg, int flag) {
        super.onSucess(msg, flag);
        switch (flag) {
            case 1001:
                // The reply is an object whose records hold this page's entries.
                ErrorResponse response = JSONObject.parseObject(msg.toString(), ErrorResponse.class);
                List<Error> records = response.getRecords();
                // Page 1 replaces the adapter data and turns load-more back on, and later pages
                // append to it.
                if (pageNumber == 1) {
                    swipeCollect.setEnableLoadMore(true);
                    // disableLoadMoreIfNotFullPage turns load-more off when page 1 does not fill
                    // the list.
                    adapter.setNewData(records);
                    adapter.disableLoadMoreIfNotFullPage(lvCollect);
                } else {
                    // An empty later page marks the end and turns off load-more until page 1 loads
                    // again. The break also skips loadMoreComplete and the empty-view check.
                    if (records == null || records.size() == 0) {
                        adapter.loadMoreEnd();
                        swipeCollect.setEnableLoadMore(false);
                        break;
                    } else {
                        adapter.addData(records);
                    }
                }
                adapter.loadMoreComplete();
                RefreshUtils.noEmpty(adapter, lvCollect);
                break;
            case 1002:
                // School accounts get Grade objects directly. Otherwise each AClassBean is wrapped
                // in a Grade with school id 0 and the bean's id as class id, so both kinds feed
                // the same popup.
                if (AuthManager.isSchool()) {
                    gradeList = JSONObject.parseArray(msg.toString(), Grade.class);
                } else {
                    List<AClassBean> list = JSONObject.parseArray(msg.toString(), AClassBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        Grade grade = new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(list.get(i).getId());
                        grade.setaClass(list.get(i));
                        gradeList.add(grade);
                    }
                }
                // The "全部班级" entry with id 0 goes first and starts checked, matching classId's
                // default of 0, so the popup first opens showing the active filter.
                Grade grade = new Grade();
                AClassBean aClassBean = new AClassBean();
                aClassBean.setClassName("全部班级");
                aClassBean.setId(0);
                grade.setCheck(true);
                grade.setaClass(aClassBean);
                gradeList.add(0, grade);
                break;
            case 1003:
                // Subjects follow the same pattern: a checked "全部科目" entry with id 0 goes first,
                // matching teacherTypeId's default.
                teacherList = JSONObject.parseArray(msg.toString(), TeacherTypeBean.class);
                TeacherTypeBean teacherTypeBean = new TeacherTypeBean();
                teacherTypeBean.setCheck(true);
                teacherTypeBean.setTypeName("全部科目");
                teacherTypeBean.setId(0);
                teacherList.add(0, teacherTypeBean);
                break;
            case 1004:
                // After a removal the list reloads from page 1 with the current filters, so the
                // removed entry drops out and paging starts over.
                pageNumber = 1;
                collect();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Object msg, int flag) {
        super.onError(msg, flag);
        // A later page that failed is asked for again by the next load-more.
        if (flag == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ends both the pull-to-refresh and the load-more spinner, since this callback carries no
        // flag to tell which one was running.
        swipeCollect.finishRefresh(true);
        swipeCollect.finishLoadMore(true);
    }

    /**
     * Builds a one-off popup under view that lists the given classes. Tapping a row makes it the
     * only checked entry, shows its name in tvGrade, sets classId and reloads from page 1.
     */
    public void loadGrade(List<Grade> list, View view) {
        View contentView = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(recyclerView);
        // Past six entries the list is held to six rows of 45dp at full screen width, so it
        // scrolls instead of growing; six or fewer keep the layout's own size.
        if (list.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.height = SizeUtils.dp2px(45) * 6;
            params.width = ScreenUtils.getScreenWidth();
            recyclerView.setLayoutParams(params);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, contentView, view);
        BaseQuickAdapter<Grade, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, list) {

            @Override
            protected void convert(BaseViewHolder helper, Grade item) {
                helper.setText(R.id.tv_position_name, item.getaClass().getClassName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                // Selection is matched by class name, not by object, so entries that share a name
                // are all checked together.
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getaClass().getClassName().equals(item.getaClass().getClassName())) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    tvGrade.setText(item.getaClass().getClassName());
                    classId = item.getaClass().getId();
                    pageNumber = 1;
                    collect();
                    popWinDownUtil.hide();
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());
    }

    /**
     * Subject version of loadGrade with the same sizing and single selection, matched by subject
     * name; it writes teacherTypeId and tvCourse.
     */
    public void loadCourse(List<TeacherTypeBean> list, View view) {
        View contentView = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(recyclerView);
        if (list.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.height = SizeUtils.dp2px(45) * 6;
            params.width = ScreenUtils.getScreenWidth();
            recyclerView.setLayoutParams(params);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, contentView, view);
        BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<TeacherTypeBean, BaseViewHolder>(R.layout.item_sort, list) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherTypeBean item) {
                helper.setText(R.id.tv_position_name, item.getTypeName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTypeName().equals(item.getTypeName())) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    tvCourse.setText(item.getTypeName());
                    teacherTypeId = item.getId();
                    pageNumber = 1;
                    collect();
                    popWinDownUtil.hide();
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                // The popups get the fields' own lists, so check flags set in one opening still
                // show in the next.
                loadGrade(gradeList, llGrade);
                break;
            case R.id.ll_course:
                loadCourse(teacherList, llCourse);
                break;
            default:
                break;
        }
    }

    @Override
    public void remove(Error error) {
        // Asks for confirmation first; only the right button sends the removal, and its 1004 reply
        // reloads the list.
        ConfirmDialog.showDialog(this,
                "温馨提示",
                "是否移除?",
                "取消",
                "确定",
                null,
                new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        callBack(HttpCent.delHomeWorkWrong(error.getId()), 1004);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is switched back on before asking for the next page; for example, after page 2
        // has loaded, this asks for page 3.
        swipeCollect.setEnableLoadMore(true);
        pageNumber++;
        collect();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current filters, and page 1's reply turns load-more
        // back on.
        pageNumber = 1;
        collect();
    }
}
