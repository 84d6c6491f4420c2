/*
 * ButterKnife binding for CollectActivity. It finds the filter bar, the list and the refresh
 * layout in the activity's layout, and sends clicks on the class and subject filter rows to
 * onViewClicked. unbind clears every field and both listeners.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    /**
     * The two clickable filter rows, kept so unbind can remove their listeners.
     */
    private View view2131231003;
    private View view2131230999;

    public CollectActivity_ViewBinding(CollectActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws IllegalStateException naming the field, at bind
        // time.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        view2131231003 = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread runs its posted
        // re-enable, so a fast double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
        target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
        view2131230999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rank row and its text are bound as fields only, with no click handler.
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.lvCollect = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", RecyclerView.class);
        target.swipeCollect = Utils.findRequiredViewAsType(source, R.id.swipe_collect, "field 'swipeCollect'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGrade = null;
        target.llGrade = null;
        target.tvCourse = null;
        target.llCourse = null;
        target.tvRank = null;
        target.llRank = null;
        target.lvCollect = null;
        target.swipeCollect = null;

        // Detaching the listeners drops the anonymous classes that hold target, so these views
        // stop keeping the activity reachable.
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131230999.setOnClickListener(null);
        view2131230999 = null;
    }
}
