/*
 * Shows one circle post with its paged comment list and lets the user like the post or reply to
 * it. initView reads the post id, then requests the details and the first comment page. Every
 * request passes a tag to callBack, and onSucess picks its branch by that tag: 1001 details, 1002
 * comments, 1003 reply sent, 1004 like. Refresh, load-more, the 1002 branch and onError all share
 * pageNumber. commendEvent, set from EventBus, decides where the next reply goes until a reply
 * succeeds.
 */
package com.drametor.edutoteacherapp.ui.activity.circle;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Circle;
import com.drametor.edutoteacherapp.bean.reply.ReplyEntity;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.Comment1Adapter;
import com.drametor.edutoteacherapp.ui.adapter.ImageAdapter;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:圈子
 */
public class CircleActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    ImageView ivUserHead;
    TextView tvUserName;
    TextView tvPublishTime;
    TextView tvCircleContent;
    MyGridView gvImage;
    TextView tvLikeCount;
    TextView tvCommentCount;
    RecyclerView lvCommit;
    EditText etCommentContent;
    TextView tvSend;
    MySmartRefreshLayout swipe;

    private Comment1Adapter commentAdapter;

    /**
     * Id of the post shown; it is sent with every details, comments, like and reply request.
     */
    private int circleId;
    /**
     * Page of comments last requested, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int pageNumber=1;
    /**
     * Comment the user tapped to answer, or null to reply to the post itself.
     */
    private CommendEvent commendEvent;
    private Circle circle;



    @Override
    protected int getLayout() {
        return R.layout.activity_circle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("详情");
        AndroidBug5497Workaround.assistActivity(this);
        // A missing "extra" yields 0, which is then used as the post id for every request.
        circleId=getIntent().getIntExtra("extra",0);
        callBack(HttpCent.getCircleInfo(circleId),true,false,1001);
        getReply();
        swipe.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(lvCommit,0);
        commentAdapter=new Comment1Adapter();
        lvCommit.setAdapter(commentAdapter);
        useEvent();
    }

    @Override
    public void onSucess(Object data, int tag) {
        super.onSucess(data, tag);
        switch (tag){
            case 1001://圈子详情
                circle= JSONObject.parseObject(data.toString(),Circle.class);
                GlideUtils.loadCircle(this,ivUserHead,circle.getUser().getHeadImg());
                tvUserName.setText(circle.getUser().getNickName());
                tvPublishTime.setText(circle.getCreateTime());
                tvCircleContent.setText(circle.getContent());
                tvLikeCount.setText(circle.getGoodNum()+"");
                tvCommentCount.setText(circle.getCountReply()+"");
                // Any value of getIsLick other than 0 shows the filled icon.
                Drawable likeIcon = ContextCompat.getDrawable(this, circle.getIsLick()==0 ? R.mipmap.ic_like : R.mipmap.ic_like_pre);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
                tvLikeCount.setCompoundDrawables(likeIcon, null, null, null);
                // The photo field is one string, split by UIUtils into the list of images for the
                // grid.
                ImageAdapter adapter=new ImageAdapter(UIUtils.getListStringSplitValue(circle.getPhoto()),this);
                gvImage.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case 1002://评论列表
                List<ReplyEntity> replyEntityList= JSONObject.parseArray(data.toString(),ReplyEntity.class);
                // First page: replace all rows and re-enable load-more, then the adapter turns its
                // own load-more off when the rows do not fill the list.
                if (pageNumber==1){
                    commentAdapter.setNewData(replyEntityList);
                    swipe.setEnableLoadMore(true);
                    commentAdapter.disableLoadMoreIfNotFullPage(lvCommit);
                }else {
                    // An empty later page ends paging, and load-more stays off until a page-1
                    // result enables it again. pageNumber keeps the empty page's number, e.g. 3
                    // after pages 1 and 2 were full.
                    if (replyEntityList==null || replyEntityList.size()==0){
                        commentAdapter.loadMoreEnd();
                        swipe.setEnableLoadMore(false);
                        return;
                    }
                    commentAdapter.addData(replyEntityList);
                }
                commentAdapter.loadMoreComplete();
                break;

            case 1003://评论回复
                // After a successful reply the input is cleared and the comments reload from page
                // 1, so the new reply shows.
                KeyboardUtils.hideSoftInput(etCommentContent);
                etCommentContent.setText("");
                // The tapped comment was answered; the next send goes to the circle again.
                commendEvent=null;
                pageNumber=1;
                getReply();
                break;

            case 1004://点赞
                // After liking, the details are fetched again so the count and the icon come from
                // the server.
                callBack(HttpCent.getCircleInfo(circleId),true,false,1001);
                break;
        }
    }

    private void getReply(){
        callBack(HttpCent.getReplyList(pageNumber,circleId),false,false,1002);
    }

    /**
     * Click target for both the like-count and send views, as wired by CircleActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_like_count://点赞
                callBack(HttpCent.fabulous(circleId),true,true,1004);
                break;

            case R.id.tv_send://发送评论
                String contentString=etCommentContent.getText().toString();
                // Only zero-length text is rejected; whitespace is sent as typed.
                if (TextUtils.isEmpty(contentString)){
                    MyToast.show("评论内容不能为空！");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // Without a tapped comment the reply goes to the post. A level-1 comment passes
                // its own id in both id arguments, and a level-2 comment passes getOneId in both,
                // so an oneId of 7 is sent twice. Other levels send nothing.
                if (commendEvent==null){
                    callBack(HttpCent.reply(contentString,circleId),1003);
                }else {
                    if (commendEvent.getLevel()==1){
                        callBack(HttpCent.replyOneTwo(commendEvent.getReply().getId(),contentString,circleId,commendEvent.getReply().getId()),1003);
                    }else if (commendEvent.getLevel()==2){
                        callBack(HttpCent.replyOneTwo(commendEvent.getReply().getOneId(),contentString,circleId,commendEvent.getReply().getOneId()),1003);
                    }
                }
                break;
        }
    }

    /**
     * For example, a failed request for page 3 leaves pageNumber at 2, so the next load-more asks
     * for 3 again.
     */
    @Override
    public void onError(Object data, int tag) {
        super.onError(data, tag);
        // A later page that failed is asked for again by the next load-more.
        if (tag == 1002 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after any request, so both the refresh and load-more indicators stop whichever one
        // was open.
        swipe.finishLoadMore(true);
        swipe.finishRefresh(true);
    }


    @Subscribe
    public void onEvent(CommendEvent commendEvent){
        // Stores the tapped comment so the next send answers it, and raises the keyboard on the
        // input.
        this.commendEvent=commendEvent;
        KeyboardUtils.showSoftInput(etCommentContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus so no CommendEvent reaches it after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        swipe.setEnableLoadMore(true);
        // The page number rises before the request; the 1002 branch treats any value above 1 as an
        // append.
        pageNumber++;
        getReply();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the 1002 branch replace the list and re-enable load-more.
        pageNumber=1;
        getReply();
    }
}
