/*
 * Draws the home-screen function tiles and routes each tap by the tile's tag string. convert sets
 * the name, the icon and an unread badge, then attaches a listener whose switch maps the tag to a
 * target screen. The badge count is held in the adapter and set from outside through setCount.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.HomeEntity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CollectActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CorrectActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.note.NoteActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.adapter_home);
    }

    /**
     * Number shown on the LYGN tile's badge; 0 or less hides it. setCount only stores the value,
     * so the host must refresh the rows before a new count appears.
     */
    private int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // count is tested first. With count 3 only the LYGN tile shows "3"; with count 0 no tile
        // shows a badge.
        if (count > 0 && item.getTag().equals("LYGN")) {
            helper.setGone(R.id.tv_msg_count, true);
            helper.setText(R.id.tv_msg_count, "" + count);
        } else {
            helper.setGone(R.id.tv_msg_count, false);
        }
        ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(item.getRes());
        helper.itemView.setOnClickListener(v -> {
            // Eight tags open GradeActivity with the tag itself as "type", so that screen decides
            // what follows. PGZY, CTSC, LYGN and BJGL open their own screens with no extras, and a
            // tag matching no case makes the tap do nothing. The switch needs a non-null tag.
            switch (item.getTag()) {
                case "BZZY":
                    // Each case names its Bundle differently, because all case labels of one
                    // switch share a single scope.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "BZZY");
                    UIUtils.jumpToPage(GradeActivity.class, bundle);
                    break;

                case "PGZY"://批改作业
                    UIUtils.jumpToPage(CorrectActivity.class);
                    break;

                case "CTSC"://错题收藏
                    UIUtils.jumpToPage(CollectActivity.class);
                    break;

                case "XSLB": //学生列表
                    Bundle studentsBundle = new Bundle();
                    studentsBundle.putString("type", "XSLB");
                    UIUtils.jumpToPage(GradeActivity.class, studentsBundle);
                    break;

                case "JXGJ": //教学工具
                    Bundle toolsBundle = new Bundle();
                    toolsBundle.putString("type", "JXGJ");
                    UIUtils.jumpToPage(GradeActivity.class, toolsBundle);
                    break;

                case "FBTZ"://发布通知
                    Bundle noticeBundle = new Bundle();
                    noticeBundle.putString("type", "FBTZ");
                    UIUtils.jumpToPage(GradeActivity.class, noticeBundle);
                    break;

                case "DKRW"://打卡任务
                    Bundle taskBundle = new Bundle();
                    taskBundle.putString("type", "DKRW");
                    UIUtils.jumpToPage(GradeActivity.class, taskBundle);
                    break;

                case "FQTP"://发起投票
                    Bundle voteBundle = new Bundle();
                    voteBundle.putString("type", "FQTP");
                    UIUtils.jumpToPage(GradeActivity.class, voteBundle);
                    break;

                // The tag that carries the badge opens NoteActivity.
                case "LYGN"://留言功能
                    UIUtils.jumpToPage(NoteActivity.class);
                    break;

                case "KCB"://课程表
                    Bundle scheduleBundle = new Bundle();
                    scheduleBundle.putString("type", "KCB");
                    UIUtils.jumpToPage(GradeActivity.class, scheduleBundle);
                    break;

                case "BJGL"://班级管理
                    UIUtils.jumpToPage(GradeManageActivity.class);
                    break;

                case "TWTJ"://体温统计
                    Bundle heatBundle = new Bundle();
                    heatBundle.putString("type", "TWTJ");
                    UIUtils.jumpToPage(GradeActivity.class, heatBundle);
                    break;
            }
        });
    }
}
