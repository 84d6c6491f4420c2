/*
 * Edits a class timetable in three sections, morning, afternoon and night, numbered 1, 2 and 3.
 * Each row is five EditTexts held in a TableBean. The stored timetable is requested with tag 1002.
 * A null result gives one blank row per section; otherwise the saved rows are rebuilt. Saving
 * turns every row into five TableItems, posts them as JSON together with the note under tag 1001,
 * and closes on success. Each bean list must stay aligned with its section layout's children,
 * since adding and removing always change both at the end.
 */
package com.drametor.edutoteacherapp.ui.activity.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.Table;
import com.drametor.edutoteacherapp.bean.TableBean;
import com.drametor.edutoteacherapp.bean.TableItem;
import com.drametor.edutoteacherapp.bean.TableResult;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class TableActivity extends BaseActivity {
    @BindView(R.id.iv_add_am)
    TextView ivAddAm;
    @BindView(R.id.ll_am)
    LinearLayout llAm;

    @BindView(R.id.iv_add_pm)
    TextView ivAddPm;
    @BindView(R.id.ll_pm)
    LinearLayout llPm;
    @BindView(R.id.iv_add_night)
    TextView ivAddNight;
    @BindView(R.id.ll_night)
    LinearLayout llNight;

    private int type = 1;
    @BindView(R.id.ic_del_am)
    ImageView icDelAm;
    @BindView(R.id.ic_del_pm)
    ImageView icDelPm;
    @BindView(R.id.ic_del_night)
    ImageView icDelNight;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * Parsed saved timetable. Index 0 holds oneArr, 1 holds twoArr and 2 holds threeArr, matching
     * the order save writes.
     */
    List<Table> table;

    /**
     * One bean per visible row. amList, pmList and nightList are parallel to the children of llAm,
     * llPm and llNight, row for row.
     */
    List<TableBean> amList = new ArrayList<>();
    List<TableBean> pmList = new ArrayList<>();
    List<TableBean> nightList = new ArrayList<>();
    /**
     * Starts at 0 and is sent unchanged as the first argument of addTable.
     */
    private int id = 0;
    private Grade grade;

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        grade = getIntent().getParcelableExtra("extra");
        setTitle("课程表");
        showRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The reply arrives in onSucess under tag 1002, and the rows are built only then.
        callBack(HttpCent.getClassTimetable(grade.getClassId()), true, false, 1002);
    }

    private void addCourse(int type) {
        // llAm is passed only to supply layout parameters. The row is attached below to the
        // section that type selects. For a type other than 1, 2 or 3, it is never attached.
        View view = getLayoutInflater().inflate(R.layout.item_table, llAm, false);
        EditText etOne = view.findViewById(R.id.et_one);
        EditText etTwo = view.findViewById(R.id.et_two);
        EditText etThree = view.findViewById(R.id.et_three);
        EditText etFour = view.findViewById(R.id.et_four);
        EditText etFive = view.findViewById(R.id.et_five);
        if (type == 1) {
            amList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llAm.addView(view);
        } else if (type == 2) {
            pmList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llPm.addView(view);
        } else if (type == 3) {
            nightList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llNight.addView(view);
        }
        showDel(type);
        showAdd(type);
    }

    /**
     * The delete icon shows only when a section has more than one row. For example, 1 row hides it
     * and 2 rows show it, so the UI never offers to empty a section.
     */
    private void showDel(int type) {
        if (type == 1) {
            if (amList.size() > 1) {
                icDelAm.setVisibility(View.VISIBLE);
            } else {
                icDelAm.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (pmList.size() > 1) {
                icDelPm.setVisibility(View.VISIBLE);
            } else {
                icDelPm.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            if (nightList.size() > 1) {
                icDelNight.setVisibility(View.VISIBLE);
            } else {
                icDelNight.setVisibility(View.GONE);
            }
        }
    }

    private void showAdd(int type) {
    }

    private void removeCourse(int type) {
        if (type == 1) {
            // The same guard keeps at least one row. The last bean and the last child view are
            // removed together, which keeps the two aligned.
            if (amList.size() > 1) {
                amList.remove(amList.size() - 1);
                llAm.removeViewAt(llAm.getChildCount() - 1);
            }
        } else if (type == 2) {
            if (pmList.size() > 1) {
                pmList.remove(pmList.size() - 1);
                llPm.removeViewAt(llPm.getChildCount() - 1);
            }
        } else if (type == 3) {
            if (nightList.size() > 1) {
                nightList.remove(nightList.size() - 1);
                llNight.removeViewAt(llNight.getChildCount() - 1);
            }
        }
        showDel(type);
        showAdd(type);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_add_am, R.id.iv_add_pm, R.id.iv_add_night, R.id.ic_del_am, R.id.ic_del_night, R.id.ic_del_pm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_del_am:
                removeCourse(1);
                break;
            case R.id.ic_del_pm:
                removeCourse(2);
                break;
            case R.id.ic_del_night:
                removeCourse(3);
                break;
            case R.id.iv_add_am:
                addCourse(1);
                break;
            case R.id.iv_add_pm:
                addCourse(2);
                break;
            case R.id.iv_add_night:
                addCourse(3);
                break;

        }
    }

    private void save() {
        // Produces [{"oneArr":rows},{"twoArr":rows},{"threeArr":rows}]. Each section is a separate
        // map and list element, so loadCourse can read them back by index 0, 1 and 2.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> items = new HashMap<>();
        items.put("oneArr", getItem(amList));
        list.add(items);
        items = new HashMap<>();
        items.put("twoArr", getItem(pmList));
        list.add(items);
        items = new HashMap<>();
        items.put("threeArr", getItem(nightList));
        list.add(items);
        String json = JSONObject.toJSONString(list);
        // Whatever text is in the note field is sent, even if empty.
        callBack(HttpCent.addTable(id, grade.getClassId(), json, etNote.getText().toString()), 1001);

    }

    @Override
    public void onSucess(Object result, int tag) {
        super.onSucess(result, tag);
        switch (tag) {
            case 1001:
                finish();
                break;
            case 1002:
                // A null result is taken to mean that no timetable is stored yet, so each section
                // starts with one blank row.
                if (result == null) {
                    addCourse(1);
                    addCourse(2);
                    addCourse(3);
                } else {
                    TableResult tableResult = JSONObject.parseObject(result.toString(), TableResult.class);
                    // The result's json field holds a JSON string, which is parsed a second time
                    // into the three Table entries.
                    table = JSONObject.parseArray(tableResult.getJson(), Table.class);
                    etNote.setText(tableResult.getDesc());
                    loadCourse();
                }
                break;
        }
    }

    private void loadCourse() {
        // Each saved row in a section becomes one editable row, in saved order, through the
        // list-taking addCourse overload.
        for (int i = 0; i < table.get(0).getOneArr().size(); i++) {
            addCourse(table.get(0).getOneArr().get(i), 1);
        }
        for (int i = 0; i < table.get(1).getTwoArr().size(); i++) {
            addCourse(table.get(1).getTwoArr().get(i), 2);
        }
        for (int i = 0; i < table.get(2).getThreeArr().size(); i++) {
            addCourse(table.get(2).getThreeArr().get(i), 3);
        }
    }

    /**
     * Fills the five fields from items 0 to 4, so every saved row must hold at least five items or
     * get throws IndexOutOfBoundsException. The rest matches addCourse(int), including the
     * delete-icon update.
     */
    private void addCourse(List<TableItem> items, int type) {
        View view = getLayoutInflater().inflate(R.layout.item_table, llAm, false);
        EditText etOne = view.findViewById(R.id.et_one);
        EditText etTwo = view.findViewById(R.id.et_two);
        EditText etThree = view.findViewById(R.id.et_three);
        EditText etFour = view.findViewById(R.id.et_four);
        EditText etFive = view.findViewById(R.id.et_five);
        etOne.setText(items.get(0).getName());
        etTwo.setText(items.get(1).getName());
        etThree.setText(items.get(2).getName());
        etFour.setText(items.get(3).getName());
        etFive.setText(items.get(4).getName());
        if (type == 1) {
            amList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llAm.addView(view);
        } else if (type == 2) {
            pmList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llPm.addView(view);
        } else if (type == 3) {
            nightList.add(new TableBean(etOne, etTwo, etThree, etFour, etFive));
            llNight.addView(view);
        }
        showDel(type);
        showAdd(type);
    }

    /**
     * Converts each row into five TableItems in field order. For example, two morning rows give a
     * list of two lists with five items each.
     */
    private List<List<TableItem>> getItem(List<TableBean> tableBeans) {
        List<List<TableItem>> list = new ArrayList<>();
        for (TableBean tableBean : tableBeans) {
            List<TableItem> tableItems = new ArrayList<>();
            tableItems.add(new TableItem(tableBean.getOne()));
            tableItems.add(new TableItem(tableBean.getTwo()));
            tableItems.add(new TableItem(tableBean.getThree()));
            tableItems.add(new TableItem(tableBean.getFour()));
            tableItems.add(new TableItem(tableBean.getFive()));
            list.add(new ArrayList<>(tableItems));
        }
        return list;
    }

    /**
     * Returns true when every string is empty or null, and also for an empty list. It returns
     * false at the first non-empty string.
     */
    private boolean isNull(List<String> list) {
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_table;
    }

}
