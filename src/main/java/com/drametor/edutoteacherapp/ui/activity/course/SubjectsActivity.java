/*
 * Lets the user pick several subject types. All types are fetched with getTypeALl and listed. A
 * tap toggles a row's check flag and redraws the list. The "完成" button gathers the checked beans
 * into an ArrayList under "extra" and returns them with RESULT_OK. The check state lives on the
 * beans in teacherList, which is shared by the adapter, the click handler and the done button.
 */
package com.drametor.edutoteacherapp.ui.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SubjectsActivity extends BaseActivity {
    @BindView(R.id.lv_subject)
    RecyclerView lvSubject;
    /**
     * Starts empty and is replaced by the parsed response. Until then, the done button returns an
     * empty selection.
     */
    List<TeacherTypeBean> teacherList = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("选择科目");
        RefreshUtils.initList(lvSubject);
        callBack(HttpCent.getTypeALl(), true, false, 1001);
        showRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects beans in list order. If none are checked, or the list has not arrived,
                // an empty list is returned.
                List<TeacherTypeBean> items = new ArrayList();
                for (TeacherTypeBean typeBean : teacherList) {
                    if (typeBean.isCheck()) {
                        items.add(typeBean);
                    }
                }
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // The cast holds because items is built as an ArrayList just above.
                bundle.putParcelableArrayList("extra", (ArrayList<? extends Parcelable>) items);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onSucess(Object result, int tag) {
        super.onSucess(result, tag);
        switch (tag) {
            case 1001:
                // Reassigning the field lets the done button, which reads the field each time it
                // is clicked, see the loaded beans and their check flags.
                teacherList = JSONObject.parseArray(result.toString(), TeacherTypeBean.class);
                BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<TeacherTypeBean, BaseViewHolder>(R.layout.item_positions, teacherList) {


                    @Override
                    protected void convert(BaseViewHolder holder, TeacherTypeBean teacherTypeBean) {
                        holder.setText(R.id.tv_position_name, teacherTypeBean.getTypeName());
                        // The check icon shows only for beans whose flag is set.
                        holder.setVisible(R.id.iv_check, teacherTypeBean.isCheck());

                    }
                };
                lvSubject.setAdapter(adapter);
                RefreshUtils.noEmpty(adapter, lvSubject);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // The flag is flipped on the bean itself. For example, tapping an unchecked
                    // row twice leaves it unchecked. notifyDataSetChanged redraws every row so the
                    // icon follows the flag.
                    teacherList.get(position).setCheck(!teacherList.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                });
                break;

        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_subject;
    }

}
