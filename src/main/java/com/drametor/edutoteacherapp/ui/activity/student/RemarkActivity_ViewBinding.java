/*
 * Binds RemarkActivity's six view fields by id and wires the commit text view to the activity's
 * onClick through a debouncing listener. unbind clears the fields and detaches that listener, and
 * may run only once. Only the commit view gets a listener here.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been cleared.
   */
  private View tvCommitRemarkListenedView;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
    // One lookup supplies both the field and the listener target; a missing id throws with the
    // quoted text.
    view = Utils.findRequiredView(source, R.id.tv_commit_remark, "field 'tvCommitRemark' and method 'onClick'");
    target.tvCommitRemark = Utils.castView(view, R.id.tv_commit_remark, "field 'tvCommitRemark'", TextView.class);
    tvCommitRemarkListenedView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUsername = null;
    target.tvGrade = null;
    target.etRemarkContent = null;
    target.gvImage = null;
    target.tvCommitRemark = null;

    // Removing the listener drops the anonymous class that holds the activity.
    tvCommitRemarkListenedView.setOnClickListener(null);
    tvCommitRemarkListenedView = null;
  }
}
