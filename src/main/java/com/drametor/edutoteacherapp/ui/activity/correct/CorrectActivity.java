/*
 * Shows the teacher's homework for marking in a paged, pull-to-refresh list that can be filtered
 * by class and by subject. initView sets up the list and asks for the class options (1002) and the
 * subject options (1003), and initData asks for the first page (1001). All three answers arrive in
 * onSucess, keyed by that flag. Every page request reads the shared filter fields, so a filter
 * pick or a refresh resets pageNumber to 1 and load-more bumps it by one. onError steps back a
 * failed later page, and onFinish closes both spinners.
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
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.bean.work.WorkResponse;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.CorrectAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CorrectActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    TextView tvGrade;
    LinearLayout llGrade;
    TextView tvCourse;
    LinearLayout llCourse;
    TextView tvRank;
    LinearLayout llRank;
    RecyclerView lvCorrect;
    MySmartRefreshLayout swipeCorrect;

    /**
     * Pages count from 1: page 1 replaces the list and higher pages append to it.
     */
    private int pageNumber = 1;
    /**
     * 0 is the id given to the "all" entries added in the 1002 and 1003 handlers, so classId and
     * teacherTypeId start out matching the entries that are checked at start.
     */
    private int classId = 0;
    private int teacherTypeId = 0;
    private String startTime = "";
    private String endTime = "";
    CorrectAdapter adapter;
    /**
     * Option lists for the two drop-downs stay empty until the 1002 and 1003 answers arrive, so a
     * tap before then builds a popup with no rows.
     */
    private List<Grade> gradeList = new ArrayList<>();
    private List<TeacherTypeBean> teacherList = new ArrayList<>();

    public void initView() {
        setTitle("批改作业");
        RefreshUtils.initList(lvCorrect);
        adapter = new CorrectAdapter();
        lvCorrect.setAdapter(adapter);
        swipeCorrect.setOnRefreshLoadMoreListener(this);
        callBack(HttpCent.getClassByTeacher(1), false, false, 1002);
        callBack(HttpCent.getTypeALl(), false, false, 1003);
    }

    public void initData() {
        getCorrect();
    }

    private void getCorrect() {

        callBack(HttpCent.getHomeWorkPageByTeacher(pageNumber, classId, teacherTypeId, startTime, endTime), true, false, 1001);

    }

    public void onSucess(Object json, int url_flag) {
        super.onSucess(json, url_flag);
        switch (url_flag) {
            case 1001:
                WorkResponse workResponse = JSONObject.parseObject(json.toString(), WorkResponse.class);
                List list = workResponse.getRecords();
                // On page 1 the rows replace the list, and load-more is switched off when they
                // don't fill the screen, so a short first page doesn't immediately pull page 2.
                if (pageNumber == 1) {
                    adapter.setNewData(list);
                    adapter.disableLoadMoreIfNotFullPage(lvCorrect);
                } else {
                    // A null or empty later page ends loading and returns early, which skips
                    // loadMoreComplete and the empty-view check.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                        return;
                    }
                    adapter.addData(list);
                }
                adapter.loadMoreComplete();
                RefreshUtils.noEmpty(adapter, lvCorrect);
                break;
            case 1002:
                // School accounts receive grades directly, and these replace the list. Other
                // accounts receive bare classes. Each class is wrapped in a Grade with schoolId 0
                // and classId set to the class id, then appended to the existing list.
                if (AuthManager.isSchool()) {
                    gradeList = JSONObject.parseArray(json.toString(), Grade.class);
                } else {
                    List<AClassBean> classes = JSONObject.parseArray(json.toString(), AClassBean.class);
                    for (int i = 0; i < classes.size(); i++) {
                        Grade grade = new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(classes.get(i).getId());
                        grade.setaClass(classes.get(i));
                        gradeList.add(grade);
                    }
                }
                // A checked "all classes" entry with id 0 goes first, so the drop-down opens with
                // it highlighted and picking it sets classId back to 0.
                Grade grade = new Grade();
                AClassBean aClassBean = new AClassBean();
                aClassBean.setClassName("全部班级");
                aClassBean.setId(0);
                grade.setCheck(true);
                grade.setaClass(aClassBean);
                gradeList.add(0, grade);
                break;
            case 1003:
                // Subjects follow the same pattern: the parsed list replaces teacherList, and a
                // checked "all subjects" entry with id 0 goes in at index 0.
                teacherList = JSONObject.parseArray(json.toString(), TeacherTypeBean.class);
                TeacherTypeBean teacherTypeBean = new TeacherTypeBean();
                teacherTypeBean.setCheck(true);
                teacherTypeBean.setTypeName("全部科目");
                teacherTypeBean.setId(0);
                teacherList.add(0, teacherTypeBean);

                break;
        }

    }

    @Override
    public void onError(Object json, int url_flag) {
        super.onError(json, url_flag);
        // A later page that failed is asked for again by the next load-more.
        if (url_flag == 1001 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are closed here whichever request finished, so the pull-down and pull-up
        // spinners never need to be matched to their own request.
        swipeCorrect.finishRefresh(true);
        swipeCorrect.finishLoadMore(true);
    }

    /**
     * Builds a drop-down of class names under the given anchor view. Tapping a row shows that name
     * in tvGrade, takes classId from the row's class and reloads from page 1.
     */
    public void loadGrade(List<Grade> gradeList, View view) {
        View loadViews = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView lv_sort = loadViews.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lv_sort);
        // With more than 6 options, the list height is capped at six 45dp rows (270dp, or 810px at
        // 3x density) and the rest scroll. With 6 or fewer, the layout's own size is kept.
        if (gradeList.size() > 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = 6 * SizeUtils.dp2px(45);
            layoutParams.width = ScreenUtils.getScreenWidth();
            lv_sort.setLayoutParams(layoutParams);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, loadViews, view);
        BaseQuickAdapter<Grade, BaseViewHolder> adapter1 = new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, gradeList) {
            @Override
            protected void convert(BaseViewHolder holder, Grade grade) {

                holder.setText(R.id.tv_position_name, grade.getaClass().getClassName());
                // Checked entries are drawn blue. The check flags live on the shared Grade
                // objects, so the highlight is still there the next time the popup opens.
                holder.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, grade.isCheck() ? R.color.blue : R.color.c_333333));
                holder.setOnClickListener(R.id.tv_position_name, v -> {
                    // Entries are matched by class name, not by position, so every entry sharing
                    // the tapped name becomes checked.
                    for (int i = 0; i < gradeList.size(); i++) {
                        if (gradeList.get(i).getaClass().getClassName().equals(grade.getaClass().getClassName())) {
                            gradeList.get(i).setCheck(true);
                        } else {
                            gradeList.get(i).setCheck(false);
                        }
                    }
                    tvGrade.setText(grade.getaClass().getClassName());
                    classId = grade.getaClass().getId();
                    // Resetting to page 1 makes the reply replace the list instead of appending
                    // filtered rows to the old ones.
                    pageNumber = 1;
                    getCorrect();
                    popWinDownUtil.hide();
                });


            }
        };

        lv_sort.setAdapter(adapter1);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());
    }

    /**
     * Same drop-down as loadGrade but for subjects: the tapped subject's name goes into tvCourse
     * and its id into teacherTypeId before reloading from page 1.
     */
    public void loadCourse(List<TeacherTypeBean> courseList, View view) {
        View loadViews = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView lv_sort = loadViews.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lv_sort);
        if (courseList.size() > 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = 6 * SizeUtils.dp2px(45);
            layoutParams.width = ScreenUtils.getScreenWidth();
            lv_sort.setLayoutParams(layoutParams);
        }
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, loadViews, view);
        BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<TeacherTypeBean, BaseViewHolder>(R.layout.item_sort, courseList) {
            @Override
            protected void convert(BaseViewHolder holder, TeacherTypeBean course) {

                holder.setText(R.id.tv_position_name, course.getTypeName());
                holder.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, course.isCheck() ? R.color.blue : R.color.c_333333));
                holder.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getTypeName().equals(course.getTypeName())) {
                            courseList.get(i).setCheck(true);
                        } else {
                            courseList.get(i).setCheck(false);
                        }
                    }
                    tvCourse.setText(course.getTypeName());
                    teacherTypeId = course.getId();
                    pageNumber = 1;
                    getCorrect();
                    popWinDownUtil.hide();
                });


            }
        };

        lv_sort.setAdapter(adapter1);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_correct;
    }

    /**
     * CorrectActivity_ViewBinding wires only the class and subject headers to this method; any
     * other id falls through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                loadGrade(gradeList, llGrade);
                break;
            case R.id.ll_course:
                loadCourse(teacherList, llCourse);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves before the request, which is why onError steps it back when that
        // page fails.
        pageNumber++;
        getCorrect();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh discards the current page count so the reply goes through the replace-the-list
        // branch.
        pageNumber = 1;
        getCorrect();
    }
}
