/*
 * Connects NoteUserActivity's back button, title, toolbar, search box and student list fields to
 * the views in a layout. Taps on the back button and the title both go to its onViewClicked, which
 * tells them apart by view id. unbind clears the fields and detaches both listeners, and may run
 * only once.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class NoteUserActivity_ViewBinding implements Unbinder {
  private NoteUserActivity target;

  /**
   * Holds the back button so unbind can remove its listener after the field is cleared.
   */
  private View view2131230931;

  /**
   * Holds the title view for the same reason as the back button.
   */
  private View view2131231427;

  public NoteUserActivity_ViewBinding(NoteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteUserActivity_ViewBinding(final NoteUserActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click listener; the lookup fails if iv_back
    // is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230931 = view;
    // Repeat taps are ignored until the listener re-enables itself, so a double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'lvUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoteUserActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topBar = null;
    target.toolbar = null;
    target.etSearch = null;
    target.lvUser = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
  }
}
