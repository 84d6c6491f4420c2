/*
 * Shows one homework's submission status and its students, ordered for marking, and opens a
 * student's work for correction. The homework id comes from the intent extra "extra", and is 0
 * when it is absent. getTask fetches the details under request code 1001, and onSucess fills in
 * the time, the counts and the list. Pulling to refresh, or returning from the detail screen with
 * RESULT_OK, fetches again. Load-more is off, so each fetch replaces the list.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.HomeWorkResponse;
import com.drametor.edutoteacherapp.bean.work.StudentEntity;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.TaskAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 作业
 */

public class TaskActivity extends BaseActivity implements TaskAdapter.TaskCallBack,OnRefreshListener {

    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.lv_student)
    RecyclerView lvStudent;
    @BindView(R.id.swipe_student)
    MySmartRefreshLayout swipeStudent;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    private int workId;
    private TaskAdapter taskAdapter;
    private int pageNumber=1;
    /**
     * Latest details reply; toTask reads it, and it is null until the first reply arrives.
     */
    HomeWorkResponse homeWorkResponse;
    @Override
    protected int getLayout() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        setTitle("批改作业");
        RefreshUtils.initList(lvStudent);
        swipeStudent.setOnRefreshListener(this);
        swipeStudent.setEnableLoadMore(false);
        workId=getIntent().getIntExtra("extra",0);
        taskAdapter = new TaskAdapter();
        taskAdapter.setCallBack(this);
        lvStudent.setAdapter(taskAdapter);
        getTask();
    }

    @Override
    public void initData(){

    }

    private void getTask(){
        callBack(HttpCent.getHomeWorkInfoByTeacher(workId), true, false,  1001);
    }
    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        if(requestCode==1001){
            homeWorkResponse= JSONObject.parseObject(result.toString(),HomeWorkResponse.class);
            tvCreateTime.setText(String.format("发布时间：%s", TimeUtils.getYYMMDDHHMM(homeWorkResponse.getHomeWork().getCreateTime())));
            taskAdapter.setHomeWork(homeWorkResponse.getHomeWork());
            // Students go into three groups that keep their reply order, joined as uncorrected,
            // then unsubmitted, then corrected. isOk with an empty result image counts as
            // uncorrected, and isOk with an image as corrected. For example, A (ok, no image), B
            // (not ok), C (ok, image) and D (ok, no image) are shown as A, D, B, C.
            List<StudentEntity> unsubmitted= new ArrayList<>(),uncorrected= new ArrayList<>(),corrected= new ArrayList<>(),ordered= new ArrayList<>();

            for(StudentEntity studentEntity:homeWorkResponse.getStudentList()){
                if(studentEntity.isOk()){
                    if(TextUtils.isEmpty(studentEntity.getHomeWorkStudent().getResultImg())){
                        uncorrected.add(studentEntity);
                    }else
                        corrected.add(studentEntity);
                }else {
                    unsubmitted.add(studentEntity);
                }
            }
            ordered.addAll(uncorrected);
            ordered.addAll(unsubmitted);
            ordered.addAll(corrected);
            taskAdapter.setNewData(ordered);
            // The counts come from the reply's own totals, not from the group sizes. For example,
            // totals of 12 and 30 show as "12" and "/30".
            tvCommitNum.setText(homeWorkResponse.getOkStudentCount()+"");
            tvAllNum.setText("/"+homeWorkResponse.getAllStudentCount());
        }
    }

    @Override
    public void toTask(StudentEntity studentEntity) {
        // Without homework data there is nothing to pass as the "contact" extra, so the tap is
        // ignored.
        if(homeWorkResponse.getHomeWork()==null){
            return;
        }
        Bundle bundle  = new Bundle();
        bundle.putParcelable("extra",studentEntity);
        bundle.putParcelable("contact",homeWorkResponse.getHomeWork());
        UIUtils.jumpToPage(bundle, this, TaskInfoActivity.class, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This 1001 matches the activity request code passed to jumpToPage. It is separate from
        // the network request code of the same value.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getTask();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getTask();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Only refresh is enabled, so ending it is enough to stop the indicator after any fetch.
        swipeStudent.finishRefresh(true);
    }
}
