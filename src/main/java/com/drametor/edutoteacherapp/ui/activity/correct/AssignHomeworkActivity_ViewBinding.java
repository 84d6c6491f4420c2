/*
 * ButterKnife binding for AssignHomeworkActivity. The constructor finds the activity's views by id
 * and assigns them to its fields. It also routes clicks on the course, time, title and next views
 * to onViewClicked, and unbind undoes both steps. Each clickable view is also kept in a field here
 * so its listener can be removed later.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class AssignHomeworkActivity_ViewBinding implements Unbinder {
    private AssignHomeworkActivity target;

    /**
     * The four clickable views, held only so unbind can detach their listeners.
     */
    private View view2131231288;
    private View view2131231425;
    private View view2131231429;
    private View view2131231357;

    public AssignHomeworkActivity_ViewBinding(AssignHomeworkActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so this form
        // needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AssignHomeworkActivity_ViewBinding(final AssignHomeworkActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is absent or
        // the view has another type, so a layout change fails here at bind time.
        target.lvGradeSelect = Utils.findRequiredViewAsType(source, R.id.lv_grade_select, "field 'lvGradeSelect'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
        target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", MyItemTextView.class);
        view2131231288 = view;
        // DebouncingOnClickListener ignores any further click, on this or another debounced view,
        // until the main thread runs its posted re-enable. A fast double tap on next therefore
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", MyItemTextView.class);
        view2131231425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onViewClicked'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", MyItemTextView.class);
        view2131231429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image grid is bound as a field only, with no click handler here.
        target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", MyGridView.class);
    }

    @Override
    public void unbind() {
        AssignHomeworkActivity target = this.target;
        // A second unbind fails at once, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvGradeSelect = null;
        target.tvCourse = null;
        target.tvTime = null;
        target.tvTitleName = null;
        target.tvNext = null;
        target.gvImg = null;

        // Clearing the listeners drops the anonymous classes that hold target, so these views no
        // longer keep the activity reachable.
        view2131231288.setOnClickListener(null);
        view2131231288 = null;
        view2131231425.setOnClickListener(null);
        view2131231425 = null;
        view2131231429.setOnClickListener(null);
        view2131231429 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
    }
}
