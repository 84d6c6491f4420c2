/*
 * Butter Knife binding that fills a SettingActivity's seven view fields from its layout and later
 * nulls them again. The one-argument constructor uses the window's decor view as the lookup root
 * and passes it to the two-argument constructor, which does the actual lookups. Each lookup throws
 * if the id is missing or the view has the wrong type. No click listeners are attached here, so
 * unbind only has fields to clear, and it may run once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The string argument is only used in the exception message when the view is missing or
    // mis-typed.
    target.swAlert = Utils.findRequiredViewAsType(source, R.id.sw_alert, "field 'swAlert'", SwitchCompat.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", MyItemTextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target before clearing the fields turns a second unbind into an exception instead of
    // a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swAlert = null;
    target.tvCache = null;
    target.rlCache = null;
    target.tvLoginOut = null;
    target.tvResetPassword = null;
    target.tvAbout = null;
    target.tvLogout = null;
  }
}
