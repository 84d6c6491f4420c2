/*
 * Uses ButterKnife to bind PublishActivity's editor, photo grid, position row and publish button.
 * Clicks on the last two go to onViewClicked through debouncing listeners. unbind clears the
 * fields and both listeners, and throws if called again. The one-argument constructor looks up
 * views from the window's decor view, so the layout must already be set.
 */
package com.drametor.edutoteacherapp.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Kept so unbind can remove the position row's listener.
   */
  private View view2131231370;

  /**
   * Kept so unbind can remove the publish button's listener.
   */
  private View view2131231376;

  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.gvPostImg = Utils.findRequiredViewAsType(source, R.id.gv_post_img, "field 'gvPostImg'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", MyItemTextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131231376 = view;
    // Debouncing makes a quick double tap on publish reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOpinion = null;
    target.gvPostImg = null;
    target.tvPosition = null;
    target.tvPublish = null;

    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
