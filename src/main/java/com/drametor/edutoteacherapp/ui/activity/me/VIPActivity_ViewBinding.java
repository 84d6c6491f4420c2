/*
 * Butter Knife binding for VIPActivity: fills its five view fields and sends clicks on the back
 * icon and the grade selector to onViewClicked(View). Both clicks go through one method, which
 * tells them apart by view id. The two clickable views are also kept in fields so that unbind can
 * detach their listeners. unbind may run once: it nulls target first and throws if called again.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View ivBackClickView;

  private View tvSelectGradeClickView;

  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.lvVip = Utils.findRequiredViewAsType(source, R.id.lv_vip, "field 'lvVip'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, and castView checks the type separately.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_grade, "field 'tvSelectGrade' and method 'onViewClicked'");
    target.tvSelectGrade = Utils.castView(view, R.id.tv_select_grade, "field 'tvSelectGrade'", TextView.class);
    tvSelectGradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.lvVip = null;
    target.ivBack = null;
    target.tvSelectGrade = null;
    target.rlStudent = null;

    // Removing the listeners drops the anonymous classes' hold on the activity as well.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSelectGradeClickView.setOnClickListener(null);
    tvSelectGradeClickView = null;
  }
}
