/*
 * Uses ButterKnife to connect CircleActivity to its layout. The constructor looks up each required
 * view by id and writes it into the activity's package-private fields. It also hooks the
 * like-count and send views to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and the two listeners, and calling it a second time throws. The one-argument
 * constructor searches the window's decor view, so the layout has to be set before it runs,
 * because an absent required view makes the lookup fail.
 */
package com.drametor.edutoteacherapp.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  /**
   * Kept so unbind can remove the like-count click listener.
   */
  private View view2131231337;

  /**
   * Kept so unbind can remove the send click listener.
   */
  private View view2131231403;

  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvCircleContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_content, "field 'tvCircleContent'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'onViewClicked'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view2131231337 = view;
    // DebouncingOnClickListener filters clicks that follow too closely, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.lvCommit = Utils.findRequiredViewAsType(source, R.id.lv_commit, "field 'lvCommit'", RecyclerView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A null target marks a binding that is already unbound; the field is cleared before the views
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPublishTime = null;
    target.tvCircleContent = null;
    target.gvImage = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.lvCommit = null;
    target.etCommentContent = null;
    target.tvSend = null;
    target.swipe = null;

    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
