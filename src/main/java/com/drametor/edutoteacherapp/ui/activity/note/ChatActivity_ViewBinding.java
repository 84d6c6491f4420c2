/*
 * Binds ChatActivity's views to its fields and wires the send button; unbind undoes both. The
 * constructor looks up each view in the source view, which defaults to the window's decor view,
 * and fails if a view is missing or of the wrong type. The send view is also kept in its own
 * field, so that unbind can remove its click listener. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131231403;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // Kept so that unbind can clear the listener on exactly this view.
    view2131231403 = view;
    // The debouncing listener ignores a repeat click that comes before the next frame, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.lvChat = null;
    target.swipe = null;
    target.etCommentContent = null;
    target.tvSend = null;

    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
