/*
 * Looks up VoteInfoActivity's three text views and two lists in its view tree and stores them in
 * its fields. unbind sets those fields back to null. No view gets a listener, so there is nothing
 * else to release.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class VoteInfoActivity_ViewBinding implements Unbinder {
  private VoteInfoActivity target;

  @UiThread
  public VoteInfoActivity_ViewBinding(VoteInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteInfoActivity_ViewBinding(VoteInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, and names the field in the
    // message.
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lvSelect = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'lvSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteInfoActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.lvImage = null;
    target.tvMsgContent = null;
    target.tvEndTime = null;
    target.lvSelect = null;
  }
}
