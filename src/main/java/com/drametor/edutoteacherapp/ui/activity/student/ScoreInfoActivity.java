/*
 * Loads one score record by the id in the launching intent and fills a detail screen from the
 * reply. initView reads the id, sets up the student list, fades the three summary backgrounds and
 * sends request 1001. onSucess parses the reply, fills the text views and the adapter, then sizes
 * the four bars. maxCount is state shared between onSucess and scoreWeight, so it must be written
 * before any bar width is computed.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.ScoreInfoResponse;
import com.drametor.edutoteacherapp.bean.work.ScoreLog;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.ScoreAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows one score record: its title, course, exam date, high, low and average scores, and four
 * head-count bars whose widths are scaled against maxCount.
 */
public class ScoreInfoActivity extends BaseActivity {

    /**
     * Largest of the four head counts from the last reply; it keeps the int default of 0 until a
     * reply arrives, and scoreWeight divides by it.
     */
    int maxCount;
    @Override
    protected int getLayout() {
        return R.layout.activity_score_info;
    }

    /**
     * These view fields are assigned by ScoreInfoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView tvCourse;
    TextView tvExamTime;
    TextView tvPeopleAll;
    RecyclerView lvScore;
    TextView tvHighScore;
    TextView tvLowScore;
    TextView tvAverageScore;
    TextView tvScoreName;
    ImageView ivMax;
    TextView tvMaxNum;
    ImageView ivMiddle;
    TextView tvMiddleNum;
    ImageView ivMin;
    TextView tvMinNum;
    ImageView ivJige;
    TextView tvJigeNum;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("成绩详情");
        // With no "id" extra in the intent this falls back to 0, and that 0 is then sent as the
        // record id.
        id = getIntent().getIntExtra("id", 0);

        RefreshUtils.initList(lvScore);
        adapter = new ScoreAdapter();
        lvScore.setAdapter(adapter);

        // Only the background drawable's alpha changes, so the text stays fully opaque; 26 of 255
        // is about 10% opacity.
        tvHighScore.getBackground().setAlpha(26);//0~255透明度值
        tvLowScore.getBackground().setAlpha(26);//0~255透明度值
        tvAverageScore.getBackground().setAlpha(26);//0~255透明度值

        // 1001 is the request code that onSucess checks to pick the branch for this reply.
        callBack(HttpCent.getResultLogInfo(id), true, false, 1001);
    }

    private int id;
    ScoreAdapter adapter;

    @Override
    public void onSucess(Object result, int requestId) {
        super.onSucess(result, requestId);
        if (requestId == 1001) {
            // The reply must hold a result log, a teacher type and a student list, since each of
            // them is dereferenced below.
            ScoreInfoResponse resultOk = JSONObject.parseObject(result.toString(), ScoreInfoResponse.class);
            ScoreLog resultLog = resultOk.getResultLog();

            tvScoreName.setText(resultLog.getTitle());
            tvCourse.setText(resultOk.getTeacherType().getTypeName());
            // The head count is the size of the returned student list, not a field of the log.
            tvPeopleAll.setText(String.format("%s人", resultOk.getResultStudentVos().size()));
            tvExamTime.setText(TimeUtils.getYYMMDD(resultLog.getCreateTime()));

            adapter.setNewData(resultOk.getResultStudentVos());

            // The default-locale NumberFormat rounds to at most three fraction digits and drops
            // trailing zeros; for example 82.3333 shows as 82.333 and 80.0 shows as 80.
            tvHighScore.setText(String.format("最高分：%s", NumberFormat.getInstance().format(resultLog.getMaxNum())));
            tvLowScore.setText(String.format("最低分：%s", NumberFormat.getInstance().format(resultLog.getMinNum())));
            tvAverageScore.setText(String.format("平均分：%s", NumberFormat.getInstance().format(resultLog.getAverageNum())));

            // Arrays.asList builds a fixed-size list over a new array, so sorting it reorders only
            // this list; the labels and bars below still read each count from the log in its fixed
            // order.
            List<Integer> counts = Arrays.asList(resultLog.getGaoFen(), resultLog.getZhongFen(), resultLog.getDiFen(), resultLog.getBuJige());

            // Descending order puts the largest count first; for example counts 3, 6, 2, 1 sort to
            // 6, 3, 2, 1, and maxCount becomes 6.
            Collections.sort(counts, Collections.reverseOrder());

            // maxCount is set here, before the four scoreWeight calls below that read it.
            maxCount = counts.get(0);

            // The labels use the unsorted getters, so each number stays beside its own bar.
            tvMaxNum.setText(String.format("%s人", resultLog.getGaoFen()));
            tvMiddleNum.setText(String.format("%s人", resultLog.getZhongFen()));
            tvMinNum.setText(String.format("%s人", resultLog.getDiFen()));
            tvJigeNum.setText(String.format("%s人", resultLog.getBuJige()));

            // The largest category gets the full-width bar and the other three scale from it; when
            // every count is 0, all four bars get width 0.
            scoreWeight(ivMax, tvMaxNum,resultLog.getGaoFen());
            scoreWeight(ivMiddle, tvMiddleNum,resultLog.getZhongFen());
            scoreWeight(ivMin, tvMinNum,resultLog.getDiFen());
            scoreWeight(ivJige, tvJigeNum,resultLog.getBuJige());
        }
    }


    /**
     * Sets a bar's pixel width to maxWidth * count / maxCount with integer division. For example, a
     * 1080px screen gives a maxWidth of 540, and a count of 3 with a maxCount of 6 gives 270px.
     */
    private void scoreWeight(ImageView iv, TextView tv, int count) {

        // This is recomputed from the current screen width on each call and is never cached.
        int maxWidth = ScreenUtils.getScreenWidth() * 5 / 10;

        // The new LinearLayout params replace the ImageView's old ones, so the view's parent must
        // be a LinearLayout; the MATCH_PARENT width and WRAP_CONTENT height are both overwritten
        // below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // Prevents division by zero when maxCount is 0.
        if (maxCount == 0) {
            params.width = 0;
        } else {
            // Multiplying before dividing keeps precision: 540 * 1 / 6 = 90, whereas computing 1 /
            // 6 first would give 0.
            params.width = maxWidth * count / maxCount;
        }


        // The bar thickness is a fixed 5dp, converted to pixels for the device density.
        params.height = SizeUtils.dp2px(5);
        iv.setLayoutParams(params);


    }
}
