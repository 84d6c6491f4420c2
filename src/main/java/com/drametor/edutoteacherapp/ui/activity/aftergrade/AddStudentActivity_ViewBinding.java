/*
 * Looks up AddStudentActivity's search box and student list in a view tree, stores them in the
 * activity's fields, and clears those fields again on unbind.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
    private AddStudentActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be in place or
     * the required lookups fail.
     */
    public AddStudentActivity_ViewBinding(AddStudentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddStudentActivity_ViewBinding(AddStudentActivity target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddStudentActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.lvStudent = null;
    }
}
