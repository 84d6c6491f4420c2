/*
 * Connects a PublishVoteActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches click handlers, and unbind
 * reverses both steps. Three views (the vote-time item, the publish button and the add button) all
 * send clicks to the one onViewClicked method, which must tell them apart by the view it receives.
 * The three view fields hold those clickable views so that unbind can detach their listeners.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class PublishVoteActivity_ViewBinding implements Unbinder {
  private PublishVoteActivity target;

  private View view2131231245;

  private View view2131231376;

  private View view2131231438;

  @UiThread
  public PublishVoteActivity_ViewBinding(PublishVoteActivity target) {
    // Uses the window's decor view as the search root, so the whole activity is searched. The
    // layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVoteActivity_ViewBinding(final PublishVoteActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // One lookup serves both the field and the click binding. A missing view throws with this
    // description in the message, and castView throws if the view is not a MyItemTextView.
    view = Utils.findRequiredView(source, R.id.tv_vote_time, "field 'tvVoteTime' and method 'onViewClicked'");
    target.tvVoteTime = Utils.castView(view, R.id.tv_vote_time, "field 'tvVoteTime'", MyItemTextView.class);
    view2131231438 = view;
    // DebouncingOnClickListener folds rapid repeated taps into one call, so a double tap cannot
    // trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
    target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    // The add button is bound only for clicks, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVoteActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etRemark = null;
    target.tvVoteTime = null;
    target.tvPublish = null;
    target.gvImage = null;
    target.llVote = null;

    // Removing the listeners drops the anonymous handlers, which still hold the activity.
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
  }
}
