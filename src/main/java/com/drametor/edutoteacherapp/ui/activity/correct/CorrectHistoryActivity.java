/*
 * Lists the teacher's past homework one page at a time, filtered by a class and a teacher type
 * picked from two dropdown popups. Every request goes through callBack with a request code, and
 * onSucess branches on that code: 1001 is a page of homework, 1002 the class list, 1003 the
 * teacher-type list and 1004 a finished delete. pageNumber, classId and teacherTypeId are the
 * shared state read by getCorrect. A refresh, a dropdown pick or a delete resets pageNumber to 1,
 * while load-more advances it. The two dropdown lists fill only when their replies arrive, so a
 * dropdown opened before then shows no rows.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.bean.work.WorkBean;
import com.drametor.edutoteacherapp.bean.work.WorkResponse;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.HistoryAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 历史作业
 */

public class CorrectHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener, HistoryAdapter.HistoryCallBack {

    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.lv_correct)
    RecyclerView lvCorrect;
    @BindView(R.id.swipe_correct)
    MySmartRefreshLayout swipeCorrect;
    HistoryAdapter adapter;
    /**
     * 1-based page of the homework list; while it is 1, the next page reply replaces the list
     * instead of appending to it.
     */
    private int pageNumber=1;
    /**
     * Class filter sent with every page request. 0 is both its starting value and the id of the
     * leading all-classes row added in onSucess, so picking that row repeats the first-load
     * request.
     */
    private  int classId=0;
    /**
     * Teacher-type filter, handled the same way as classId; 0 matches the leading all-types row.
     */
    private  int teacherTypeId=0;
    @Override
    protected int getLayout() {
        return R.layout.activity_correct;
    }

    @Override
    public void initView() {
        setTitle("历史作业");
        RefreshUtils.initList(lvCorrect);
        adapter = new HistoryAdapter();
        adapter.setCallBack(this);
        lvCorrect.setAdapter(adapter);
        swipeCorrect.setOnRefreshLoadMoreListener(this);
        // The class and teacher-type lists load alongside the first page. Their replies only fill
        // gradeList and teacherList and redraw nothing.
        callBack(HttpCent.getClassByTeacher(1), false, false, 1002);
        callBack(HttpCent.getTypeALl(), false, false,  1003);
    }

    @Override
    public void initData() {
        getCorrect();


    }

    private void getCorrect() {
        // Sends the current page together with both filter ids. A classId or teacherTypeId picked
        // in a dropdown reloads the list from page 1.
        callBack(HttpCent.getHomeWorkByTeacherAll(pageNumber,classId,teacherTypeId), true, false, 1001);
    }


    /**
     * Rows for the class dropdown, empty until the 1002 reply arrives. The popup adapter is built
     * on this same list, so check marks set in the popup persist between openings.
     */
    private List<Grade> gradeList = new ArrayList<>();
    /**
     * Rows for the teacher-type dropdown, filled by the 1003 reply and shared with its popup in
     * the same way.
     */
    private List<TeacherTypeBean> teacherList = new ArrayList<>();
    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                WorkResponse workResponse= JSONObject.parseObject(result.toString(),WorkResponse.class);
                List<WorkBean> workBeans=workResponse.getRecords();
                // Page 1 follows a refresh, a filter change or a delete, so it replaces the whole
                // list. disableLoadMoreIfNotFullPage turns load-more off when the rows do not fill
                // the screen.
                if (pageNumber == 1) {
                    //下拉刷新
                    adapter.setNewData(workBeans);
                    adapter.disableLoadMoreIfNotFullPage(lvCorrect);
                } else {
                    // An empty later page means there is nothing more to load. The break skips
                    // loadMoreComplete and the empty-view check, so the end marker stays.
                    if (workBeans == null || workBeans.size() == 0) {
                        //加载完成
                        adapter.loadMoreEnd();
                        break;
                    }
                    //上拉加载
                    adapter.addData(workBeans);

                }
                // Reached after page 1 and after a non-empty later page; it ends the load-more
                // state before the empty-view check runs.
                adapter.loadMoreComplete();
                RefreshUtils.noEmpty(adapter,lvCorrect);
                break;
            case 1002:
                // For a school account the reply already holds Grade rows. Otherwise each class is
                // wrapped in a Grade with school id 0 and the class's own id, and appended to
                // gradeList.
                if (AuthManager.isSchool())
                    gradeList = JSONObject.parseArray(result.toString(), Grade.class);
                else {
                    List<AClassBean> aClassBeanList = JSONObject.parseArray(result.toString(), AClassBean.class);
                    for (int i = 0; i < aClassBeanList.size(); i++) {
                        Grade grade = new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(aClassBeanList.get(i).getId());
                        grade.setaClass(aClassBeanList.get(i));
                        gradeList.add(grade);
                    }

                }
                // An all-classes row with id 0 goes first and starts checked, so the dropdown
                // highlights it until another row is picked.
                Grade grade = new Grade();
                AClassBean aClassBean = new AClassBean();
                aClassBean.setClassName("全部班级");
                aClassBean.setId(0);
                grade.setCheck(true);
                grade.setaClass(aClassBean);
                gradeList.add(0, grade);
                break;
            case 1003:

                // Replaces teacherList with the parsed reply. An all-types row with id 0 is then
                // put first and checked, as for classes.
                teacherList = JSONObject.parseArray(result.toString(), TeacherTypeBean.class);

                TeacherTypeBean teacherTypeBean= new TeacherTypeBean();
                teacherTypeBean.setCheck(true);
                teacherTypeBean.setTypeName("全部科目");
                teacherTypeBean.setId(0);
                teacherList.add(0,teacherTypeBean);
                break;
            // A confirmed delete succeeded; reloading from page 1 drops the deleted item from the
            // list.
            case 1004:
                pageNumber=1;
                getCorrect();
                break;
        }
    }

    @Override
    public void onError(Object result, int requestCode) {
        super.onError(result, requestCode);
        // A later page that failed is asked for again by the next load-more.
        if (requestCode == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are ended here, so the animation stops whether pull-to-refresh or
        // load-more started the request.
        swipeCorrect.finishRefresh(true);
        swipeCorrect.finishLoadMore(true);
    }

    /**
     * Shows the class list in a popup under v. Tapping a row marks only that row checked, shows
     * its name in tvGrade, stores its id in classId, reloads page 1 and closes the popup.
     */
    public void loadGrade(List<Grade> list, View v) {
        View view = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView listView = view.findViewById(R.id.lv_sort);
        RefreshUtils.initList(listView);
        // More than 6 rows caps the list at 6 rows of 45dp, at full screen width. For example, 10
        // classes get a 270dp scrolling list, while 6 or fewer rows keep the layout's own size.
        if (list.size() > 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = SizeUtils.dp2px(45) * 6;
            layoutParams.width = ScreenUtils.getScreenWidth();
            listView.setLayoutParams(layoutParams);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, view, v);
        BaseQuickAdapter adapter = new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Grade item) {
                helper.setText(R.id.tv_position_name, item.getaClass().getClassName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                helper.setOnClickListener(R.id.tv_position_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are matched by class name, so every row with the tapped row's name
                        // is checked and all others are cleared.
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getaClass().getClassName().equals(item.getaClass().getClassName())){
                                list.get(i).setCheck(true);
                            }else
                                list.get(i).setCheck(false);
                        }

                        tvGrade.setText(item.getaClass().getClassName());
                        classId=item.getaClass().getId();
                        pageNumber=1;
                        getCorrect();
                        popWinDownUtil.hide();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());

    }



    /**
     * Same popup as loadGrade, built for the teacher-type list. A tap checks each row whose type
     * name equals the tapped one, shows that name in tvCourse and stores its id in teacherTypeId.
     * It then reloads page 1 with the current class filter and hides the popup.
     */
    public void loadCourse(List<TeacherTypeBean> list, View v) {
        View view = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView listView = view.findViewById(R.id.lv_sort);
        RefreshUtils.initList(listView);
        // Same 6-row height cap as in loadGrade.
        if (list.size() > 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = SizeUtils.dp2px(45) * 6;
            layoutParams.width = ScreenUtils.getScreenWidth();
            listView.setLayoutParams(layoutParams);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, view, v);
        BaseQuickAdapter adapter = new BaseQuickAdapter<TeacherTypeBean, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherTypeBean item) {
                helper.setText(R.id.tv_position_name, item.getTypeName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                helper.setOnClickListener(R.id.tv_position_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getTypeName().equals(item.getTypeName())){
                                list.get(i).setCheck(true);
                            }else
                                list.get(i).setCheck(false);
                        }

                        tvCourse.setText(item.getTypeName());
                        teacherTypeId=item.getId();
                        pageNumber=1;
                        getCorrect();
                        popWinDownUtil.hide();

                    }
                });
            }
        };
        listView.setAdapter(adapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());

    }


    /**
     * Each header row opens its dropdown anchored below itself. The shared field list is passed
     * in, so earlier picks stay highlighted.
     */
    @OnClick({R.id.ll_grade, R.id.ll_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                loadGrade(gradeList,llGrade);
                break;
            case R.id.ll_course:
                loadCourse(teacherList,llCourse);
                break;


        }
    }

    @Override
    public void del(WorkBean item) {
        // Only the right-hand button sends the delete, and its 1004 reply triggers the reload in
        // onSucess. The left button has no listener.
        ConfirmDialog.showDialog(this, "温馨提示", "是否删除？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                callBack(HttpCent.deleteHomeWork(item.getId()), true, false, 1004);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and stepped back if it fails.
        pageNumber++;
        getCorrect();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 keeps the current class and teacher-type filters; the 1001 reply
        // then replaces the list.
        pageNumber = 1;
        getCorrect();
    }
}
