/*
 * Lists the classes linked to the current user and loads the list again after each change. Each
 * load is request 1001 and ends in onSucess. For the school role it parses Grade items directly;
 * for other roles it wraps each AClassBean in a Grade with schoolId 0. An empty result for the
 * school role sets the saved auth's isChange to 1, opens the login screen and closes this one.
 * Reloads follow a successful leave (1002), an OK result from a screen opened with 1001, and any
 * posted AClassBean event. When the change flag is set, an OK create result goes on to the main
 * screen instead.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.adapter.GradeManageAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe：班级管理
 */
public class GradeManageActivity extends BaseActivity implements GradeManageAdapter.GradeCallBack{

    RecyclerView lvManage;

    GradeManageAdapter adapter;
    private List<Grade> gradeList=new ArrayList<>();

    /**
     * Read from the "extra" boolean. When true, the first load is skipped and a successful create
     * leads to MainActivity rather than a reload.
     */
    private boolean change=false;//从切换身份进入
    @Override
    public void initView() {
        setTitle("班级管理");

        change=getIntent().getBooleanExtra("extra",false);

        useEvent();

        RefreshUtils.initList(lvManage,15);
        showRightText("绑定职位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 sends the create screen's result back to onActivityResult.
                UIUtils.jumpToPage(GradeManageActivity.this,CreateGradeActivity.class,1001);
            }
        });
        adapter=new GradeManageAdapter();
        adapter.setCallback(this);
        lvManage.setAdapter(adapter);

        if (!change) {
            // Skipped when change is set, so in that case the list stays empty until a class is
            // created.
            callBack(HttpCent.getClassByTeacher(2),true,false,1001);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        if (requestCode == 1001) {
            if (AuthManager.isSchool()) {
                gradeList= JSONObject.parseArray(result.toString(),Grade.class);
            } else {
                // For example, two beans with ids 5 and 9 become two Grades with classId 5 and 9,
                // each holding its bean and with schoolId 0.
                List<AClassBean> aClassBeanList=JSONObject.parseArray(result.toString(),AClassBean.class);
                gradeList=new ArrayList<>();
                for (int i=0;i<aClassBeanList.size();i++) {
                    Grade grade=new Grade();
                    grade.setSchoolId(0);
                    grade.setClassId(aClassBeanList.get(i).getId());
                    grade.setaClass(aClassBeanList.get(i));
                    gradeList.add(grade);
                }
            }

            // Only the school role is sent back to login when no classes come back; other roles
            // just get an empty list.
            if ((gradeList == null || gradeList.size() == 0) && AuthManager.isSchool()) {
                Auth auth = AuthManager.getAuth();
                auth.setIsChange(1);
                AuthManager.save(auth);
                UIUtils.jumpToPage(LoginActivity.class);
                finish();
            } else {
                adapter.setNewData(gradeList);
            }
        } else if (requestCode == 1002) {
            MyToast.show("退出成功！");
            // After leaving a class, the list is fetched again under 1001 so that class drops out
            // of it.
            callBack(HttpCent.getClassByTeacher(2),true,false,1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the create screen and StudentManageActivity are opened with 1001, so RESULT_OK from
        // either one arrives here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (change) {
                UIUtils.jumpToPage(MainActivity.class);
                // isChange is reset to 0 and saved before this screen closes and the main screen
                // takes over.
                Auth auth= AuthManager.getAuth();
                auth.setIsChange(0);
                AuthManager.save(auth);
                finish();
            } else {
                callBack(HttpCent.getClassByTeacher(2), true, false, 1001);
            }
        }
    }
//班级信息变更后刷新
    @Subscribe
    public void onEvent(AClassBean aClassBean) {
        // The event's content is not used. Any posted AClassBean, such as the one
        // StudentManageActivity posts after a rename, simply triggers a full reload.
        callBack(HttpCent.getClassByTeacher(2),true,false,1001);
    }

    @Override
    public void manage(final Grade grade) {
        // School users leave the class after confirming, as request 1002. Other roles open the
        // student list for that class, with its AClassBean passed under "extra".
        if (AuthManager.isSchool()) {
            ConfirmDialog.showDialog(this, "温馨提示", "是否退出班级？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    callBack(HttpCent.outClassForTeacher(grade.getClassId(),grade.getId()),1002);
                }
            });
        } else {
            Bundle bundle=new Bundle();
            bundle.putParcelable("extra",grade.getaClass());
            UIUtils.jumpToPage(bundle,this,StudentManageActivity.class,1001);
        }
    }

    @Override
    public void copy(String code) {
        // Puts the code on the system clipboard as plain text, then confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("复制", code);
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clipData);
        MyToast.show("复制成功");
    }
}
