/*
 * Lets a teacher score one student's homework. The screen shows the student's name, a two-column
 * grid of four fixed tags, a rating bar and a text box. On submit it sends the ticked tags, the
 * rating and the text as request 1001. The student and homework objects come from the launching
 * intent. CommentActivity_ViewBinding fills the view fields before initView reads them. The
 * activity closes when the close icon is tapped or when the 1001 response succeeds.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.HomeWork;
import com.drametor.edutoteacherapp.bean.work.StudentEntity;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentActivity extends BaseActivity {


    TextView tvStudentName;
    ImageView ivClose;
    RecyclerView lvTag;
    RatingBar rtComment;
    EditText etContent;
    TextView tvCommit;
    /**
     * Tag labels shown in the grid; ticked tags are sent back as these exact strings.
     */
    private List<String> list = Arrays.asList("书写工整", "进步明显", "态度认真", "积极完成");
    CommentAdapter commentAdapter;

    StudentEntity studentEntity;
    HomeWork homeWork;

    @Override
    public void initView() {
        hideTitle();
        // The "extra" parcel must be present, since its student and homework-student objects are
        // dereferenced below without a null check.
        studentEntity = getIntent().getParcelableExtra("extra");
        homeWork = getIntent().getParcelableExtra("contact");
        tvStudentName.setText(studentEntity.getStudent().getStudentName() + "作业点评");
        RefreshUtils.initGrid(this, lvTag, 2, 16, R.color
                .white);
        commentAdapter = new CommentAdapter(list);
        lvTag.setAdapter(commentAdapter);
        ivClose.setOnClickListener(view -> {
            finish();
        });
        tvCommit.setOnClickListener(view -> {
            String tag = UIUtils.getStringSplitValue(commentAdapter.getSelectedList());
            // A rating of zero means no star was chosen. This check runs before the content check,
            // so a form missing both only shows the rating prompt.
            if (rtComment.getRating() == 0) {
                MyToast.show("请选择评分");
                return;
            }
            // At least one of the ticked tags or the typed text is needed; either one alone is
            // enough.
            if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(etContent.getText().toString())) {
                MyToast.show("请选择评价标签或填写评价内容");
                return;
            }
            // The float rating becomes text by string concatenation, so four stars goes out as
            // "4.0".
            callBack(HttpCent.homeWorkForScore(tag, studentEntity.getHomeWorkStudent().getId(), "" + rtComment.getRating(), etContent.getText().toString()), 1001);

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object json, int url_flag) {
        super.onSucess(json, url_flag);
        switch (url_flag) {
            case 1001:
                MyToast.show("提交成功！");
                // Only a successful 1001 closes the screen; other flags do nothing here beyond the
                // super call.
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }

    /**
     * Grid adapter for the tag labels; it keeps its own record of ticked tags, which the submit
     * handler reads.
     */
    class CommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Holds tags in the order they were ticked; unticking removes the first equal string.
         */
        private List<String> selectedList = new ArrayList<>();

        public CommentAdapter(List<String> data) {
            super(R.layout.item_comment, data);
        }

        public List<String> getSelectedList() {
            return selectedList;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String tag) {
            baseViewHolder.setText(R.id.tv_name, tag);
            // The listener is set each time a row is bound. It adds the tag on tick, removes it on
            // untick, and writes the new state back to the view.
            baseViewHolder.setOnCheckedChangeListener(R.id.tv_name, (button, isChecked) -> {
                if (isChecked) {
                    selectedList.add(tag);
                    baseViewHolder.setChecked(R.id.tv_name, isChecked);
                } else {
                    selectedList.remove(tag);
                    baseViewHolder.setChecked(R.id.tv_name, isChecked);
                }

            });
        }
    }

}
