/*
 * Connects RecordActivity's view fields to the views of its layout and routes their clicks to
 * RecordActivity.onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and assigns it to the activity. Eight of those views also get a debouncing click listener,
 * and they are kept in fields here. unbind undoes all this: it clears the activity's fields and
 * removes each stored listener, and it may run only once per binding.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.edutoteacherapp.R;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the binding as cleared.
   */
  private RecordActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvSex;

  private View viewTvBirthday;

  private View viewTvEducationBackground;

  private View viewIvIdcardPositive;

  private View viewIvIdcardBack;

  private View viewIvTeacherCertificate;

  private View viewTvAuth;

  private View viewTvGrade;

  /**
   * Searches the activity's window decor view, so the content view must already be set before this
   * binding is created.
   */
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    // Shared temporary for views that need both a field and a listener; it is reassigned for each
    // one.
    View view;
    // Required lookups throw an error that includes the given description when the id is missing
    // or the view has another type. A layout without any of these ids therefore fails at bind
    // time.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    // DebouncingOnClickListener filters clicks repeated in quick succession. doClick passes the
    // clicked view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_background, "field 'tvEducationBackground' and method 'onViewClicked'");
    target.tvEducationBackground = Utils.castView(view, R.id.tv_education_background, "field 'tvEducationBackground'", TextView.class);
    viewTvEducationBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGraduationSchool = Utils.findRequiredViewAsType(source, R.id.et_graduation_school, "field 'etGraduationSchool'", EditText.class);
    target.etInductionSchool = Utils.findRequiredViewAsType(source, R.id.et_induction_school, "field 'etInductionSchool'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_positive, "field 'ivIdcardPositive' and method 'onViewClicked'");
    target.ivIdcardPositive = Utils.castView(view, R.id.iv_idcard_positive, "field 'ivIdcardPositive'", ImageView.class);
    viewIvIdcardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'onViewClicked'");
    target.ivIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    viewIvIdcardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_teacher_certificate, "field 'ivTeacherCertificate' and method 'onViewClicked'");
    target.ivTeacherCertificate = Utils.castView(view, R.id.iv_teacher_certificate, "field 'ivTeacherCertificate'", ImageView.class);
    viewIvTeacherCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    viewTvAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeacherNum = Utils.findRequiredViewAsType(source, R.id.ll_teacher_num, "field 'llTeacherNum'", LinearLayout.class);
    // Bound as a TextView, matching the declared type of the field in RecordActivity.
    target.etTeacherNum = Utils.findRequiredViewAsType(source, R.id.et_teacher_num, "field 'etTeacherNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.llTeacherCertificate = Utils.findRequiredViewAsType(source, R.id.ll_teacher_certificate, "field 'llTeacherCertificate'", LinearLayout.class);
    // Looked up as a plain View, with no cast.
    target.lineTeacherCertificate = Utils.findRequiredView(source, R.id.line_teacher_certificate, "field 'lineTeacherCertificate'");
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity.
    this.target = null;

    // Using any of these fields after unbind throws NullPointerException.
    target.etRealName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvEducationBackground = null;
    target.etGraduationSchool = null;
    target.etInductionSchool = null;
    target.etPhone = null;
    target.ivIdcardPositive = null;
    target.ivIdcardBack = null;
    target.ivTeacherCertificate = null;
    target.tvAuth = null;
    target.llTeacherNum = null;
    target.etTeacherNum = null;
    target.tvGrade = null;
    target.etClassName = null;
    target.llShow = null;
    target.llTeacherCertificate = null;
    target.lineTeacherCertificate = null;

    // Each stored view is dereferenced here, so all of them must have been set by the constructor.
    // Each listener is removed before its reference is dropped.
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvEducationBackground.setOnClickListener(null);
    viewTvEducationBackground = null;
    viewIvIdcardPositive.setOnClickListener(null);
    viewIvIdcardPositive = null;
    viewIvIdcardBack.setOnClickListener(null);
    viewIvIdcardBack = null;
    viewIvTeacherCertificate.setOnClickListener(null);
    viewIvTeacherCertificate = null;
    viewTvAuth.setOnClickListener(null);
    viewTvAuth = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
  }
}
