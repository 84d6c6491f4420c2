/*
 * Fills KnowActivity's five view fields by finding each id under a root view and casting it to the
 * declared type, and nulls them all in unbind. With the one-argument constructor the root is the
 * window decor view, so binding must come after the content view is set. Each lookup throws
 * immediately if its id is absent or the view has a different type. unbind clears target before
 * the fields, so a second call throws instead of running twice.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class KnowActivity_ViewBinding implements Unbinder {
  private KnowActivity target;

  @UiThread
  public KnowActivity_ViewBinding(KnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowActivity_ViewBinding(KnowActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCreateHead = Utils.findRequiredViewAsType(source, R.id.iv_create_head, "field 'ivCreateHead'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCreateHead = null;
    target.web = null;
    target.tvCreateTime = null;
    target.tvCreateUser = null;
  }
}
