/*
 * Shows a titled screen with a search box and a student list backed by an ApplyAdapter. initView
 * sets up the list and attaches the adapter, while initData is empty, so nothing is loaded into
 * the list here.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.ui.adapter.ApplyAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

public class AddStudentActivity extends BaseActivity {

    EditText tvSearch;
    RecyclerView lvStudent;
/**
 * Created anew in each initView call, so the list starts with no items.
 */
ApplyAdapter adapter;
    @Override
    public void initView() {
        setTitle("添加学员");

        RefreshUtils.initList(lvStudent);
        adapter=new ApplyAdapter();
        lvStudent.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_student;
    }

    @Override
    public void initData() {

    }
}
