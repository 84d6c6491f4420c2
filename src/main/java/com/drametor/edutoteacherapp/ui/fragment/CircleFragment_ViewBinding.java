/*
 * Connects CircleFragment's four view fields to the views of its inflated layout and sends taps on
 * the publish icon to CircleFragment.onClick. unbind undoes both.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is how a second unbind is detected.
     */
    private CircleFragment target;

    /**
     * Kept so that unbind can still remove the publish icon's click listener after the fragment's
     * own field is cleared.
     */
    private View viewIvPublish;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout has no iv_publish.
        // castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClick'");
        target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
        viewIvPublish = view;
        // The debouncing listener collapses rapid repeat taps, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lvCircle = Utils.findRequiredViewAsType(source, R.id.lv_circle, "field 'lvCircle'", RecyclerView.class);
        target.swipeCircle = Utils.findRequiredViewAsType(source, R.id.swipe_circle, "field 'swipeCircle'", MySmartRefreshLayout.class);
        target.rlCirlce = Utils.findRequiredViewAsType(source, R.id.rl_cirlce, "field 'rlCirlce'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second call throw instead of running on fields
        // that are already null.
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPublish = null;
        target.lvCircle = null;
        target.swipeCircle = null;
        target.rlCirlce = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        viewIvPublish.setOnClickListener(null);
        viewIvPublish = null;
    }
}
