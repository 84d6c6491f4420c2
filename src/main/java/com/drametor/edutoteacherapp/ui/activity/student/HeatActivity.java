/*
 * Shows one day's temperature reports for the class passed in the intent, with counts of reported
 * students and students with no report, and exports them to a spreadsheet. initView prepares an
 * xls file in the cache directory through ExcelUtil. On the first tap of tv_down,
 * writeObjListToExcel appends the loaded records to that file and hands it to OssUtils for upload.
 * The UploadEvent that follows stores the download link and opens DownFragment. Later taps open
 * the link directly until another date is picked.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.HeatChildBean;
import com.drametor.edutoteacherapp.bean.HeatChildResponse;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.HeatChildAdapter;
import com.drametor.edutoteacherapp.ui.fragment.dialog.DownFragment;
import com.drametor.edutoteacherapp.utils.ExcelUtil;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.greenrobot.eventbus.Subscribe;

public class HeatActivity extends BaseActivity {

    /**
     * Selected day as text. It drives the label, the start and end of the query, and the sheet
     * title.
     */
    String yymmddStr = TimeUtils.getYYMMDDStr(System.currentTimeMillis());
    /**
     * Column headers: name, temperature, physical abnormality and whether the student went out.
     */
    List<String> head = Arrays.asList("姓名", "体温", "身体异常", "是否外出");
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_except_num)
    TextView tvExceptNum;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.lv_heat)
    RecyclerView lvHeat;
    HeatChildAdapter adapter;
    String excelPath;
    /**
     * Copy of the last loaded records; export reads from here, not from the adapter.
     */
    List<HeatChildBean> list = new ArrayList<>();
    /**
     * Stays empty until an UploadEvent arrives, and is emptied again when another date is picked.
     * An empty value makes tv_down export and upload first instead of showing the link.
     */
    public String excelUrl="";
    @Override
    protected int getLayout() {
        return R.layout.activity_heat;
    }

    Grade grade;

    @Override
    public void initView() {
        hideTitle();
        useEvent();
        UIUtils.initBar(this, viewTop);
        grade = getIntent().getParcelableExtra("extra");
        // One fixed file path is reused for every date, so each export writes over the last one.
        excelPath = new File(getCacheDir(), "学生体温.xls").getAbsolutePath();
        ExcelUtil.initExcel(excelPath, yymmddStr + "_" + grade.getaClass().getClassName() + "学生体温统计", head);
        tvTime.setText(yymmddStr);
        RefreshUtils.initList(lvHeat);
        adapter = new HeatChildAdapter();
        lvHeat.setAdapter(adapter);


    }

    @Override
    public void initData() {
        // The query covers the whole selected day, from 00:00:00 to 23:59:59, for the class id
        // sent as a string.
        callBack(HttpCent.getTemperatureForTeacher(yymmddStr + " 00:00:00", yymmddStr + " 23:59:59", "" + grade.getClassId()), true,false, 1001);
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                HeatChildResponse response = JSONObject.parseObject(result.toString(), HeatChildResponse.class);
                // Reported count over class size, for example 28/30.
                tvAllNum.setText(response.getUpTemperatureNum() + "/" + response.getAllStudentNum());
                tvExceptNum.setText(response.getNoStCount() + "");
                list.clear();
                list.addAll(response.getList());
                adapter.setNewData(response.getList());
                break;
        }
    }

    /**
     * Lets the user pick any day from 2000-01-01 up to today, starting on today. One is added to
     * the month because Calendar months start at 0.
     */
    public void onYearMonthDayPicker() {
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH) + 1;
        int dayNow = calendar.get(Calendar.DATE);
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(yearNow, monthNow, dayNow);
        picker.setSelectedItem(yearNow, monthNow, dayNow);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // The picked date is built without zero padding, so a single-digit month or day stays
            // one digit in the label and the query.
            yymmddStr = year + "-" + month + "-" + day;
            tvTime.setText(yymmddStr);
            // A picked date replaces yymmddStr and reloads that day's records; its export starts
            // anew, on a fresh sheet titled with that date and without the earlier day's link.
            excelUrl = "";
            ExcelUtil.initExcel(excelPath, yymmddStr + "_" + grade.getaClass().getClassName() + "学生体温统计", head);
            initData();
        });
        // Keeps the picker title showing the date as it is while the wheels turn.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month
                        + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_down,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                onYearMonthDayPicker();
                break;
            case R.id.tv_down:
                // With no link yet, the tap exports and uploads; the dialog then appears from
                // onEvent once the upload reports back.
                if (TextUtils.isEmpty(excelUrl)){
                    writeObjListToExcel(list, excelPath);
                }else {
                    DownFragment downFragment = new DownFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra",excelUrl );
                    downFragment.setArguments(bundle);
                    downFragment.show(getSupportFragmentManager(), "");
                }

                break;

        }
    }

    /**
     * Appends one row per record to the first sheet of the prepared file and then starts the
     * upload. A null or empty list does nothing, with no message. Any exception is only printed,
     * so no success toast is shown and no upload starts.
     */
    public void writeObjListToExcel(List<HeatChildBean> objList, String fileName) {
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writebook = null;
            InputStream in = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding("UTF-8");
                in = new FileInputStream(new File(fileName));
                // jxl cannot edit a file in place, so the existing file is read as a template and
                // copied into a writable workbook at the same path.
                Workbook workbook = Workbook.getWorkbook(in);
                writebook = Workbook.createWorkbook(new File(fileName), workbook);
                WritableSheet sheet = writebook.getSheet(0);
                for (int j = 0; j < objList.size(); j++) {
                    HeatChildBean heatChildBean = objList.get(j);
                    List<String> list = new ArrayList<>();
                    list.add(heatChildBean.getStudent().getStudentName());
                    // A student with no temperature record keeps the name cell plus three blank
                    // cells.
                    if (heatChildBean.getStudentTemperature() == null) {
                        list.add("");
                        list.add("");
                        list.add("");
                    } else {
                        list.add(String.format("%s℃", heatChildBean.getStudentTemperature().getTemperature()));
                        // A flag of 1 shows the description; any other value shows "无" (none). The
                        // same holds for going out.
                        list.add(heatChildBean.getStudentTemperature().getIsYc() == 1 ? heatChildBean.getStudentTemperature().getYcDesc() : "无");
                        list.add(heatChildBean.getStudentTemperature().getIsWc() == 1 ? heatChildBean.getStudentTemperature().getWcDesc() : "无");

                    }


                    for (int i = 0; i < list.size(); i++) {

                        // Row j + 1 is used because row 0 of the sheet prepared by initExcel is
                        // left alone.
                        Label label = new Label(i, j + 1, list.get(i),
                                ExcelUtil.arial12format);


                        sheet.addCell(label);
                        // Column width follows the text length: 4 characters or fewer get length +
                        // 8, longer ones get length + 5. Example: "36.5℃" is 5 characters, so the
                        // width is 10, while "无" gets 9. Each row sets the width again, so the
                        // last row's cell decides it.
                        if (list.get(i).length() <= 4) {
                            sheet.setColumnView(i, list.get(i).length() + 8); // 根据长度设置列宽
                        } else {
                            sheet.setColumnView(i, list.get(i).length() + 5);
                        }
                    }
                    sheet.setRowView(j + 1, 350); // 设置行高
                }

                // Rows are only saved by write(); close() in the finally block comes after.
                writebook.write();

                MyToast.show("导出Excel成功");
                // The upload result arrives later as an UploadEvent, which sets excelUrl.
                OssUtils.uploadExcel(this, excelPath);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The workbook is closed before the input stream it was copied from, and a failure
                // in either close is only printed.
                if (writebook != null) {
                    try {
                        writebook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // The link is the EXCEL_URL base plus the uploaded key. It is kept so later taps on
        // tv_down reopen it without exporting again.
        excelUrl=AppConstants.EXCEL_URL+event.getKey();

        DownFragment downFragment = new DownFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra",excelUrl );
        downFragment.setArguments(bundle);
        downFragment.show(getSupportFragmentManager(), "");


    }

}
