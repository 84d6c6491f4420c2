/*
 * Binds the eleven views of the notice detail screen to MessageInfoActivity's fields and sets them
 * back to null on unbind. Every lookup runs against the same source view, and unbind may be called
 * only once.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MessageInfoActivity target;

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing from the
    // layout or its view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time, not later when the view is used.
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.ivMsgHead = Utils.findRequiredViewAsType(source, R.id.iv_msg_head, "field 'ivMsgHead'", ImageView.class);
    target.tvMsgPublish = Utils.findRequiredViewAsType(source, R.id.tv_msg_publish, "field 'tvMsgPublish'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.lvPatriarch = Utils.findRequiredViewAsType(source, R.id.lv_patriarch, "field 'lvPatriarch'", RecyclerView.class);
    target.tvAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_agree_number, "field 'tvAgreeNumber'", TextView.class);
    target.tvAgreeLine = Utils.findRequiredViewAsType(source, R.id.tv_agree_line, "field 'tvAgreeLine'", TextView.class);
    target.tvRefuedNumber = Utils.findRequiredViewAsType(source, R.id.tv_refued_number, "field 'tvRefuedNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInfoActivity target = this.target;
    // Clearing target before the fields are nulled makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.ivMsgHead = null;
    target.tvMsgPublish = null;
    target.lvImage = null;
    target.tvMsgContent = null;
    target.tvPublishTime = null;
    target.lvPatriarch = null;
    target.tvAgreeNumber = null;
    target.tvAgreeLine = null;
    target.tvRefuedNumber = null;
    target.tvAllNumber = null;
  }
}
