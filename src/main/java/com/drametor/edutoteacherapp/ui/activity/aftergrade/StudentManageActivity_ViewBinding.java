/*
 * Binds StudentManageActivity's four views to its fields and makes the class name clickable,
 * forwarding each tap to the no-argument onViewClicked. The name view is also kept in its own
 * field so unbind can remove its listener after the fields are nulled.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class StudentManageActivity_ViewBinding implements Unbinder {
    private StudentManageActivity target;

    private View tvClassNameView;

    public StudentManageActivity_ViewBinding(StudentManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentManageActivity_ViewBinding(final StudentManageActivity target, View source) {
        this.target = target;

        View view;
        // The name TextView also serves as the edit trigger, so the lookup and the edit path both
        // rely on this id being in the layout.
        view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
        target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        tvClassNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
        target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudentManageActivity target = this.target;
        // Because target has already been cleared, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassName = null;
        target.tvCreateTime = null;
        target.tvStudentCount = null;
        target.lvStudent = null;

        // Removing the listener lets go of the anonymous listener that holds a reference to the
        // activity.
        tvClassNameView.setOnClickListener(null);
        tvClassNameView = null;
    }
}
