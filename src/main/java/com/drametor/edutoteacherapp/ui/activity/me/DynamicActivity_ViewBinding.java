/*
 * Connects DynamicActivity to its layout by finding the list and refresh views by id and storing
 * them in the activity's fields; it sets no listeners. unbind clears both fields once and throws
 * IllegalStateException if called again.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", RecyclerView.class);
    target.swipeDynamic = Utils.findRequiredViewAsType(source, R.id.swipe_dynamic, "field 'swipeDynamic'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDynamic = null;
    target.swipeDynamic = null;
  }
}
