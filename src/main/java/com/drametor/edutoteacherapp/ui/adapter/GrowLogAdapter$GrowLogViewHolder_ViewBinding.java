/*
 * Wires GrowLogViewHolder's view fields to the views of one adapter_grow_log row and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates it from the holder and the
 * row view.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class GrowLogAdapter$GrowLogViewHolder_ViewBinding implements Unbinder {
  private GrowLogAdapter.GrowLogViewHolder target;

  public GrowLogAdapter$GrowLogViewHolder_ViewBinding(GrowLogAdapter.GrowLogViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GrowLogAdapter.GrowLogViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTeacherName = null;
    target.tvTeacherComment = null;
    target.tvCommentCount = null;
  }
}
