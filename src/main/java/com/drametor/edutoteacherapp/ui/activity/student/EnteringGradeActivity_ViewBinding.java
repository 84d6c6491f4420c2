/*
 * ButterKnife binding for EnteringGradeActivity: it looks up the four views by id, stores them in
 * the activity's fields and routes clicks on the course and date items to onViewClicked. unbind
 * undoes all of this.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class EnteringGradeActivity_ViewBinding implements Unbinder {
  private EnteringGradeActivity target;

  private View tvCourseView;
  private View tvGradeTimeView;

  @UiThread
  public EnteringGradeActivity_ViewBinding(EnteringGradeActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnteringGradeActivity_ViewBinding(final EnteringGradeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", MyItemTextView.class);
    tvCourseView = view;
    // The debouncing listener drops a repeat click that follows too soon, so one quick double tap
    // does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGradeName = Utils.findRequiredViewAsType(source, R.id.et_grade_name, "field 'etGradeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_time, "field 'tvGradeTime' and method 'onViewClicked'");
    target.tvGradeTime = Utils.castView(view, R.id.tv_grade_time, "field 'tvGradeTime'", MyItemTextView.class);
    tvGradeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnteringGradeActivity target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourse = null;
    target.etGradeName = null;
    target.tvGradeTime = null;
    target.lvStudent = null;

    // The listeners are removed too, so the views stop holding references back to the activity.
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvGradeTimeView.setOnClickListener(null);
    tvGradeTimeView = null;
  }
}
