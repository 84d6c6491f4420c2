/*
 * Binds StudentInfoActivity's profile views to its fields and routes taps on the honour-more, note
 * and growth-log views to its onViewClicked. The two-argument constructor looks up each id under
 * the given root and assigns the target's fields. Clickable views are also kept here so unbind can
 * remove their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.tag.FlowTagLayout;

public class StudentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private StudentInfoActivity target;

    /**
     * Kept only so unbind can clear the click listeners set on these views.
     */
    private View tvHonorMoreView;
    private View tvNoteView;
    private View tvGrowLogView;

    @UiThread
    public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be inflated
        // into the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
        target.ivStudentHead = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'ivStudentHead'", ImageView.class);
        target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
        target.tagInterest = Utils.findRequiredViewAsType(source, R.id.tag_interest, "field 'tagInterest'", FlowTagLayout.class);
        target.tvHonorNum = Utils.findRequiredViewAsType(source, R.id.tv_honor_num, "field 'tvHonorNum'", TextView.class);
        // Clickable views are looked up and cast in separate steps so that the raw View can be
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_honor_more, "field 'tvHonorMore' and method 'onViewClicked'");
        target.tvHonorMore = Utils.castView(view, R.id.tv_honor_more, "field 'tvHonorMore'", TextView.class);
        tvHonorMoreView = view;
        // All three listeners forward to the same onViewClicked, which branches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvHonor = Utils.findRequiredViewAsType(source, R.id.lv_honor, "field 'lvHonor'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
        target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
        tvNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grow_log, "field 'tvGrowLog' and method 'onViewClicked'");
        target.tvGrowLog = Utils.castView(view, R.id.tv_grow_log, "field 'tvGrowLog'", TextView.class);
        tvGrowLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from reaching views after unbind.
        target.tvStudentName = null;
        target.tvStudentGrade = null;
        target.ivStudentHead = null;
        target.tvBaseInfo = null;
        target.tagInterest = null;
        target.tvHonorNum = null;
        target.tvHonorMore = null;
        target.lvHonor = null;
        target.tvNote = null;
        target.tvGrowLog = null;

        // Removing the listeners breaks the link from each view back to the activity.
        tvHonorMoreView.setOnClickListener(null);
        tvHonorMoreView = null;
        tvNoteView.setOnClickListener(null);
        tvNoteView = null;
        tvGrowLogView.setOnClickListener(null);
        tvGrowLogView = null;
    }
}
