/*
 * Binds TaskInfoActivity's two view fields by id from the given root view, failing through
 * findRequiredViewAsType if either is absent. unbind nulls both fields and may be called only
 * once.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class TaskInfoActivity_ViewBinding implements Unbinder {
    private TaskInfoActivity target;

    @UiThread
    public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
        // With no root view given, the window's decor view is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskInfoActivity_ViewBinding(TaskInfoActivity target, View source) {
        this.target = target;

        target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskInfoActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvImage = null;
        target.tvSure = null;
    }
}
