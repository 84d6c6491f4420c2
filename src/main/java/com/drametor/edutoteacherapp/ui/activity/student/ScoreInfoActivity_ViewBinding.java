/*
 * Binds ScoreInfoActivity's view fields to the views with matching ids, then later clears them,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root it is given. unbind nulls every
 * field it set and drops the target, so a second call to unbind fails.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class ScoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind treats null here as a sign that
     * it was already called.
     */
    private ScoreInfoActivity target;

    public ScoreInfoActivity_ViewBinding(ScoreInfoActivity target) {
        // The decor view is the window's root, so every id in the activity's content view can be
        // found under it; the window must already hold its content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreInfoActivity_ViewBinding(ScoreInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field when the id is missing or the view
        // has another type, so the layout must contain every id below with the matching widget
        // class.
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.tvPeopleAll = Utils.findRequiredViewAsType(source, R.id.tv_people_all, "field 'tvPeopleAll'", TextView.class);
        target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", RecyclerView.class);
        target.tvHighScore = Utils.findRequiredViewAsType(source, R.id.tv_high_score, "field 'tvHighScore'", TextView.class);
        target.tvLowScore = Utils.findRequiredViewAsType(source, R.id.tv_low_score, "field 'tvLowScore'", TextView.class);
        target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
        target.tvScoreName = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'tvScoreName'", TextView.class);
        target.ivMax = Utils.findRequiredViewAsType(source, R.id.iv_max, "field 'ivMax'", ImageView.class);
        target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
        target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
        target.tvMiddleNum = Utils.findRequiredViewAsType(source, R.id.tv_middle_num, "field 'tvMiddleNum'", TextView.class);
        target.ivMin = Utils.findRequiredViewAsType(source, R.id.iv_min, "field 'ivMin'", ImageView.class);
        target.tvMinNum = Utils.findRequiredViewAsType(source, R.id.tv_min_num, "field 'tvMinNum'", TextView.class);
        target.ivJige = Utils.findRequiredViewAsType(source, R.id.iv_jige, "field 'ivJige'", ImageView.class);
        target.tvJigeNum = Utils.findRequiredViewAsType(source, R.id.tv_jige_num, "field 'tvJigeNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreInfoActivity target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding holds no reference to the activity
        // afterward.
        this.target = null;

        // Nulling the fields releases the views even if the activity object lives on; any code
        // that touches them after unbind sees null.
        target.tvCourse = null;
        target.tvExamTime = null;
        target.tvPeopleAll = null;
        target.lvScore = null;
        target.tvHighScore = null;
        target.tvLowScore = null;
        target.tvAverageScore = null;
        target.tvScoreName = null;
        target.ivMax = null;
        target.tvMaxNum = null;
        target.ivMiddle = null;
        target.tvMiddleNum = null;
        target.ivMin = null;
        target.tvMinNum = null;
        target.ivJige = null;
        target.tvJigeNum = null;
    }
}
