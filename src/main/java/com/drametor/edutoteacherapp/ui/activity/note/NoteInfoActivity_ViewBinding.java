/*
 * Connects NoteInfoActivity's view fields to the views in a layout and forwards taps on the send
 * button to its onViewClicked, and unbind later undoes all of it. The one-argument constructor
 * searches the activity window's decor view, so it has to run after the activity's content view is
 * set. Each lookup fails if the layout lacks the view or the view has another type.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class NoteInfoActivity_ViewBinding implements Unbinder {
  private NoteInfoActivity target;

  /**
   * Holds the send button so that unbind can detach its listener, since no activity field refers
   * to that view.
   */
  private View view2131231403;

  public NoteInfoActivity_ViewBinding(NoteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteInfoActivity_ViewBinding(final NoteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivNoteHead = Utils.findRequiredViewAsType(source, R.id.iv_note_head, "field 'ivNoteHead'", ImageView.class);
    target.tvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tvNoteName'", TextView.class);
    target.tvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'tvNoteTime'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", LinearLayout.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.lvCommit = Utils.findRequiredViewAsType(source, R.id.lv_commit, "field 'lvCommit'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvNoteLable = Utils.findRequiredViewAsType(source, R.id.tv_note_lable, "field 'tvNoteLable'", TextView.class);
    // The send button is looked up only to attach a click listener, but the lookup still fails if
    // the layout has no tv_send.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view2131231403 = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a fast double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteInfoActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoteHead = null;
    target.tvNoteName = null;
    target.tvNoteTime = null;
    target.lvImage = null;
    target.tvNoteContent = null;
    target.lvCommit = null;
    target.swipe = null;
    target.etCommentContent = null;
    target.tvNoteLable = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds it.
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
