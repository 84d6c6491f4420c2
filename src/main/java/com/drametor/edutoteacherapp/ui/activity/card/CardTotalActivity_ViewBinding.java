/*
 * Finds CardTotalActivity's eight views by id in a source view (the decor view by default),
 * requires each one, and casts it into its field. Six of them get a click listener that passes the
 * clicked view to onViewClicked: iv_up, iv_next and the four counters. onViewClicked then switches
 * on the view id. Those six views are also kept in fields here, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class CardTotalActivity_ViewBinding implements Unbinder {
  private CardTotalActivity target;

  /**
   * References kept only so unbind can remove the listeners after the activity's own fields are
   * nulled.
   */
  private View ivUpView;
  private View ivNextView;
  private View tvYidakaView;
  private View tvQuekaView;
  private View tvBukaView;
  private View tvWeidakaView;

  public CardTotalActivity_ViewBinding(CardTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener captures it.
   */
  public CardTotalActivity_ViewBinding(final CardTotalActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same view can then get the listener. The message
    // names both the field and the method in case the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    ivUpView = view;
    // ButterKnife's debouncing listener passes one click through and drops further clicks that
    // come right after it. doClick forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTime gets no listener and isn't kept here, so unbind only nulls the activity's field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTotal is text only and, like tvTime, needs no listener.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yidaka, "field 'tvYidaka' and method 'onViewClicked'");
    target.tvYidaka = Utils.castView(view, R.id.tv_yidaka, "field 'tvYidaka'", MyItemTextView.class);
    tvYidakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queka, "field 'tvQueka' and method 'onViewClicked'");
    target.tvQueka = Utils.castView(view, R.id.tv_queka, "field 'tvQueka'", MyItemTextView.class);
    tvQuekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buka, "field 'tvBuka' and method 'onViewClicked'");
    target.tvBuka = Utils.castView(view, R.id.tv_buka, "field 'tvBuka'", MyItemTextView.class);
    tvBukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weidaka, "field 'tvWeidaka' and method 'onViewClicked'");
    target.tvWeidaka = Utils.castView(view, R.id.tv_weidaka, "field 'tvWeidaka'", MyItemTextView.class);
    tvWeidakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardTotalActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.tvTime = null;
    target.ivNext = null;
    target.tvTotal = null;
    target.tvYidaka = null;
    target.tvQueka = null;
    target.tvBuka = null;
    target.tvWeidaka = null;

    // With the listeners removed, the views can no longer call onViewClicked on an activity whose
    // fields are already null.
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvYidakaView.setOnClickListener(null);
    tvYidakaView = null;
    tvQuekaView.setOnClickListener(null);
    tvQuekaView = null;
    tvBukaView.setOnClickListener(null);
    tvBukaView = null;
    tvWeidakaView.setOnClickListener(null);
    tvWeidakaView = null;
  }
}
