/*
 * Shows the students of one day's check-in task, filtered by a status. initView reads "id" and
 * "status" from the intent and makes one request under flag 1001. On success the reply is parsed
 * and a new adapter is filled with the log's per-student entries. Each row shows the student's
 * picture, name and number, and a label whose text and colour come from the entry's status.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.DayTaskLog;
import com.drametor.edutoteacherapp.bean.DayTaskLogTeacherVos;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;

public class CardInfoActivity extends BaseActivity {

    RecyclerView lvCard;
    private int id;
    private int status;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("详情");
        // Missing extras fall back to 0. CardTotalActivity sends status 0 to 3, one value per
        // counter it shows.
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        RefreshUtils.initList(lvCard);
        callBack(HttpCent.getDayTaskInfoForTeacher(id, status), false, false, 1001);
    }

    @Override
    public void onSucess(Object data, int flag) {
        super.onSucess(data, flag);
        if (flag == 1001) {
            DayTaskLog log = JSONObject.parseObject(data.toString(), DayTaskLog.class);
            // The adapter is created here rather than in initView; the request runs only once per
            // screen, so each screen gets one adapter.
            ChildAdapter adapter = new ChildAdapter();
            lvCard.setAdapter(adapter);
            adapter.setNewData(log.getDayTaskLogTeacherVos());
        }
    }

    class ChildAdapter extends BaseQuickAdapter<DayTaskLogTeacherVos, BaseViewHolder> {
        public ChildAdapter() {
            super(R.layout.adapter_child, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DayTaskLogTeacherVos item) {
            ImageView view = helper.getView(R.id.iv_head);
            // Every entry must carry a student, because all three fields are read from it.
            GlideUtils.loadCircle(mContext, view, item.getStudent().getStudentImg());
            helper.setText(R.id.tv_username, item.getStudent().getStudentName());
            helper.setText(R.id.tv_phone, item.getStudent().getStudentNum());
            // Status 0 and status 2 share the red colour. A value outside 0–3 sets neither text
            // nor colour, so the label keeps what the recycled view last held.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_status, "未打卡");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.reds));
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "已打卡");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.green));
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, "缺卡");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.reds));
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_status, "已补卡");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.blue));
            }
        }
    }
}
