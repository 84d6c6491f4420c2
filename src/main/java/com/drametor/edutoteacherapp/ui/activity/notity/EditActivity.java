/*
 * Shows a one-field text editor whose title comes from the "type" intent extra and whose text is
 * prefilled from "extra". Saving hands the typed text back to the caller in "extra" with RESULT_OK
 * and closes the screen.
 */
package com.drametor.edutoteacherapp.ui.activity.notity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.widget.MyToast;

public class EditActivity extends BaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    String name;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_content;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        AndroidBug5497Workaround.assistActivity(this);
        name = getIntent().getStringExtra("type");
        setTitle(name);
        etContent.setText(getIntent().getStringExtra("extra"));
        showRightText("保存", v -> {
            // The keyboard is hidden before either the toast or finish, so it does not stay up
            // over the caller.
            KeyboardUtils.hideSoftInput(this);
            String content = etContent.getText().toString();
            // Blank text is rejected and the screen stays open, so a caller never gets an empty
            // result.
            if (TextUtils.isEmpty(content)) {
                MyToast.show("请输入内容");
                return;
            }

            // Reusing the launching intent returns its other extras, such as "type", unchanged;
            // only "extra" is overwritten.
            Intent intent = getIntent();
            intent.putExtra("extra", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }


}
