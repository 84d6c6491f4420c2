/*
 * Shows one student's homework images in a grid, and either lets the teacher mark them or shows
 * the marked result, depending on whether a result image exists. In marking mode, tapping an image
 * opens an image editor that saves to a fresh cache file. A successful edit is uploaded through
 * OssUtils, and the resulting UploadEvent puts the returned key in place of the tapped entry. The
 * confirm button sends the joined list to the server and closes with RESULT_OK. The fields
 * position, path and type carry state from the tap to the later events, so a tap must come before
 * its upload events.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.work.HomeWork;
import com.drametor.edutoteacherapp.bean.work.StudentEntity;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.circle.BigImagePagerActivity;
import com.drametor.edutoteacherapp.ui.adapter.WorkImageAdapter;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import butterknife.BindView;
import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.Subscribe;

public class TaskInfoActivity extends BaseActivity implements WorkImageAdapter.WorkCallBack {
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    WorkImageAdapter workImageAdapter;
    /**
     * Image keys in display order. In marking mode, entries are replaced by uploaded keys, and the
     * joined list is what request 1002 submits.
     */
    private List<String> list = new ArrayList<>();
    StudentEntity studentEntity;
    HomeWork homeWork;
    /**
     * An empty value means a plain upload. A non-empty value, set by the String event, makes the
     * next UploadEvent also post the image with addHomeWorkWrong.
     */
    private String type = "";
    /**
     * The editor's output file, set on each tap. Both the activity result and the String event
     * upload whatever file this points to.
     */
    private String path;

    @Override
    public void initView() {

        studentEntity = getIntent().getParcelableExtra("extra");
        homeWork = getIntent().getParcelableExtra("contact");
        // The mode is chosen once, here and again in onImage, by whether the result image is
        // empty. The list and the button action are set up to match the mode.
        if (TextUtils.isEmpty(studentEntity.getHomeWorkStudent().getResultImg())) {
            setTitle("批改作业");
            list = UIUtils.getListStringSplitValue(studentEntity.getHomeWorkStudent().getImg());
            tvSure.setText("确定");
            tvSure.setOnClickListener(view -> {
                // The list is joined back into a single value with UIUtils.getStringSplitValue, so
                // edited entries are sent in their original slots. Tag 1002 closes the screen on
                // success.
                callBack(HttpCent.teacherChangeHomeWork(studentEntity.getHomeWorkStudent().getId(), UIUtils.getStringSplitValue(list)), 1002);
            });
        } else {
            setTitle("查看批改");
            list = UIUtils.getListStringSplitValue(studentEntity.getHomeWorkStudent().getResultImg());
            tvSure.setText("点评");
            tvSure.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", studentEntity);
                bundle.putParcelable("contact", homeWork);
                UIUtils.jumpToPage(CommentActivity.class, bundle);
            });
        }

        // The arguments 5 and R.color.white are passed to the project helper
        // RefreshUtils.initList.
        RefreshUtils.initList(lvImage, 5, R.color.white);
        workImageAdapter = new WorkImageAdapter();

        workImageAdapter.setCallBack(this);
        lvImage.setAdapter(workImageAdapter);
        workImageAdapter.setNewData(list);


        useEvent();
    }

    /**
     * The index of the last image tapped in marking mode. onEvent(UploadEvent) writes the uploaded
     * key into this slot.
     */
    private int position;

    @Override
    public void initData() {
    }

    @Override
    public void onImage(String image, int position) {
        if (TextUtils.isEmpty(studentEntity.getHomeWorkStudent().getResultImg())) {
            this.position = position;
            // The random UUID file name gives each edit its own file in the cache directory.
            path = new File(getCacheDir(), UUID.randomUUID().toString() + ".png").getAbsolutePath();
            // Request code 1001 is matched in onActivityResult. The editor is given the full URL
            // (AppConstants.IMAGE_URL plus the key) and the path to save to.
            this.startActivityForResult(new Intent(this, IMGEditActivity.class).putExtra("img", image).putExtra("IMAGE_URI", AppConstants.IMAGE_URL + image).putExtra("IMAGE_SAVE_PATH", path), 1001);
        } else {
            // In view mode, only the tapped image is wrapped in a one-item list, so the pager
            // opens at position 0.
            List<String> temp = new ArrayList<>();
            temp.add(image);
            Bundle bundle = new Bundle();
            ArrayList imageList = new ArrayList();
            imageList.addAll(temp);
            bundle.putStringArrayList("imgurls", imageList);
            bundle.putInt("position", 0);
            UIUtils.jumpToPage(BigImagePagerActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit uploads nothing and leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            OssUtils.upload(this, path);
        }
    }

    @Subscribe
    public void onEvent(UploadEvent uploadEvent) {
        String key = uploadEvent.getKey();
        // For example, with list [a, b, c], a tap on index 1 and an upload key k, the list becomes
        // [a, k, c] and the adapter is reset with it.
        list.set(position, key);
        workImageAdapter.setNewData(list);
        // A type set by the editor's wrong-question event files this upload once; it is cleared so
        // that a later plain edit is not filed too.
        if (!TextUtils.isEmpty(type))
            callBack(HttpCent.addHomeWorkWrong(type, studentEntity.getStudent().getClassId(), studentEntity.getHomeWorkStudent().getStudentId(), key, homeWork.getTeacherTypeId()), 1001);
        type = "";
    }

    @Subscribe
    public void onEvent(String type) {
        this.type = type;
        OssUtils.upload(this, path);
    }

    @Override
    public void onSucess(Object result, int tag) {
        super.onSucess(result, tag);
        // Tag 1001 means a wrong-question add succeeded, and only a toast follows. Tag 1002 means
        // marking was saved, and the launching intent is returned with RESULT_OK.
        switch (tag) {
            case 1001:
                MyToast.show("加入成功！");
                break;
            case 1002:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_info;
    }

}
