/*
 * Binds HomeFragment's nine view fields to views in its layout and sends taps on four of them to
 * HomeFragment.onViewClicked: the avatar, the teacher name, the school name and the message icon.
 * Those four views are also kept in this object's own fields, so unbind can detach their listeners
 * after the fragment's references are cleared. The constructor must run on the UI thread after the
 * layout is inflated. unbind can succeed only once.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value means the bindings are already
     * cleared.
     */
    private HomeFragment target;

    /**
     * These keep the clickable views reachable after unbind sets the target's fields to null, so
     * their listeners can still be removed.
     */
    private View viewIvTeacherHeader;
    private View viewTvTeacherName;
    private View viewTvSchoolName;
    private View viewIvMessage;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view: found, cast to the field's type, remembered
        // here, then given a debounced listener.
        View view;
        // This lookup is required. A layout without iv_teacher_header fails here with the quoted
        // field and method named, rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_teacher_header, "field 'ivTeacherHeader' and method 'onViewClicked'");
        target.ivTeacherHeader = Utils.castView(view, R.id.iv_teacher_header, "field 'ivTeacherHeader'", ImageView.class);
        viewIvTeacherHeader = view;
        // Each listener passes the tapped view along, so onViewClicked can tell the four sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName' and method 'onViewClicked'");
        target.tvTeacherName = Utils.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        viewTvTeacherName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName' and method 'onViewClicked'");
        target.tvSchoolName = Utils.castView(view, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        viewTvSchoolName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        viewIvMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handling are looked up and type-checked in one step.
        target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", RecyclerView.class);
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw rather than run on fields
        // that are already null.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTeacherHeader = null;
        target.tvTeacherName = null;
        target.tvSchoolName = null;
        target.ivMessage = null;
        target.llTeacher = null;
        target.banner = null;
        target.lvHome = null;
        target.tvMsgCount = null;
        target.cardView = null;

        // Removing the listeners drops the references to the fragment that the anonymous listener
        // classes captured.
        viewIvTeacherHeader.setOnClickListener(null);
        viewIvTeacherHeader = null;
        viewTvTeacherName.setOnClickListener(null);
        viewTvTeacherName = null;
        viewTvSchoolName.setOnClickListener(null);
        viewTvSchoolName = null;
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
    }
}
