/*
 * Links PublishNotifyActivity's six view fields to their layout views. Clicks on the type, content
 * and commit views go to onViewClicked through debouncing listeners. Those three views are also
 * kept here so unbind can detach their listeners. Unbind then clears every field and may run only
 * once.
 */
package com.drametor.edutoteacherapp.ui.activity.notity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class PublishNotifyActivity_ViewBinding implements Unbinder {
    private PublishNotifyActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvNotifyTypeView;
    private View tvNotifyView;
    private View tvCommitNotifyView;

    @UiThread
    public PublishNotifyActivity_ViewBinding(PublishNotifyActivity target) {
        // The decor view is the search root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishNotifyActivity_ViewBinding(final PublishNotifyActivity target, View source) {
        this.target = target;

        target.lvGrade = Utils.findRequiredViewAsType(source, R.id.lv_grade, "field 'lvGrade'", RecyclerView.class);
        View view;
        // The view is first found as a plain View and then cast, because the same reference also
        // receives the click listener. The description names both the field and the method for the
        // error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_notify_type, "field 'tvNotifyType' and method 'onViewClicked'");
        target.tvNotifyType = Utils.castView(view, R.id.tv_notify_type, "field 'tvNotifyType'", MyItemTextView.class);
        tvNotifyTypeView = view;
        // The debouncing listener drops a click that comes in while a previous click is still
        // being debounced. This stops a quick double tap from running onViewClicked twice, for
        // example submitting the notice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is a plain EditText with no click handler, so it is only looked up and cast.
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onViewClicked'");
        target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", MyItemTextView.class);
        tvNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image grid gets no listener here; the activity sets its adapter in initView.
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit_notify, "field 'tvCommitNotify' and method 'onViewClicked'");
        target.tvCommitNotify = Utils.castView(view, R.id.tv_commit_notify, "field 'tvCommitNotify'", TextView.class);
        tvCommitNotifyView = view;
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
        PublishNotifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw instead of running
        // again.
        this.target = null;

        target.lvGrade = null;
        target.tvNotifyType = null;
        target.tvNotifyTitle = null;
        target.tvNotify = null;
        target.gvImage = null;
        target.tvCommitNotify = null;

        // Removing the listeners drops the references they hold to the activity through their
        // onViewClicked calls.
        tvNotifyTypeView.setOnClickListener(null);
        tvNotifyTypeView = null;
        tvNotifyView.setOnClickListener(null);
        tvNotifyView = null;
        tvCommitNotifyView.setOnClickListener(null);
        tvCommitNotifyView = null;
    }
}
