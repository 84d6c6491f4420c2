/*
 * Lets the user pick a single subject type. All types are fetched with getTypeALl and shown by
 * name in a list. Tapping a row puts that TeacherTypeBean into the launching intent as the
 * parcelable "extra", returns it with RESULT_OK and closes the activity.
 */
package com.drametor.edutoteacherapp.ui.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

import java.util.List;

import butterknife.BindView;

public class SubjectActivity extends BaseActivity {
    @BindView(R.id.lv_subject)
    RecyclerView lvSubject;

    @Override
    public void initView() {
        setTitle("选择科目");
        RefreshUtils.initList(lvSubject);
        // The response comes back in onSucess under tag 1001. The adapter is created only then.
        callBack(HttpCent.getTypeALl(), true, false, 1001);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int tag) {
        super.onSucess(result, tag);
        switch (tag) {
            case 1001:
                // The response text is parsed as a JSON array of TeacherTypeBean. The same local
                // list backs both the adapter and the click lookup.
                List<TeacherTypeBean> list = JSONObject.parseArray(result.toString(), TeacherTypeBean.class);
                BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<TeacherTypeBean, BaseViewHolder>(R.layout.item_position, list) {


                    @Override
                    protected void convert(BaseViewHolder holder, TeacherTypeBean teacherTypeBean) {
                        holder.setText(R.id.tv_position_name, teacherTypeBean.getTypeName());

                    }
                };
                lvSubject.setAdapter(adapter);

                RefreshUtils.noEmpty(adapter, lvSubject);

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // Reusing the launching intent sends any extras it had back to the caller
                    // along with the selection.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // The position indexes the same list the adapter displays, so the returned
                    // bean is the row that was tapped.
                    bundle.putParcelable("extra", list.get(position));
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
                break;

        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_subject;
    }



}
