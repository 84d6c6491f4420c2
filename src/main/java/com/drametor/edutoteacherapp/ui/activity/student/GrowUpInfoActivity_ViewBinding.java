/*
 * Ties GrowUpInfoActivity's view fields to the views in its layout and routes clicks on the send
 * button to onViewClicked. The constructor looks up every required view under the given root and
 * writes it into the activity's fields. unbind then clears those fields and the click listener.
 * unbind may run only once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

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

public class GrowUpInfoActivity_ViewBinding implements Unbinder {
  private GrowUpInfoActivity target;

  private View tvSendView;

  public GrowUpInfoActivity_ViewBinding(GrowUpInfoActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpInfoActivity_ViewBinding(final GrowUpInfoActivity target, View source) {
    this.target = target;

    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvNoteCount = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tvNoteCount'", TextView.class);
    target.lvNote = Utils.findRequiredViewAsType(source, R.id.lv_note, "field 'lvNote'", RecyclerView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", LinearLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    View view;
    // The description string names both the field and the method, so a missing tv_send view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The view is kept in a separate field so unbind can still remove its listener after
    // target.tvSend has been nulled.
    tvSendView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GrowUpInfoActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.tvNoteContent = null;
    target.tvNoteCount = null;
    target.lvNote = null;
    target.llRemark = null;
    target.lvImage = null;
    target.etCommentContent = null;
    target.tvSend = null;
    target.swipe = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
