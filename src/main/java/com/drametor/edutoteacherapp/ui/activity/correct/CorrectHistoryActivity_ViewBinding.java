/*
 * Connects CorrectHistoryActivity's view fields to views found in a source view, and detaches them
 * again. The constructor looks up each required view by id and assigns it to the matching field.
 * It also sets click listeners on the two header rows, which forward to onViewClicked. unbind
 * reverses all of this, and the one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class CorrectHistoryActivity_ViewBinding implements Unbinder {
  private CorrectHistoryActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity field has been cleared.
   */
  private View llGradeView;

  private View llCourseView;

  @UiThread
  public CorrectHistoryActivity_ViewBinding(CorrectHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectHistoryActivity_ViewBinding(final CorrectHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted field description if the id is missing from
    // the layout.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.lvCorrect = Utils.findRequiredViewAsType(source, R.id.lv_correct, "field 'lvCorrect'", RecyclerView.class);
    target.swipeCorrect = Utils.findRequiredViewAsType(source, R.id.swipe_correct, "field 'swipeCorrect'", MySmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CorrectHistoryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.llGrade = null;
    target.tvCourse = null;
    target.llCourse = null;
    target.tvRank = null;
    target.llRank = null;
    target.lvCorrect = null;
    target.swipeCorrect = null;

    // Removing the listeners from the stored views means the rows no longer hold a reference back
    // to the activity.
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
  }
}
