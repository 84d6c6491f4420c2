/*
 * Binds RemarkLogActivity's list and its refresh layout by id and clears both fields on unbind,
 * which throws if called twice.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class RemarkLogActivity_ViewBinding implements Unbinder {
  private RemarkLogActivity target;

  @UiThread
  public RemarkLogActivity_ViewBinding(RemarkLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkLogActivity_ViewBinding(RemarkLogActivity target, View source) {
    this.target = target;

    target.lvRemark = Utils.findRequiredViewAsType(source, R.id.lv_remark, "field 'lvRemark'", RecyclerView.class);
    // The layout must hold a MySmartRefreshLayout under this id; any other view type makes the
    // lookup throw.
    target.swipeRemark = Utils.findRequiredViewAsType(source, R.id.swipe_remark, "field 'swipeRemark'", MySmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRemark = null;
    target.swipeRemark = null;
  }
}
