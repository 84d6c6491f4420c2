/*
 * Shows the teacher's classes in a two-column grid and lets the user check them, either one at a
 * time or several, depending on the "type" extra. It then hands the checked Grade objects to the
 * screen that the type selects. initView sets up the grid and the tap handler, and initData starts
 * the request whose result arrives in onSucess under flag 1001 and fills list. Check state lives
 * only in the Grade objects in list, so onViewClicked reads the selection from there. For
 * non-school accounts, each returned class is wrapped in a new Grade with school id 0.
 */
package com.drametor.edutoteacherapp.ui.activity.homework;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.card.CardActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.AssignHomeworkActivity;
import com.drametor.edutoteacherapp.ui.activity.course.TableActivity;
import com.drametor.edutoteacherapp.ui.activity.me.VIPActivity;
import com.drametor.edutoteacherapp.ui.activity.note.PublishVoteActivity;
import com.drametor.edutoteacherapp.ui.activity.notity.PublishNotifyActivity;
import com.drametor.edutoteacherapp.ui.activity.student.HeatActivity;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreLogActivity;
import com.drametor.edutoteacherapp.ui.activity.student.StudentActivity;
import com.drametor.edutoteacherapp.ui.adapter.GradeAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends BaseActivity {


    /**
     * Package-private so GradeActivity_ViewBinding can assign them.
     */
    RecyclerView lvGrade;
    TextView tvNext;
    /**
     * Holds the selection state and is the list shown by the adapter; school accounts replace it
     * on load, while other accounts append to it.
     */
    private List<Grade> list = new ArrayList<>();
    GradeAdapter adapter;
    /**
     * Read from the intent and required: both the tap handler and onViewClicked call equals on it,
     * so a missing extra throws a NullPointerException.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView() {
        setTitle("");
        // Grid with 2 columns.
        RefreshUtils.initGrid(this, lvGrade, 2);
        type = getIntent().getStringExtra("type");
        adapter = new GradeAdapter();
        lvGrade.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // These types allow a single class only (their screens take one Grade); the others
            // toggle multiple selection
            if (type.equals("KCB") || type.equals("XSLB") || type.equals("JXGJ") || type.equals("VIPXS") || type.equals("FBTZ") || type.equals("TWTJ")
                    || type.equals("DKRW") || type.equals("FQTP")) {
                // Example: with three classes and position 1, the loop leaves only index 1
                // checked, so at most one Grade is ever checked in these modes.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
            } else {
                // Toggles the tapped class, so a second tap unchecks it while other checks stay as
                // they are.
                list.get(position).setCheck(!list.get(position).isCheck());
            }

            // Hands the same list back so the adapter redraws every cell with its new check state.
            adapter.setNewData(list);
        });
    }

    @Override
    public void initData() {
        getGrade();
    }

    private void getGrade() {
        // The request's result is routed to onSucess with flag 1001.
        callBack(HttpCent.getClassByTeacher(1), true, false, 1001);
    }

    @Override
    public void onSucess(Object object, int flag) {
        super.onSucess(object, flag);
        switch (flag) {
            case 1001:
                // School accounts receive Grade objects directly; other accounts receive class
                // objects that are wrapped below.
                if (AuthManager.isSchool()) {
                    list = JSONObject.parseArray(object.toString(), Grade.class);
                } else {
                    List<AClassBean> classes = JSONObject.parseArray(object.toString(), AClassBean.class);

                    // Appends to whatever list already holds, so entries from an earlier load
                    // would stay in the list.
                    for (int i = 0; i < classes.size(); i++) {
                        Grade grade = new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(classes.get(i).getId());
                        grade.setaClass(classes.get(i));
                        list.add(grade);
                    }


                }
                adapter.setNewData(list);

                break;
        }
    }

    public void onViewClicked(View view) {
        // Does nothing, without a message, while no classes are loaded.
        if (list == null || list.size() == 0) return;
        List<Grade> checked = new ArrayList<>();
        for (Grade grade : list) {
            if (grade.isCheck()) {
                checked.add(grade);
            }
        }
        // With nothing checked, shows a toast asking for at least one class and stays on this
        // screen.
        if (checked.size() == 0) {
            MyToast.show("请至少选择一个班级");
            return;
        }
        // Only BZZY and FBTZ send the whole checked list; the other branches send one Grade, and a
        // type that matches no branch leads to no navigation.
        if (type.equals("BZZY")) {
            Bundle bundle = new Bundle();
            // The cast works because checked was created as an ArrayList. Grade must be Parcelable
            // to be put into the Bundle.
            bundle.putParcelableArrayList("extra", (ArrayList<? extends Parcelable>) checked);
            UIUtils.jumpToPage(AssignHomeworkActivity.class, bundle);
        } else if (type.equals("XSLB")) {
            // Single-class screens get only checked.get(0), the first checked entry in list order.
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(StudentActivity.class, bundle);
        } else if (type.equals("FBTZ")) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("extra", (ArrayList<? extends Parcelable>) checked);
            UIUtils.jumpToPage(PublishNotifyActivity.class, bundle);
        } else if (type.equals("DKRW")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(CardActivity.class, bundle);
        } else if (type.equals("FQTP")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(PublishVoteActivity.class, bundle);
        } else if (type.equals("KCB")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(TableActivity.class, bundle);
        } else if (type.equals("JXGJ")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(ScoreLogActivity.class, bundle);
        } else if (type.equals("VIPXS")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(VIPActivity.class, bundle);
        } else if (type.equals("TWTJ")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", checked.get(0));
            UIUtils.jumpToPage(HeatActivity.class, bundle);
        }
    }
}
