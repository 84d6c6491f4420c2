/*
 * Binds MsgActivity's list and refresh layout, which use the same layout ids as MessageActivity,
 * and clears them on unbind.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // The decor view is the lookup root, so the views can be found only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
    target.swipeMessage = Utils.findRequiredViewAsType(source, R.id.swipe_message, "field 'swipeMessage'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // The first unbind sets target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.swipeMessage = null;
  }
}
