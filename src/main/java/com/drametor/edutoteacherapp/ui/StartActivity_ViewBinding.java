/*
 * Finds the start screen's views in the activity window, assigns them to StartActivity's fields
 * and attaches debounced click listeners to the five buttons. tv_start calls the no-argument
 * onViewClicked, while the other four pass the clicked view to onViewClicked(View), which switches
 * on its id. unbind reverses all of this and may run only once.
 */
package com.drametor.edutoteacherapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View tvStartView;
  private View useragreeView;
  private View tvPrivacyView;
  private View tvExitView;
  private View tvSureView;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener ignores any click that arrives before clicks are re-enabled after
    // the previous one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.useragree, "field 'useragree' and method 'onViewClicked'");
    target.useragree = Utils.castView(view, R.id.useragree, "field 'useragree'", TextView.class);
    useragreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llUseragree gets no listener, so unbind only nulls its field.
    target.llUseragree = Utils.findRequiredViewAsType(source, R.id.ll_useragree, "field 'llUseragree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvStart = null;
    target.useragree = null;
    target.tvPrivacy = null;
    target.tvExit = null;
    target.tvSure = null;
    target.llUseragree = null;

    // Listeners are removed through the stored views rather than the activity's fields, which are
    // already null at this point.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    useragreeView.setOnClickListener(null);
    useragreeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
