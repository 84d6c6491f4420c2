/*
 * Shows one student's temperature record read from the launching intent. initView fills the time
 * and temperature, then handles two yes/no sections the same way: a flag equal to 1 checks the
 * "yes" button and shows that section's description, and any other value hides it. The views are
 * bound in onCreate; initData does nothing.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.HeatChildBean;
import com.drametor.edutoteacherapp.utils.TimeUtils;

public class HeatInfoActivity extends BaseActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.rb_abno_no)
    RadioButton rbAbnoNo;
    @BindView(R.id.rb_abno_yes)
    RadioButton rbAbnoYes;
    @BindView(R.id.rg_sbno)
    RadioGroup rgSbno;
    @BindView(R.id.tv_body_content)
    TextView tvBodyContent;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rg_out)
    RadioGroup rgOut;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The launching intent must carry this record under "extra", since initView reads its fields
     * directly.
     */
    HeatChildBean bean;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout that getLayout names.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_heat_info;
    }


    @Override
    public void initView() {
        bean = getIntent().getParcelableExtra("extra");
        setTitle(bean.getStudent().getStudentName());
        tvTime.setText(TimeUtils.getYYMMDDHHMM(bean.getStudentTemperature().getCreateTime()));
        // Appends the Celsius sign to the value, e.g. 36.5 shows as "36.5℃".
        tvTemperature.setText(String.format("%s℃", bean.getStudentTemperature().getTemperature()));
        // Only rbAbnoYes is set from the flag; any value other than 1 leaves it unchecked, and
        // rbAbnoNo is not touched here.
        rbAbnoYes.setChecked(bean.getStudentTemperature().getIsYc() == 1);
        if( bean.getStudentTemperature().getIsYc()==1){
            tvBodyContent.setVisibility(View.VISIBLE);
            tvBodyContent.setText(bean.getStudentTemperature().getYcDesc());
        }else{
            tvBodyContent.setVisibility(View.GONE);
        }
        // Same rule for the second pair: flag 1 checks rbYes and shows tvContent with its
        // description, anything else hides tvContent.
        rbYes.setChecked(bean.getStudentTemperature().getIsWc() == 1);
        if(bean.getStudentTemperature().getIsWc()==1){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getStudentTemperature().getWcDesc());
        }else{
            tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

}
