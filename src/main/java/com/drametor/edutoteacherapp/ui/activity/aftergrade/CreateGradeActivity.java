/*
 * Lets the user create a class, or rename one passed in under "extra", from a small dialog-style
 * screen with a name field. When a non-empty name is submitted, onViewClicked chooses the request:
 * an edit when a bean was passed in, otherwise a school-role or teacher create. Each request is
 * tagged 1001, which onSucess matches before returning RESULT_OK and closing. For the school role
 * the caller gets its own intent back unchanged; for other roles the response is parsed into an
 * AClassBean and returned under "extra".
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.widget.MyToast;

public class CreateGradeActivity extends BaseActivity {

    ImageView ivClose;
    EditText etClassName;
    TextView tvCreate;
    RelativeLayout llDialog;

    /**
     * A null value means create mode; a non-null value means edit mode and pre-fills the name
     * field.
     */
    private AClassBean aClassBean;
    @Override
    public void initView() {
        hideTitle();

        aClassBean = getIntent().getParcelableExtra("extra");
        if (aClassBean!= null) {
            etClassName.setText(aClassBean.getClassName());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_grade;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        if (requestCode == 1001) {
            if (AuthManager.isSchool()) {
                setResult(RESULT_OK,getIntent());
                finish();
            } else {
                // aClassBean is checked before it is overwritten below, so the toast tells whether
                // this was a create or an edit.
                if (aClassBean == null) {
                    MyToast.show("创建成功！");
                } else {
                    MyToast.show("修改成功！");
                }
                // Replaces the passed-in bean with the one parsed from the response, so the caller
                // reads the updated name from "extra".
                aClassBean= JSONObject.parseObject(result.toString(),AClassBean.class);
                Intent intent=getIntent();
                Bundle bundle=new Bundle();
                bundle.putParcelable("extra",aClassBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_create:
                String className=etClassName.getText().toString();
                // TextUtils.isEmpty only rejects an empty string, so a name made only of spaces is
                // still sent.
                if (TextUtils.isEmpty(className)) {
                    MyToast.show("请输入班级名称");
                } else {
                    if (aClassBean == null) {
                        if (AuthManager.isSchool()) {
                            callBack(HttpCent.changeClass(className),1001);
                        } else {
                            callBack(HttpCent.createClassForTeacher(className),1001);
                        }
                    } else {
                        callBack(HttpCent.editClassForTeacher(aClassBean.getId(),className),1001);
                    }

                }
                break;
        }
    }
}
