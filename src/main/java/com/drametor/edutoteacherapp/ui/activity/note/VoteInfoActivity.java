/*
 * Shows one vote's details to a teacher. The id arrives in the intent, and initView sends a single
 * request for it. onSucess fills the title, content, end time and image strip from the reply's
 * vote total, then lists each question with its options. Each question row has its own inner list,
 * so VoteAdapter hands that row's options to a fresh ChooseAdapter, which shows each option title
 * with its voter count. voteResponse and imagesAdapter are set only when the reply arrives.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.VoteList;
import com.drametor.edutoteacherapp.bean.VoteResponse;
import com.drametor.edutoteacherapp.bean.VoteSelectAppList;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.ImagesAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class VoteInfoActivity extends BaseActivity {

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lv_select)
    RecyclerView lvSelect;

    private int id;

    VoteResponse voteResponse;

    private ImagesAdapter imagesAdapter;

    @Override
    public void initView() {
        setTitle("投票详情");

        // With no id in the intent this falls back to 0, which is still sent in the request.
        id=getIntent().getIntExtra("extra",0);
        // The reply is tagged 1001 so that onSucess can recognise it.
        callBack(HttpCent.getVoteInfoForTeacher(id,AuthManager.getUserId()),true,false,1001);

        RefreshUtils.initList(lvImage,0);
        RefreshUtils.initList(lvSelect);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int code) {
        super.onSucess(result, code);

        if (code==1001){
            voteResponse = JSONObject.parseObject(result.toString(), VoteResponse.class);

            // New adapters are made on each reply, so a repeated reply replaces both lists instead
            // of adding to them.
            imagesAdapter=new ImagesAdapter();
            lvImage.setAdapter(imagesAdapter);
            imagesAdapter.setNewData(UIUtils.getListStringSplitValue(voteResponse.getVoteTotal().getImg()));

            tvMsgTitle.setText(voteResponse.getVoteTotal().getTitle());
            tvMsgContent.setText(voteResponse.getVoteTotal().getContent());
            tvEndTime.setText(String.format("结束时间：%s",TimeUtils.getYYMMDDHHMM(voteResponse.getVoteTotal().getOverTime())));

            VoteAdapter voteAdapter=new VoteAdapter();
            lvSelect.setAdapter(voteAdapter);

            voteAdapter.setNewData(voteResponse.getList());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vote_info;
    }

    class VoteAdapter extends BaseQuickAdapter<VoteList, BaseViewHolder> {

        public VoteAdapter() {
            super(R.layout.adapter_item_vote, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteList item) {
            // A selectType of 0 picks the first label and any other value picks the second. The
            // label goes in brackets before the question text.
            helper.setText(R.id.tv_select_type,String.format("(%s)%s",item.getVote().getSelectType()==0?"单选":"多选",item.getVote().getContent()));
            RecyclerView lvChoose=helper.getView(R.id.lv_choose);
            RefreshUtils.initList(lvChoose,1);
            // Each bound row gets a fresh ChooseAdapter, so a recycled row drops the options of
            // the question it showed before.
            ChooseAdapter chooseAdapter=new ChooseAdapter();
            lvChoose.setAdapter(chooseAdapter);

            chooseAdapter.setNewData(item.getVoteSelectApps());
        }
    }
    class ChooseAdapter extends BaseQuickAdapter<VoteSelectAppList, BaseViewHolder> {

        public ChooseAdapter() {
            super(R.layout.item_vote, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteSelectAppList item) {
            helper.setText(R.id.cb_vote,item.getVoteSelect().getTitle());
            // Shows the number of voters for this option, with a unit suffix added.
            helper.setText(R.id.tv_count,item.getCount()+"人");
        }
    }
}
