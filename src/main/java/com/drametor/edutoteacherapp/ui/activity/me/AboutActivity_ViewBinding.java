/*
 * Connects AboutActivity to its layout. It finds the logo, version, teamwork and agreement views
 * by id, stores them in the activity's fields, and routes clicks on four views to onViewClicked.
 * The one-argument constructor binds against the window's decor view, so it must run after the
 * content view is set. unbind undoes all of this once: it clears the activity fields, removes the
 * click listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AboutActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener later.
   */
  private View tvVersionView;
  private View tvTeamworkView;
  private View tvAgreementView;
  /**
   * The evaluate row has no field on the activity, so this is its only reference.
   */
  private View tvEvaluteView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text appears in that message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    tvVersionView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap sends one version check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teamwork, "field 'tvTeamwork' and method 'onViewClicked'");
    target.tvTeamwork = Utils.castView(view, R.id.tv_teamwork, "field 'tvTeamwork'", TextView.class);
    tvTeamworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_evalute, "method 'onViewClicked'");
    tvEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on the references already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvVersion = null;
    target.tvTeamwork = null;
    target.tvAgreement = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    tvTeamworkView.setOnClickListener(null);
    tvTeamworkView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvEvaluteView.setOnClickListener(null);
    tvEvaluteView = null;
  }
}
