/*
 * Shows the review state of a teacher's application, which arrives as the Parcelable intent extra
 * "extra". initView reads the application and wires the button to open RecordActivity with it.
 * stateShow then sets the title, icon and texts from the application's status.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.user.Apply;
import com.drametor.edutoteacherapp.config.StateConfig;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class ApplyStatusActivity extends BaseActivity {

    ImageView ivStatus;

    TextView tvStatusName;

    TextView tvStatusContent;

    Button btnPostGoods;

    private int type;
    private Apply apply;

    @Override
    protected int getLayout() {
        return R.layout.activity_status;
    }

    @Override
    public void initView() {
        // getParcelableExtra returns null when "extra" is absent, and both the click handler and
        // stateShow dereference apply, so this screen must be started with an application.
        apply = getIntent().getParcelableExtra("extra");
        btnPostGoods.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // RecordActivity receives the teacher type under "type", the user id under "id" and
            // the whole application under "extra".
            bundle.putInt("type", apply.getTeacherType());
            bundle.putString("id", apply.getUserId());
            bundle.putParcelable("extra", apply);
            UIUtils.jumpToPage(RecordActivity.class, bundle);
        });
        stateShow(apply.getStatus());
    }

    /**
     * Only StateConfig.ING and StateConfig.FAIL change the screen; any other status leaves the
     * layout's own content. ING hides the button with INVISIBLE, which keeps its space. FAIL keeps
     * the button visible and relabels it.
     */
    private void stateShow(int state) {
        if (state == StateConfig.ING) {
            setTitle("等待审核");
            ivStatus.setImageResource(R.mipmap.ic_status_wait);
            tvStatusName.setText("信息提交中");
            tvStatusContent.setText("您的信息正在审核中，请耐心等待");
            btnPostGoods.setVisibility(View.INVISIBLE);
        } else if (state == StateConfig.FAIL) {
            setTitle("审核未通过");
            ivStatus.setImageResource(R.mipmap.ic_status_refued);
            tvStatusName.setText("您的认证信息未通过");
            btnPostGoods.setText("重新认证");
        }
    }

    @Override
    public void initData() {

    }
}
