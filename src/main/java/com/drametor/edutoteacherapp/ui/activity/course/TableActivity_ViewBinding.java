/*
 * Binds a TableActivity's views to its fields with ButterKnife's Utils lookups and sends clicks on
 * six views, three add buttons and three delete icons, to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is in place, because each required
 * lookup throws when its id is missing from the hierarchy. unbind reverses every field assignment
 * and removes each listener, and it may run only once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class TableActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private TableActivity target;

  /**
   * Each View field below keeps one clickable view so that unbind can later detach its listener.
   */
  private View view7f0a0243;

  private View view7f0a024b;

  private View view7f0a0256;

  private View view7f0a00b2;

  private View view7f0a00b5;

  private View view7f0a00c0;

  /**
   * Searches the window's decor view, so any view in the activity's content hierarchy can be
   * found.
   */
  public TableActivity_ViewBinding(TableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TableActivity_ViewBinding(final TableActivity target, View source) {
    this.target = target;

    View view;
    target.llAm = Utils.findRequiredViewAsType(source, R.id.ll_am, "field 'llAm'", LinearLayout.class);
    // The view is looked up once as a plain View so that one object is cast into the field and
    // also kept for listener removal; the ivAdd fields are cast to TextView.
    view = Utils.findRequiredView(source, R.id.iv_add_am, "field 'ivAddAm' and method 'onViewClicked'");
    target.ivAddAm = Utils.castView(view, R.id.iv_add_am, "field 'ivAddAm'", TextView.class);
    view7f0a0243 = view;
    // Every click handler here calls the same onViewClicked, so the activity must tell the source
    // apart by the view it is given; the debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pm, "field 'ivAddPm' and method 'onViewClicked'");
    target.ivAddPm = Utils.castView(view, R.id.iv_add_pm, "field 'ivAddPm'", TextView.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNight = Utils.findRequiredViewAsType(source, R.id.ll_night, "field 'llNight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_night, "field 'ivAddNight' and method 'onViewClicked'");
    target.ivAddNight = Utils.castView(view, R.id.iv_add_night, "field 'ivAddNight'", TextView.class);
    view7f0a0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete views are cast to ImageView, unlike the add views above.
    view = Utils.findRequiredView(source, R.id.ic_del_am, "field 'icDelAm' and method 'onViewClicked'");
    target.icDelAm = Utils.castView(view, R.id.ic_del_am, "field 'icDelAm'", ImageView.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_del_pm, "field 'icDelPm' and method 'onViewClicked'");
    target.icDelPm = Utils.castView(view, R.id.ic_del_pm, "field 'icDelPm'", ImageView.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_del_night, "field 'icDelNight' and method 'onViewClicked'");
    target.icDelNight = Utils.castView(view, R.id.ic_del_night, "field 'icDelNight'", ImageView.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note field gets no listener, so no View field is kept for it.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
  }

  @Override
  public void unbind() {
    TableActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any code still using them fails with a
    // NullPointerException.
    target.llAm = null;
    target.ivAddAm = null;
    target.llPm = null;
    target.ivAddPm = null;
    target.llNight = null;
    target.ivAddNight = null;
    target.icDelAm = null;
    target.icDelPm = null;
    target.icDelNight = null;
    target.etNote = null;

    // Clearing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
