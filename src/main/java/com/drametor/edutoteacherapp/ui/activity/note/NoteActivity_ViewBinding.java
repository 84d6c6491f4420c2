/*
 * Binds NoteActivity's list and refresh layout to its fields. It looks them up in the given view,
 * or in the window's decor view by default, and fails if either is missing or of the wrong type.
 * unbind clears both fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the stated class,
    // and the error names the field.
    target.lvNote = Utils.findRequiredViewAsType(source, R.id.lv_note, "field 'lvNote'", RecyclerView.class);
    target.swipeNote = Utils.findRequiredViewAsType(source, R.id.swipe_note, "field 'swipeNote'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.lvNote = null;
    target.swipeNote = null;
  }
}
