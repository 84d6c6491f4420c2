/*
 * Butter Knife binding for VerifyActivity. It fills the code field, the code label and the delete
 * button. Clicks on the delete button are sent to the activity's no-argument onViewClicked. unbind
 * nulls the fields, detaches the stored click view's listener, and throws if called a second time.
 */
package com.drametor.edutoteacherapp.ui.activity.me.logout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View btnLogoutClickView;

  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    // Only this view gets a listener; etCode and tvCode are bound as fields only.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, matching the activity's no-argument method.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;
    target.btnLogout = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    btnLogoutClickView.setOnClickListener(null);
    btnLogoutClickView = null;
  }
}
