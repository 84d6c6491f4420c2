/*
 * Fills and clears the two image fields of an AddPhotoAdapter.ViewHolder: the constructor finds
 * img_photo and img_delete in the item view, failing when either is missing or not an ImageView,
 * and unbind nulls both fields.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class AddPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPhotoAdapter.ViewHolder target;

  public AddPhotoAdapter$ViewHolder_ViewBinding(AddPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddPhotoAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgDelete = null;
  }
}
