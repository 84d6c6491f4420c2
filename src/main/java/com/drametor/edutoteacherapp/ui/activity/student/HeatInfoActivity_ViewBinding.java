/*
 * Binds the ten view fields of HeatInfoActivity by id in the constructor and nulls them again in
 * unbind. No listeners are attached, so unbind has only fields to clear. The one-argument
 * constructor searches the activity's decor view, and both constructors are meant for the UI
 * thread.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class HeatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding was already released.
   */
  private HeatInfoActivity target;

  @UiThread
  public HeatInfoActivity_ViewBinding(HeatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatInfoActivity_ViewBinding(HeatInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field from the quoted text, so the layout must contain all ten views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.rbAbnoNo = Utils.findRequiredViewAsType(source, R.id.rb_abno_no, "field 'rbAbnoNo'", RadioButton.class);
    target.rbAbnoYes = Utils.findRequiredViewAsType(source, R.id.rb_abno_yes, "field 'rbAbnoYes'", RadioButton.class);
    target.rgSbno = Utils.findRequiredViewAsType(source, R.id.rg_sbno, "field 'rgSbno'", RadioGroup.class);
    target.tvBodyContent = Utils.findRequiredViewAsType(source, R.id.tv_body_content, "field 'tvBodyContent'", TextView.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rgOut = Utils.findRequiredViewAsType(source, R.id.rg_out, "field 'rgOut'", RadioGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatInfoActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so the activity must not use them after
    // unbind.
    target.tvTime = null;
    target.tvTemperature = null;
    target.rbAbnoNo = null;
    target.rbAbnoYes = null;
    target.rgSbno = null;
    target.tvBodyContent = null;
    target.rbNo = null;
    target.rbYes = null;
    target.rgOut = null;
    target.tvContent = null;
  }
}
