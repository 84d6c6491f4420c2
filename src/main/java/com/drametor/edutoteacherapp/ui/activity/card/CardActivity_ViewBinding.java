/*
 * Finds CardActivity's list and refresh layout by id in a source view (the activity's decor view
 * by default), requires both to exist, and writes them into its fields; unbind clears those
 * fields.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCard = null;
    target.swipe = null;
  }
}
