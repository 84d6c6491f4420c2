/*
 * Lists a student's honors. initView reads the student id from the intent, sets up the list and
 * sends one request with code 1001; onSucess parses the reply and puts its records into a new
 * HonorAdapter. There is no paging or refresh on this screen.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.honor.HonorResponse;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.HonorAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

public class HonorActivity extends BaseActivity {

    @BindView(R.id.lv_honor)
    RecyclerView lvHonor;
    /**
     * From the "id" intent extra, 0 when the extra is absent.
     */
    private int studentId;

    @Override
    protected int getLayout() {
        return R.layout.activity_honor;
    }

    @Override
    public void initView() {
        setTitle("荣誉奖项");
        studentId=getIntent().getIntExtra("id",0);
        RefreshUtils.initList(lvHonor,0);
        getHonor();
    }

    @Override
    public void initData() {

    }


    private void getHonor() {
        // Request code 1001 ties this call to the branch in onSucess.
        callBack(HttpCent.getStudentHonourPage(studentId), true, false,1001);
    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        if(requestCode==1001){
            HonorResponse honorResponse = JSONObject.parseObject(data.toString(), HonorResponse.class);
            // An empty records list leaves the list without an adapter, so nothing is shown.
            if (honorResponse != null && honorResponse.getRecords().size() > 0) {
                HonorAdapter adapter=new HonorAdapter();
                    lvHonor.setAdapter(adapter);
                    adapter.setNewData(honorResponse.getRecords());
                }
        }
    }
}
