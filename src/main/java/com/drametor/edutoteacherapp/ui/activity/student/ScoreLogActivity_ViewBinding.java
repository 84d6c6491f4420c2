/*
 * Binds ScoreLogActivity's list and refresh layout by id, searching the window's decor view by
 * default. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class ScoreLogActivity_ViewBinding implements Unbinder {
    private ScoreLogActivity target;

    public ScoreLogActivity_ViewBinding(ScoreLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreLogActivity_ViewBinding(ScoreLogActivity target, View source) {
        this.target = target;

        target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", RecyclerView.class);
        // The swipe_score view in the layout must be a MySmartRefreshLayout, or this lookup
        // throws.
        target.swipeScore = Utils.findRequiredViewAsType(source, R.id.swipe_score, "field 'swipeScore'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ScoreLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvScore = null;
        target.swipeScore = null;
    }
}
