/*
 * Finds GradeManageActivity's RecyclerView in a view tree, stores it in the activity's lvManage
 * field, and sets that field back to null on unbind.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class GradeManageActivity_ViewBinding implements Unbinder {
    private GradeManageActivity target;

    public GradeManageActivity_ViewBinding(GradeManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GradeManageActivity_ViewBinding(GradeManageActivity target, View source) {
        this.target = target;

        target.lvManage = Utils.findRequiredViewAsType(source, R.id.lv_manage, "field 'lvManage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GradeManageActivity target = this.target;
        // Because the first call clears target, unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvManage = null;
    }
}
