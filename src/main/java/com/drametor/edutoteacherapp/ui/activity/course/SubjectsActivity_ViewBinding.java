/*
 * Binds SubjectsActivity's list view by id from the given root view, failing through
 * findRequiredViewAsType if it is absent. unbind nulls the field and throws if called a second
 * time.
 */
package com.drametor.edutoteacherapp.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class SubjectsActivity_ViewBinding implements Unbinder {
  private SubjectsActivity target;

  @UiThread
  public SubjectsActivity_ViewBinding(SubjectsActivity target) {
    // With no root view given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectsActivity_ViewBinding(SubjectsActivity target, View source) {
    this.target = target;

    target.lvSubject = Utils.findRequiredViewAsType(source, R.id.lv_subject, "field 'lvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubject = null;
  }
}
