/*
 * Shows one grow-up log entry: the author's avatar and name, the text and images, plus a paged
 * list of replies where the user can post a new reply. Each server call carries a request code,
 * and onSucess branches on it: 1001 is the entry detail, 1002 is one page of replies and 1003 is a
 * posted reply. pageNumber is shared state. onRefresh, onLoadMore and a successful post set it,
 * the 1002 branch reads it, and onError steps it back. commendEvent, set through EventBus by
 * onEvent, picks which reply a new post answers.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.growup.GrowUpLog;
import com.drametor.edutoteacherapp.bean.reply.ReplyEntity;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.Comment1Adapter;
import com.drametor.edutoteacherapp.ui.adapter.Image1Adapter;
import com.drametor.edutoteacherapp.ui.adapter.ReplyNoteAdapter;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GrowUpInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Bound, together with the other unannotated view fields, by GrowUpInfoActivity_ViewBinding;
     * clicks on it call onViewClicked.
     */
    TextView tvSend;


    RecyclerView lvNote;

    /**
     * Page of replies to request next; 1 means the list is replaced rather than appended.
     */
    private int pageNumber = 1;
    ImageView ivTeacherHead;
    TextView tvTeacherName;
    TextView tvNoteContent;
    TextView tvNoteCount;
    LinearLayout llRemark;
    private Image1Adapter image1Adapter;
    LinearLayout lvImage;
    EditText etCommentContent;
    ReplyNoteAdapter adapter;
    private int growUpId;
    private int studentId;
    private Comment1Adapter commentAdapter;
    private CommendEvent commendEvent;
    MySmartRefreshLayout swipe;

    @Override
    protected int getLayout() {
        return R.layout.activity_growup_info;
    }

    @Override
    public void initView() {
        setTitle("详情");
        AndroidBug5497Workaround.assistActivity(this);
        // Both ids fall back to 0 when the intent lacks them, and the same ids are sent with every
        // later request.
        growUpId = getIntent().getIntExtra("id", 0);
        studentId = getIntent().getIntExtra("extra", 0);
        RefreshUtils.initList(lvNote);
        // The detail and the first reply page are requested at once; each result comes back
        // separately through onSucess.
        callBack(HttpCent.getGrowUpLogInfo(growUpId), true, false, 1001);
        getReply();
        swipe.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(lvNote,0);
        commentAdapter = new Comment1Adapter();
        lvNote.setAdapter(commentAdapter);
        useEvent();

    }
    private void getReply(){
        callBack(HttpCent.getGrowUpLogReplyList(pageNumber,growUpId), true, false, 1002);

    }
    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                GrowUpLog data = JSONObject.parseObject(result.toString(), GrowUpLog.class);
                GlideUtils.loadCircle(this, ivTeacherHead, data.getUser().getHeadImg());
                // The author label depends on who wrote the entry. User type 1 is named as the
                // student's parent. The current user sees their own nickname. Any other teacher is
                // shown only as an in-school or out-of-school teacher, chosen by whether schoolId
                // is 0, and gets the default avatar in place of their own.
                if (data.getUser().getUserType() == 1) {
                    tvTeacherName.setText(data.getStudent().getStudentName() + "的家长");
                } else {
                    if (data.getUser().getUserId().equals(AuthManager.getUserId())) {
                        tvTeacherName.setText(data.getUser().getNickName());
                    } else {
                        if (data.getUser().getSchoolId()==0){
                            tvTeacherName.setText("校外老师");
                            GlideUtils.loadCircle(this, ivTeacherHead, R.mipmap.ic_default_head);

                        }else {
                            tvTeacherName.setText("校内老师");
                            GlideUtils.loadCircle(this, ivTeacherHead, R.mipmap.ic_default_head);

                        }


                    }
                }
                tvNoteContent.setText(data.getContent());
                // Shows the server's reply total, not the number of replies loaded so far.
                tvNoteCount.setText(String.format("共%s条",data.getCountReply()));
                // The photo field is split into relative paths, and each path is loaded from
                // AppConstants.IMAGE_URL into its own inflated item appended to lvImage.
                List<String> listStringSplitValue = UIUtils.getListStringSplitValue(data.getPhoto());
                for (int i = 0; i < listStringSplitValue.size(); i++) {
                    View inflate = getLayoutInflater().inflate(R.layout.item_image, lvImage, false);
                    ImageView imageView=inflate.findViewById(R.id.iv_image);
                    Glide.with(this)
                            .load(AppConstants.IMAGE_URL + listStringSplitValue.get(i))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    // The image fills the screen width less 70dp, and its height
                                    // keeps the drawable's aspect ratio. Example: on a 1080px-wide
                                    // screen at density 3, the width is 1080 - 210 = 870, so a
                                    // 400x300 drawable gets a height of 870 * 300 / 400 = 652.
                                    layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70);
                                    layoutParams.height = layoutParams.width * resource.getMinimumHeight() / resource.getMinimumWidth();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setImageDrawable(resource);
                                }
                            });
                    // The item is added at once, in list order, and its image is filled in when
                    // the load finishes.
                    lvImage.addView(inflate);
                }

                break;
            case 1002:
                List<ReplyEntity> list = JSONObject.parseArray(result.toString(), ReplyEntity.class);

                // Page 1 replaces the list and turns load-more back on, and later pages append. An
                // empty later page ends load-more and returns early, skipping loadMoreComplete.
                if (pageNumber == 1) {
                    swipe.setEnableLoadMore(true);
                    commentAdapter.setNewData(list);
                    commentAdapter.disableLoadMoreIfNotFullPage(lvNote);
                } else {
                    if (list == null || list.size() == 0) {
                        commentAdapter.loadMoreEnd();
                        swipe.setEnableLoadMore(false);
                        return;
                    }
                    commentAdapter.addData(list);

                }
                commentAdapter.loadMoreComplete();
                break;
            case 1003:
                // After a reply is posted, the input and the reply target are cleared and the list
                // reloads from page 1 so the new reply shows.
                etCommentContent.setText("");
                commendEvent = null;
                pageNumber = 1;
                getReply();
                break;
        }
    }


    /**
     * Sends the typed reply; empty text only shows a toast. With no CommendEvent received, the
     * reply goes to the entry itself. Level 1 replies under that reply's id. Level 2 uses its
     * oneId, so nested replies attach to the first-level reply. A target set by onEvent is used
     * until that reply has been posted.
     */
    public void onViewClicked() {
        String content = etCommentContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            MyToast.show("评论内容不能为空！");
            return;
        }
        KeyboardUtils.hideSoftInput(this);

        if (commendEvent == null) {
            //根结点
            callBack(HttpCent.replyLogOne(content, growUpId, studentId), 1003);
        } else {
            if (commendEvent.getLevel() == 1) {
                callBack(HttpCent.replyLogTwo(commendEvent.getReply().getId(), content, growUpId, commendEvent.getReply().getId(),studentId), 1003);
            } else if (this.commendEvent.getLevel() == 2) {
                callBack(HttpCent.replyLogTwo(commendEvent.getReply().getOneId(), content, growUpId, commendEvent.getReply().getOneId(),studentId), 1003);
            }

        }

    }



    @Override
    public void onError(Object error, int requestCode) {
        super.onError(error, requestCode);
        // A later page that failed is asked for again by the next load-more.
        if (requestCode == 1002 && pageNumber > 1) pageNumber--;
    }

    /**
     * Runs after any request, so both the refresh and load-more spinners are stopped whichever one
     * was active.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        swipe.finishLoadMore(true);
        swipe.finishRefresh(true);
    }
    @Subscribe
    public void onEvent(CommendEvent commendEvent) {
        // Only the latest event is kept, so tapping another reply replaces the target.
        this.commendEvent = commendEvent;
        // Opens the keyboard on the input so the user can type the answer right away.
        KeyboardUtils.showSoftInput(etCommentContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus so CommendEvents no longer reach it once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; onError lowers it again if that page
        // fails.
        swipe.setEnableLoadMore(true);
        pageNumber++;
        getReply();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the 1002 branch replace the list and turn load-more back on.
        pageNumber = 1;
        getReply();
    }
}
