/*
 * Connects a HeatActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's fields and attaches click listeners to three of them, all routed to the
 * activity's onViewClicked. The three listened views are also kept here so unbind can detach their
 * listeners after the activity's fields are cleared. unbind may run only once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class HeatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private HeatActivity target;

  private View ivBackListenedView;
  private View tvTimeListenedView;
  private View tvDownListenedView;

  @UiThread
  public HeatActivity_ViewBinding(HeatActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatActivity_ViewBinding(final HeatActivity target, View source) {
    this.target = target;

    View view;
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvExceptNum = Utils.findRequiredViewAsType(source, R.id.tv_except_num, "field 'tvExceptNum'", TextView.class);
    target.lvHeat = Utils.findRequiredViewAsType(source, R.id.lv_heat, "field 'lvHeat'", RecyclerView.class);
    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenedView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewTop gets no listener, so unbind only nulls its field.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllNum = null;
    target.tvExceptNum = null;
    target.lvHeat = null;
    target.ivBack = null;
    target.tvTime = null;
    target.tvDown = null;
    target.viewTop = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBackListenedView.setOnClickListener(null);
    ivBackListenedView = null;
    tvTimeListenedView.setOnClickListener(null);
    tvTimeListenedView = null;
    tvDownListenedView.setOnClickListener(null);
    tvDownListenedView = null;
  }
}
