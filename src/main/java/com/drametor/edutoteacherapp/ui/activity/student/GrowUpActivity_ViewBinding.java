/*
 * ButterKnife binding for GrowUpActivity: it finds each of the ten annotated views by id under a
 * root view and stores them in the activity's fields. It attaches click listeners to the five ids
 * in the activity's @OnClick list, and all of them call onViewClicked. It keeps those five views
 * so unbind can detach their listeners after clearing the activity's fields. Binding has to happen
 * after the layout is set, because every lookup is required and fails on a missing id.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class GrowUpActivity_ViewBinding implements Unbinder {
  private GrowUpActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View tvSelectTimeView;
  private View tvNoteView;
  private View tvGrowupView;
  private View ivBackView;
  private View tvScoreView;

  @UiThread
  public GrowUpActivity_ViewBinding(GrowUpActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowUpActivity_ViewBinding(final GrowUpActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // Debounced so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    tvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_growup, "field 'tvGrowup' and method 'onViewClicked'");
    target.tvGrowup = Utils.castView(view, R.id.tv_growup, "field 'tvGrowup'", TextView.class);
    tvGrowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views are only bound and get no listener.
    target.tvJoinDay = Utils.findRequiredViewAsType(source, R.id.tv_join_day, "field 'tvJoinDay'", TextView.class);
    target.ivStudentHead = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'ivStudentHead'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.llGrowUp = Utils.findRequiredViewAsType(source, R.id.ll_growup, "field 'llGrowUp'", LinearLayout.class);
    target.lvGrow = Utils.findRequiredViewAsType(source, R.id.lv_grow, "field 'lvGrow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrowUpActivity target = this.target;
    // Clearing the target first makes a second call throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.tvNote = null;
    target.tvGrowup = null;
    target.ivBack = null;
    target.tvScore = null;
    target.tvJoinDay = null;
    target.ivStudentHead = null;
    target.tvStudentName = null;
    target.llGrowUp = null;
    target.lvGrow = null;

    // Listeners are removed as well, so the views stop holding references back to the activity.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
    tvGrowupView.setOnClickListener(null);
    tvGrowupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
  }
}
