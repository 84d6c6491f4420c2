/*
 * Builds a vote with a title, a description, photos, an end time and one or more sub-questions,
 * then posts it for the class passed in the intent. Each sub-question is an inflated row whose
 * title box, type picker, option container and delete button are kept in parallel lists, and each
 * row owns its own list of option boxes. On publish the rows are read into VoteParam objects and
 * checked, then sent as JSON with request code 1001, whose success closes the screen. Photos are
 * picked with PictureSelector and uploaded with OssUtils. The URLs come back as UploadEvent posts
 * that fill the photo grid.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.content.Intent;
import android.os.Bundle;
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
import com.drametor.edutoteacherapp.bean.VoteParam;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.AddPhotoAdapter;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PublishVoteActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {

    EditText etTitle;
    EditText etRemark;
    MyGridView gvImage;
    MyItemTextView tvVoteTime;
    TextView tvPublish;
    LinearLayout llVote;
    private AddPhotoAdapter addPhotosAdapter;
    private List<String> photo;

    /**
     * Labels offered by the type dialog; publish maps 单选 to selectType 0 and any other non-empty
     * label to 1.
     */
    private String[] choose = new String[]{"单选", "多选"};
    /**
     * Class read from the intent; publish sends its classId, and the vote history page receives
     * the same object.
     */
    Grade grade;
    /**
     * The four view lists and optionLists hold one entry per sub-question, in the same order as
     * llVote's children.
     */
    List<EditText> editTitleList = new ArrayList<>();
    List<MyItemTextView> tvTypeList = new ArrayList<>();
    List<LinearLayout> llSelectList = new ArrayList<>();
    List<TextView> delVoteList = new ArrayList<>();
    List<List<EditText>> optionLists = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_vote_publish;
    }

    @Override
    public void initView() {
        setTitle("发起投票");
        AndroidBug5497Workaround.assistActivity(this);
        grade = getIntent().getParcelableExtra("extra");
        // The screen opens with one sub-question that has two empty options.
        addVote();

        // The grid allows 9 photos, and onClickAdd asks the picker only for the slots left.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvImage.setAdapter(addPhotosAdapter);

        useEvent();
        showRightText("投票记录", (View v) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", grade);
            UIUtils.jumpToPage(VoteHisActivity.class, bundle);
        });

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                addVote();
                break;
            case R.id.tv_vote_time:
                // The picker writes the chosen date and time into the row's text view, which
                // getMsg reads back at publish.
                UIUtils.onYearMonthDayTimePicker(this, tvVoteTime.getTv_msg());
                break;
            case R.id.tv_publish:
                String title = etTitle.getText().toString();
                String content = etRemark.getText().toString();
                List<String> fileUrls = addPhotosAdapter.getDataList();
                String endTime = tvVoteTime.getMsg();

                // Sub-questions are read by index across optionLists, editTitleList and tvTypeList.
                // These lists stay aligned only because every add and delete touches them at the
                // same index.
                List<VoteParam> list = new ArrayList<>();
                for (int i = 0; i < optionLists.size(); i++) {
                    VoteParam voteParam = new VoteParam();
                    voteParam.setContent(editTitleList.get(i).getText().toString());
                    // A type that was never picked gives selectType -1, which the checks below
                    // reject.
                    if (TextUtils.isEmpty(tvTypeList.get(i).getTv_msg().getText().toString())) {
                        voteParam.setSelectType(-1);
                    } else {
                        voteParam.setSelectType(tvTypeList.get(i).getTv_msg().getText().toString().equals("单选") ? 0 : 1);

                    }

                    List<String> listString = new ArrayList<>();
                    for (EditText editText : optionLists.get(i)) {
                        // Blank option boxes are skipped, so a question whose two options are both
                        // empty ends up with an empty array.
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            listString.add(editText.getText().toString());
                        }
                    }

                    voteParam.setSelectArray(listString.toArray());
                    list.add(voteParam);
                }

                // The checks run in this order and return at the first failure, so only one
                // message is shown at a time.
                if (TextUtils.isEmpty(title)) {
                    MyToast.show("请输入投票标题");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    MyToast.show("请输入投票描述");
                    return;
                }

                if (TextUtils.isEmpty(endTime)) {
                    MyToast.show("请选择结束时间");
                    return;
                }

                boolean subTitle = true;
                boolean type = true;
                boolean select = true;

                // The loop stops at the first question that fails any check. For example, if
                // question 1 lacks its type and question 2 lacks its title, only the type message
                // is shown.
                for (VoteParam voteParam : list) {
                    if (TextUtils.isEmpty(voteParam.getContent())) {
                        subTitle = false;
                        break;
                    }

                    if (voteParam.getSelectType() == -1) {
                        type = false;
                        break;
                    }

                    if (voteParam.getSelectArray().length <= 0) {
                        select = false;
                        break;
                    }
                }

                if (!subTitle) {
                    MyToast.show("请输入投票子标题");
                    return;
                }

                if (!type) {
                    MyToast.show("请选择投票类型");
                    return;
                }

                if (!select) {
                    MyToast.show("请选择投票选项");
                    return;
                }

                // ':00' is appended to the picked end time, the photo URLs are joined into one
                // string by getStringSplitValue, and the questions are sent as a JSON array.
                callBack(HttpCent.addVote(title, content, UIUtils.getStringSplitValue(fileUrls), endTime + ":00", grade.getClassId() + "", AuthManager.getUserId(), JSONObject.toJSONString(list)), 1001);
                break;
        }
    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        switch (requestCode) {
            case 1001:
                MyToast.show("添加成功！");
                finish();
                break;
        }
    }

    /**
     * 添加投票内容
     */
    protected void addVote() {
        // Inflated without attaching, so the row joins llVote only after its two option rows
        // exist.
        View inflate = getLayoutInflater().inflate(R.layout.item_publish_vote, llVote, false);
        EditText etTitle = inflate.findViewById(R.id.et_title);
        editTitleList.add(etTitle);
        MyItemTextView tvVoteType = inflate.findViewById(R.id.tv_vote_type);
        tvTypeList.add(tvVoteType);
        LinearLayout llSelect = inflate.findViewById(R.id.ll_select);
        llSelectList.add(llSelect);
        TextView tvDel = inflate.findViewById(R.id.tv_del);
        delVoteList.add(tvDel);
        ImageView ivAdd = inflate.findViewById(R.id.iv_add);

        // The same list object is stored in optionLists, so options added later are still seen at
        // publish.
        List<EditText> options = new ArrayList<>();
        optionLists.add(options);

        List<ImageView> deleteIcons = new ArrayList<>();


        // Each row's add button appends to that row's own option list and container.
        ivAdd.setOnClickListener(v -> {
            addItemVote(options, deleteIcons, llSelect);
        });

        // Two options are created up front, which matches the minimum that the delete icons
        // enforce.
        addItemVote(options, deleteIcons, llSelect);
        addItemVote(options, deleteIcons, llSelect);

        llVote.addView(inflate);

        // Each call rebinds the delete listeners on every row. The handler finds its row by
        // identity, so rebinding does not change which row it removes.
        for (int i = 0; i < delVoteList.size(); i++) {
            delVoteList.get(i).setOnClickListener((View v) -> {
                // position is looked up on click, earlier removals shift the indexes
                int index = delVoteList.indexOf(v);
                // The row is removed from each parallel list and from llVote at the same index,
                // which keeps them aligned.
                delVoteList.remove(index);
                editTitleList.remove(index);
                tvTypeList.remove(index);
                llSelectList.remove(index);
                optionLists.remove(index);
                llVote.removeViewAt(index);

                // When one row is left its delete button is hidden, so at least one sub-question
                // remains.
                if (delVoteList.size() == 1) {
                    delVoteList.get(0).setVisibility(View.GONE);
                } else {
                    for (int j = 0; j < delVoteList.size(); j++) {
                        delVoteList.get(j).setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        for (int i = 0; i < tvTypeList.size(); i++) {
            tvTypeList.get(i).setOnClickListener(v -> {
                int index = tvTypeList.indexOf(v);
                // The dialog writes the chosen label into the row's type text, which publish reads
                // back.
                UIUtils.chooseDialog(this, choose, tvTypeList.get(index).getTv_msg());
            });
        }

        // The same visibility rule is applied after adding, so a lone first row shows no delete
        // button.
        if (delVoteList.size() == 1) {
            delVoteList.get(0).setVisibility(View.GONE);
        } else {
            for (int j = 0; j < delVoteList.size(); j++) {
                delVoteList.get(j).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one option row to a sub-question; options and deleteIcons are that question's own
     * lists, shared by its add button and by every delete icon in it.
     */
    public void addItemVote(List<EditText> options, List<ImageView> deleteIcons, LinearLayout llSelect) {
        View inflate = getLayoutInflater().inflate(R.layout.item_vote_edit, llSelect, false);
        EditText etContent = inflate.findViewById(R.id.et_content);
        ImageView ivDel = inflate.findViewById(R.id.iv_del);
        options.add(etContent);
        deleteIcons.add(ivDel);

        llSelect.addView(inflate);

        // The index in deleteIcons must match the option's child position in llSelect for
        // removeViewAt to drop the right row.
        for (int j = 0; j < deleteIcons.size(); j++) {
            deleteIcons.get(j).setOnClickListener(v -> {
                int index = deleteIcons.indexOf(v);
                deleteIcons.remove(index);
                options.remove(index);
                llSelect.removeViewAt(index);
                // When two options remain both delete icons hide, so each question keeps at least
                // two option boxes; deleting one of three leaves two rows with no icons.
                if (deleteIcons.size() == 2) {
                    deleteIcons.get(0).setVisibility(View.GONE);
                    deleteIcons.get(1).setVisibility(View.GONE);
                } else {
                    for (int k = 0; k < deleteIcons.size(); k++) {
                        deleteIcons.get(k).setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if (deleteIcons.size() == 2) {
            deleteIcons.get(0).setVisibility(View.GONE);
            deleteIcons.get(1).setVisibility(View.GONE);
        } else {
            for (int j = 0; j < deleteIcons.size(); j++) {
                deleteIcons.get(j).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClickAdd(int currentCount) {
        // Only the free slots are requested: with 4 photos already, num is 9 - 4 = 5.
        int num = 9 - addPhotosAdapter.getPhotoCount();
        UIUtils.startPicker(this, num, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked paths are only handed to OssUtils here; the grid changes later, when the upload
        // result arrives in onEvent.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> list = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                list.add(localMedia.getPath());
            }
            OssUtils.upLoad(this, list);
        }
    }

    @Subscribe
    public void onEvent(UploadEvent uploadEvent) {
        photo = uploadEvent.getUrl();
        // The uploaded URLs are appended to the grid's data, which publish reads through
        // getDataList.
        addPhotosAdapter.addAllData(uploadEvent.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }
}
