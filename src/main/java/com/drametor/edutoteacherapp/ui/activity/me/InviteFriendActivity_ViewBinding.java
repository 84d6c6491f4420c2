/*
 * Connects InviteFriendActivity to its layout. It finds the back icon, invite code, invite count
 * and invite button by id, stores them in the activity's fields, and routes clicks on four views
 * to onViewClicked. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. unbind clears the fields and listeners once; a second call
 * throws IllegalStateException.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener.
   */
  private View icBackView;
  private View inviteCodeView;
  private View inviteFriendView;
  /**
   * The copy button has no field on the activity, so this is its only reference.
   */
  private View copyView;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode' and method 'onViewClicked'");
    target.tvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count is only displayed, so it is bound without a click listener.
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; onViewClicked handles it together with the code text.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on the references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tvInviteCode = null;
    target.tvInviteNum = null;
    target.tvInviteFriend = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
