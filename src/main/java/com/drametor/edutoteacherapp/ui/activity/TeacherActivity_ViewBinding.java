package com.drametor.edutoteacherapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

/**
 * Binds the TeacherActivity views; the head and the gender row go to onViewClicked.
 */
public class TeacherActivity_ViewBinding implements Unbinder {
    private TeacherActivity target;

    private View ivHeadView;
    private View tvSexView;

    public TeacherActivity_ViewBinding(TeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
        this.target = target;

        View view;
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(click);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(click);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
        target.etPersonality = Utils.findRequiredViewAsType(source, R.id.et_personality, "field 'etPersonality'", EditText.class);
        target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.etNickName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.etSchoolName = null;
        target.etPersonality = null;
        target.tvClasses = null;

        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
    }
}
