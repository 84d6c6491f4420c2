/*
 * Binds MeFragment's six view fields to its layout and makes card_me call MeFragment.onViewClicked
 * when tapped. unbind clears the fields and that listener.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private MeFragment target;

    /**
     * The only clickable view. It is kept so unbind can remove its listener after target.cardView
     * has been cleared.
     */
    private View viewCardMe;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // view is needed only for card_me, the one view that gets both a field and a listener.
        View view;
        target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
        target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tvSignin'", TextView.class);
        target.lvMe = Utils.findRequiredViewAsType(source, R.id.lv_me, "field 'lvMe'", RecyclerView.class);
        // This lookup of card_me is required: a missing view fails here with the quoted
        // description. castView then checks that it is a CardView, stored in the field named
        // cardView.
        view = Utils.findRequiredView(source, R.id.card_me, "field 'cardView' and method 'onViewClicked'");
        target.cardView = Utils.castView(view, R.id.card_me, "field 'cardView'", CardView.class);
        viewCardMe = view;
        // onViewClicked takes no arguments, so the tapped view is dropped. The debouncing
        // collapses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMe = null;
        target.ivTeacherHead = null;
        target.tvTeacherName = null;
        target.tvSignin = null;
        target.lvMe = null;
        target.cardView = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        viewCardMe.setOnClickListener(null);
        viewCardMe = null;
    }
}
