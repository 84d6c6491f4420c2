/*
 * Binds a StudentActivity's views to its fields and sends taps on three of them to the activity's
 * onViewClicked. The two-argument constructor looks up each view by id under the given root, casts
 * it and stores it in the target's field; the one-argument form uses the window's decor view as
 * that root. Clickable views are also kept in fields here so that unbind can detach their
 * listeners. unbind is meant to run once after construction; a second call throws because the
 * target has already been cleared.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class StudentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private StudentActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners; plain
     * field views need no such reference.
     */
    private View ivBackView;
    private View tvSelectGradeView;
    private View tvRemarkLogView;

    @UiThread
    public StudentActivity_ViewBinding(StudentActivity target) {
        // Searching the decor view means the activity's content view must already be set, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentActivity_ViewBinding(final StudentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners use findRequiredViewAsType, which does the lookup and the cast
        // in one call.
        target.lvUnRemark = Utils.findRequiredViewAsType(source, R.id.lv_un_remark, "field 'lvUnRemark'", RecyclerView.class);
        target.lvRemark = Utils.findRequiredViewAsType(source, R.id.lv_remark, "field 'lvRemark'", RecyclerView.class);
        target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_grade, "field 'tvSelectGrade' and method 'onViewClicked'");
        target.tvSelectGrade = Utils.castView(view, R.id.tv_select_grade, "field 'tvSelectGrade'", TextView.class);
        tvSelectGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark_log, "field 'tvRemarkLog' and method 'onViewClicked'");
        target.tvRemarkLog = Utils.castView(view, R.id.tv_remark_log, "field 'tvRemarkLog'", TextView.class);
        tvRemarkLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvUnComment = Utils.findRequiredViewAsType(source, R.id.tv_un_comment, "field 'tvUnComment'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call sees the bindings as already gone.
        this.target = null;

        target.ivBack = null;
        target.lvUnRemark = null;
        target.lvRemark = null;
        target.rlStudent = null;
        target.tvSelectGrade = null;
        target.tvRemarkLog = null;
        target.tvComment = null;
        target.tvUnComment = null;
        target.etSearch = null;

        // The listeners hold the target, so removing them keeps the detached views from
        // referencing the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSelectGradeView.setOnClickListener(null);
        tvSelectGradeView = null;
        tvRemarkLogView.setOnClickListener(null);
        tvRemarkLogView = null;
    }
}
