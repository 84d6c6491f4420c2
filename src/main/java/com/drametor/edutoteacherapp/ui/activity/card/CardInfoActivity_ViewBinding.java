/*
 * Finds CardInfoActivity's list by id in a source view (the decor view by default) and requires it
 * to exist; unbind nulls the field again.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
    this.target = target;

    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardInfoActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCard = null;
  }
}
