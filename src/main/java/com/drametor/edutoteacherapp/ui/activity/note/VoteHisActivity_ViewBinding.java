/*
 * Fills VoteHisActivity's list and refresh-layout fields from its view tree, and clears them again
 * in unbind. Neither view gets a listener here, so unbind has nothing to detach.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class VoteHisActivity_ViewBinding implements Unbinder {
  private VoteHisActivity target;

  @UiThread
  public VoteHisActivity_ViewBinding(VoteHisActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteHisActivity_ViewBinding(VoteHisActivity target, View source) {
    this.target = target;

    target.lvVote = Utils.findRequiredViewAsType(source, R.id.lv_vote, "field 'lvVote'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteHisActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVote = null;
    target.swipe = null;
  }
}
