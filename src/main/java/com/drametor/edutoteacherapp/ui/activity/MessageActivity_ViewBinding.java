/*
 * Binds MessageActivity's list and refresh layout to its fields, and sets them back to null on
 * unbind.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
    target.swipeMessage = Utils.findRequiredViewAsType(source, R.id.swipe_message, "field 'swipeMessage'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.swipeMessage = null;
  }
}
