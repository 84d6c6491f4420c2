/*
 * Wires CreateGradeActivity's views into its fields and sends taps on the close icon and on the
 * create button to onViewClicked. Both listeners are DebouncingOnClickListener instances, which
 * hold back repeated taps that come in quick succession. The two clickable views are also stored
 * in their own fields, so unbind can remove their listeners after it nulls the activity's fields.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class CreateGradeActivity_ViewBinding implements Unbinder {
    private CreateGradeActivity target;

    private View ivCloseView;
    private View tvCreateView;

    public CreateGradeActivity_ViewBinding(CreateGradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateGradeActivity_ViewBinding(final CreateGradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout. The found view is cast for
        // the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        tvCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateGradeActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etClassName = null;
        target.tvCreate = null;
        target.llDialog = null;

        // Clearing the listeners stops these views from holding the anonymous listeners that
        // reference the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
    }
}
