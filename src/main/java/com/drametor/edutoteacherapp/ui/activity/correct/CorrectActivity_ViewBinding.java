/*
 * ButterKnife binding for CorrectActivity. It fills the eight view fields from the layout and
 * routes clicks on the class and subject headers to onViewClicked. It keeps those two header views
 * so unbind can detach their listeners after clearing the fields.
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

public class CorrectActivity_ViewBinding implements Unbinder {
  private CorrectActivity target;

  private View viewGrade;
  private View viewCourse;

  public CorrectActivity_ViewBinding(CorrectActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
    this.target = target;

    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    View view;
    // The class header is looked up once as a plain View so the same object can be cast into
    // llGrade, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    viewGrade = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not open the drop-down twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    viewCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rank header is bound as a field but gets no click listener here.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.lvCorrect = Utils.findRequiredViewAsType(source, R.id.lv_correct, "field 'lvCorrect'", RecyclerView.class);
    target.swipeCorrect = Utils.findRequiredViewAsType(source, R.id.swipe_correct, "field 'swipeCorrect'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CorrectActivity target = this.target;
    // A second unbind finds target cleared and throws.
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

    // The anonymous listeners hold the activity, so leaving them set would keep it reachable from
    // the views after the fields are nulled.
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
  }
}
