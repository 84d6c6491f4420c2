/*
 * Fills ApplyStatusActivity's four view fields by finding each id under a root view and casting it
 * to the field's type, and sets them back to null in unbind. The one-argument constructor uses the
 * window decor view as the root, so it only finds the views once the activity's content view is
 * set. unbind can succeed only once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class ApplyStatusActivity_ViewBinding implements Unbinder {
  private ApplyStatusActivity target;

  @UiThread
  public ApplyStatusActivity_ViewBinding(ApplyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStatusActivity_ViewBinding(ApplyStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is not in the layout or the view has another
    // type, so a layout change shows up here rather than later as a null field.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    target.btnPostGoods = Utils.findRequiredViewAsType(source, R.id.btn_post_goods, "field 'btnPostGoods'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStatusActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatusName = null;
    target.tvStatusContent = null;
    target.btnPostGoods = null;
  }
}
