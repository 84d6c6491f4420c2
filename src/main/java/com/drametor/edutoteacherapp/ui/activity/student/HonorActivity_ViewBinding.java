/*
 * Binds HonorActivity's single RecyclerView field by id and clears it on unbind, which throws if
 * called a second time.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class HonorActivity_ViewBinding implements Unbinder {
  private HonorActivity target;

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target) {
    // Searches the whole window content for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target, View source) {
    this.target = target;

    target.lvHonor = Utils.findRequiredViewAsType(source, R.id.lv_honor, "field 'lvHonor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHonor = null;
  }
}
