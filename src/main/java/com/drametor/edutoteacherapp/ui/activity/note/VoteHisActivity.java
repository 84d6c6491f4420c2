/*
 * Shows a teacher's past votes for one class as a paged list with pull-to-refresh and load-more.
 * initView reads the class from the intent, wires up the list, and asks for page one. Each refresh
 * or load-more changes pageNumber and sends the same request under code 1001. onSucess either
 * replaces the list (page one) or appends to it, onError undoes a failed page step, and onFinish
 * stops any spinner whatever the outcome. Tapping a row opens that vote's details.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.VoteBean;
import com.drametor.edutoteacherapp.bean.VoteRecordResponse;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class VoteHisActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.lv_vote)
    RecyclerView lvVote;
    @BindView(R.id.swipe)
    MySmartRefreshLayout swipe;

    VoteAdapter adapter;

    private int pageNumber=1;

    Grade grade;


    @Override
    public void initView() {
        setTitle("投票记录");

        // The class must arrive as a Parcelable under "extra". getVote reads its class id on every
        // request.
        grade=getIntent().getParcelableExtra("extra");

        RefreshUtils.initList(lvVote);
        swipe.setOnRefreshLoadMoreListener(this);
        adapter=new VoteAdapter();
        lvVote.setAdapter(adapter);

        getVote();
    }

    private void getVote() {
        // Asks for ten records per page for the current user and class. The reply returns through
        // onSucess or onError tagged 1001.
        callBack(HttpCent.getVotePage(pageNumber,10, AuthManager.getUserId(),grade.getClassId()),false,false,1001);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vote_his;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both spinners are stopped because one request serves refresh and load-more, and nothing
        // records which one started it.
        swipe.finishRefresh(true);
        swipe.finishLoadMore(true);
    }

    @Override
    public void onError(Object result, int code) {
        super.onError(result, code);
        // A failed later page gives its number back, so the next load-more asks for it again.
        if (code == 1001 && pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber advances before the request is sent. onSucess reads it to decide between
        // replacing and appending; onError takes the step back.
        pageNumber++;
        getVote();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber=1;
        getVote();
    }

    @Override
    public void onSucess(Object result, int code) {
        super.onSucess(result, code);

        if (code==1001) {
            VoteRecordResponse voteRecordResponse = JSONObject.parseObject(result.toString(), VoteRecordResponse.class);

            List<VoteBean> list=voteRecordResponse.getRecords();

            // Page one replaces everything shown, so a refresh drops earlier pages. Load-more is
            // turned off when the first page doesn't fill the screen.
            if (pageNumber==1){
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(lvVote);
            }else {
                // An empty later page ends load-more and returns before loadMoreComplete. This
                // leaves pageNumber one past the last page that held records.
                if (list==null||list.size()==0){
                    adapter.loadMoreEnd();
                    return;
                }
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
            RefreshUtils.noEmpty(adapter,lvVote);
        }
    }

    class VoteAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {

        public VoteAdapter() {
            super(R.layout.adapter_vote, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteBean item) {
            helper.setText(R.id.tv_title,item.getTitle());
            helper.setText(R.id.tv_time,TimeUtils.getYYMMDDHHMM(item.getOverTime()));

            helper.itemView.setOnClickListener(v->{
                Bundle bundle=new Bundle();
                // Passes only the vote id. VoteInfoActivity reads it back under the same "extra"
                // key and fetches the rest itself.
                bundle.putInt("extra",item.getId());

                UIUtils.jumpToPage(VoteInfoActivity.class,bundle);
            });
        }
    }


}
