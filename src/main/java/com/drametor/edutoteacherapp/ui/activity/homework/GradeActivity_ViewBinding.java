/*
 * Binds GradeActivity's grid and next button, and forwards button clicks to its onViewClicked
 * method. unbind clears both fields and the listener, and it throws if it is called a second time.
 */
package com.drametor.edutoteacherapp.ui.activity.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  /**
   * Keeps the next button so that unbind can remove its click listener.
   */
  private View view7f0a0583;

  public GradeActivity_ViewBinding(GradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.lvGrade = Utils.findRequiredViewAsType(source, R.id.lv_grade, "field 'lvGrade'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0a0583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGrade = null;
    target.tvNext = null;

    view7f0a0583.setOnClickListener(null);
    view7f0a0583 = null;
  }
}
