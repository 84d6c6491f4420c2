/*
 * Binds IdentityActivity's two option rows, its next button and the two option images. Clicks on
 * the rows and the button all go to the one onViewClicked method, which switches on the view id.
 * The images are bound as fields only and get no listener. unbind nulls every field and detaches
 * the three listeners, and it throws if it is called twice.
 */
package com.drametor.edutoteacherapp.ui.activity.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0a01cb;

  private View view7f0a01d2;

  private View view7f0a0583;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // The whole row is the click target, not its image, so a tap anywhere in the row selects the
    // option.
    view = Utils.findRequiredView(source, R.id.ll_teacher_ner, "field 'llTeacherNer' and method 'onViewClicked'");
    target.llTeacherNer = Utils.castView(view, R.id.ll_teacher_ner, "field 'llTeacherNer'", LinearLayout.class);
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher_out, "field 'llTeacherOut' and method 'onViewClicked'");
    target.llTeacherOut = Utils.castView(view, R.id.ll_teacher_out, "field 'llTeacherOut'", LinearLayout.class);
    view7f0a01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0a0583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The images get no listeners, so taps on them count only when they fall inside the clickable
    // rows.
    target.ivTeacherNer = Utils.findRequiredViewAsType(source, R.id.iv_teacher_ner, "field 'ivTeacherNer'", ImageView.class);
    target.ivTeacherOut = Utils.findRequiredViewAsType(source, R.id.iv_teacher_out, "field 'ivTeacherOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // A second call throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTeacherNer = null;
    target.llTeacherOut = null;
    target.tvNext = null;
    target.ivTeacherNer = null;
    target.ivTeacherOut = null;

    // Removing the listeners lets go of the anonymous handlers that reference the activity.
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
    view7f0a0583.setOnClickListener(null);
    view7f0a0583 = null;
  }
}
