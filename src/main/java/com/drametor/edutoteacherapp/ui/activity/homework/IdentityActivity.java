/*
 * Lets the user choose one of two options shown as paired images and records the choice as type 1
 * or 2. The next button then opens RecordActivity with the incoming "id" extra and that type.
 */
package com.drametor.edutoteacherapp.ui.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.ui.activity.RecordActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class IdentityActivity extends BaseActivity {


    LinearLayout llTeacherNer;
    LinearLayout llTeacherOut;
    TextView tvNext;
    ImageView ivTeacherNer;
    ImageView ivTeacherOut;
    private String userId;
    /**
     * Starts at 1, so pressing next without choosing sends 1.
     */
    private int type =1;

    @Override
    protected int getLayout() {
        return R.layout.activity_identity;
    }

    @Override
    public void initView() {
        setTitle("");
        // Passed on unchanged; it is null if the extra is absent.
        userId = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_teacher_ner:
                // The two images are swapped together so that only one option appears chosen at
                // any time.
                ivTeacherNer.setImageResource(R.mipmap.ic_choose);
                ivTeacherOut.setImageResource(R.mipmap.ic_choose_pre);
                type = 1;
                break;
            case R.id.ll_teacher_out:
                ivTeacherNer.setImageResource(R.mipmap.ic_choose_pre);
                ivTeacherOut.setImageResource(R.mipmap.ic_choose);
                type = 2;
                break;
            case R.id.tv_next:
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                bundle.putInt("type", type);

                UIUtils.jumpToPage(RecordActivity.class,bundle);
                break;
        }
    }
}
