/*
 * Connects PublishTaskActivity's fields to its layout and routes taps on the four day and time
 * rows and the publish button to onViewClicked. The constructor runs the lookups against a root
 * view and throws if an id is missing or has the wrong type. unbind reverses all of it by dropping
 * the activity reference, nulling the fields and removing the five click listeners, and it may run
 * only once.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  /**
   * The five clickable views are held in their own fields so unbind can detach their listeners
   * after the activity's fields are nulled.
   */
  private View tvTaskStartView;

  private View tvTaskEndView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvPublishView;

  @UiThread
  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    // Without a given root, lookups start from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    // The title, content and grid take no clicks, so each is found and cast in one step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_start, "field 'tvTaskStart' and method 'onViewClicked'");
    target.tvTaskStart = Utils.castView(view, R.id.tv_task_start, "field 'tvTaskStart'", MyItemTextView.class);
    tvTaskStartView = view;
    // A debounced listener drops a tap that arrives before the previous one is handled, so a fast
    // double tap on a row opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_end, "field 'tvTaskEnd' and method 'onViewClicked'");
    target.tvTaskEnd = Utils.castView(view, R.id.tv_task_end, "field 'tvTaskEnd'", MyItemTextView.class);
    tvTaskEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", MyItemTextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", MyItemTextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish button goes through the same debouncing, which drops a repeat tap that comes
    // before the first is handled.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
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
    PublishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.gvImage = null;
    target.tvTaskStart = null;
    target.tvTaskEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPublish = null;

    // Listeners are removed using the views kept at bind time, since the activity's own fields are
    // already null.
    tvTaskStartView.setOnClickListener(null);
    tvTaskStartView = null;
    tvTaskEndView.setOnClickListener(null);
    tvTaskEndView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
