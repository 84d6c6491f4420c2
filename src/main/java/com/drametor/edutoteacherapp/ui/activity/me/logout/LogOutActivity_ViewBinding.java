/*
 * Butter Knife binding for LogOutActivity. It fills btnNext, cbCheck and tvLogout, and wires the
 * button and the agreement link to the activity's onViewClicked(View), which tells them apart by
 * id. The checkbox only gets a field, since its state is read when the button is pressed. The two
 * clicked views are stored so that unbind can remove their listeners, and unbind throws on a
 * second call.
 */
package com.drametor.edutoteacherapp.ui.activity.me.logout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  private View btnNextClickView;

  private View tvLogoutClickView;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set.
   */
  public LogOutActivity_ViewBinding(LogOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and only appears in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound after the button's listener is set; this is harmless because clicks only arrive once
    // construction has finished.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.btnNext = null;
    target.cbCheck = null;
    target.tvLogout = null;

    // Detaching listeners stops the anonymous classes from keeping the activity alive.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvLogoutClickView.setOnClickListener(null);
    tvLogoutClickView = null;
  }
}
