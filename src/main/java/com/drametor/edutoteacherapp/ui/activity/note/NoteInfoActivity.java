/*
 * Shows one note with its author, text, time and photos, and below it a paged list of replies and
 * a box for posting a reply. initView starts two requests: the note (code 1001) and page 1 of
 * replies (code 1002). onSucess also handles 1003 for a posted reply and 1004 for the read mark. A
 * CommendEvent received over EventBus stores the reply being answered, and onViewClicked uses it
 * to choose between a top-level reply and a reply under an existing one. Posting resets paging to
 * page 1.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.drametor.edutoteacherapp.bean.note.Note;
import com.drametor.edutoteacherapp.bean.reply.ReplyEntity;
import com.drametor.edutoteacherapp.event.CommendEvent;
import com.drametor.edutoteacherapp.event.NoteRefresh;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.CommentAdapter;
import com.drametor.edutoteacherapp.utils.AndroidBug5497Workaround;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：留言详情
 */

public class NoteInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_note_head)
    ImageView ivNoteHead;
    @BindView(R.id.tv_note_lable)
    TextView tvNoteLable;
    @BindView(R.id.tv_note_name)
    TextView tvNoteName;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.lv_commit)
    RecyclerView lvCommit;
    @BindView(R.id.swipe)
    MySmartRefreshLayout swipe;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;

    @BindView(R.id.tv_note_time)
    TextView tvNoteTime;
    @BindView(R.id.lv_image)
    LinearLayout lvImage;
    /**
     * Its teacher type is set only once the note arrives, so rows bound before that have none.
     */
    private CommentAdapter commentAdapter;
    private int pageNumber = 1;

    /**
     * Taken from the "extra" int, and 0 when none was passed.
     */
    private int noteId;
    /**
     * Null until code 1001 arrives. Sending is refused while it is null or has no student.
     */
    private Note note;
    /**
     * The reply being answered. When null, the next send is a top-level reply. It is cleared after
     * each successful post.
     */
    private CommendEvent commendEvent;
    private int studentId;

    @Override
    public void initView() {
        setTitle("留言详情");

        AndroidBug5497Workaround.assistActivity(this);
        noteId = getIntent().getIntExtra("extra", 0);
        // The two requests go out at once, so replies can arrive before the note. Case 1001 then
        // sets the adapter's teacher type and redraws the list.
        callBack(HttpCent.getLeaveMessageInfo(noteId), true, false, 1001);
        getReply();
        swipe.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(lvCommit, 0);

        commentAdapter = new CommentAdapter();
        lvCommit.setAdapter(commentAdapter);
        useEvent();
    }

    private void getReply() {

        callBack(HttpCent.replyList(pageNumber, noteId), false, false, 1002);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_note_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object data, int code) {
        super.onSucess(data, code);
        switch (code) {
            case 1001:
                note = JSONObject.parseObject(data.toString(), Note.class);
                // A note whose readTeacher is 0 is marked read. Success (code 1004) posts
                // NoteRefresh, so the thread list reloads.
                if (note.getReadTeacher() == 0) {
                    callBack(HttpCent.setLeaveMessageRead(noteId), false, false, 1004);
                }
                GlideUtils.loadCircle(this, ivNoteHead, note.getUser().getHeadImg());


                // The header depends on who wrote the note. When the note's user is the current
                // user, the name line names the teacher, the teacher type and the student, or is
                // blank when no teacher is set. Otherwise it names the student's parents and the
                // teacher, or is blank when there is no student.
                if (note.getUserId().equals(AuthManager.getUserId())) {
                    if (note.getDoTeacher() == null) {
                        tvNoteName.setText("");
                        tvNoteLable.setText("给我留言");
                    } else {
                        tvNoteName.setText(String.format("%s(%s)给%s的家长", note.getDoTeacher().getNickName(),
                                note.getTeacherType().getTypeName(), note.getStudent().getStudentName()));
                        tvNoteLable.setText("留言");
                    }

                } else {
                    if (note.getStudent() != null)
                        tvNoteName.setText(String.format("%s的家长给我%s(%s)",
                                note.getStudent().getStudentName(), note.getDoTeacher().getNickName(),
                                note.getTeacherType().getTypeName()));
                    else {
                        tvNoteName.setText("");
                    }
                    tvNoteLable.setText("留言");
                }

                tvNoteContent.setText(note.getContent());
                tvNoteTime.setText(TimeUtils.getYYMMDDHHMM(note.getCreateTime()));

                //添加图片
                List<String> photos = UIUtils.getListStringSplitValue(note.getPhoto());

                // Each photo path gets one item_image row, and its URL is AppConstants.IMAGE_URL
                // followed by the path.
                for (int i = 0; i < photos.size(); i++) {
                    final View view = getLayoutInflater().inflate(R.layout.item_image, lvImage, false);
                    ImageView imageView = view.findViewById(R.id.iv_image);
                    // Loaded into a custom target so the view's size can follow the picture. The
                    // width is the screen width less 70dp, and the height keeps the aspect ratio.
                    // Example: on a 1080px screen at density 3, the width is 1080 - 210 = 870, and
                    // a 400x300 picture gets a height of 870 * 300 / 400 = 652 in integer math.
                    Glide.with(this).load(AppConstants.IMAGE_URL + photos.get(i)).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);

                            mParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70));

                            mParams.height = mParams.width * resource.getMinimumHeight() / resource.getMinimumWidth();

                            mParams.setMargins(0, 0, 0, 0);
                            imageView.setLayoutParams(mParams);
                            imageView.setImageDrawable(resource);

                        }
                    });

                    // The row is added at once, and its picture appears when the load finishes.
                    lvImage.addView(view);
                }
                commentAdapter.setTeacherTypeBean(note.getTeacherType());

                commentAdapter.notifyDataSetChanged();
                break;
            case 1002:
                // Replies arrive as a bare JSON array. The paging rules match NoteActivity: page 1
                // replaces the list, and an empty later page ends load-more and returns before
                // loadMoreComplete.
                List<ReplyEntity> replies = JSONObject.parseArray(data.toString(), ReplyEntity.class);
                if (pageNumber == 1) {
                    commentAdapter.setNewData(replies);
                    swipe.setEnableLoadMore(true);
                    commentAdapter.disableLoadMoreIfNotFullPage(lvCommit);
                } else {
                    if (replies == null || replies.size() == 0) {
                        commentAdapter.loadMoreEnd();

                        swipe.setEnableLoadMore(false);
                        return;
                    } else {
                        commentAdapter.addData(replies);
                    }
                }
                commentAdapter.loadMoreComplete();

                break;
            // After a reply is posted, the keyboard is hidden, the reply target is cleared and the
            // replies reload from page 1.
            case 1003:
                KeyboardUtils.hideSoftInput(etCommentContent);
                etCommentContent.setText("");
                commendEvent = null;
                pageNumber = 1;
                getReply();
                break;
            case 1004:
                EventBus.getDefault().post(new NoteRefresh());
                break;


        }
    }


    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            String etString = etCommentContent.getText().toString();
            if (TextUtils.isEmpty(etString)) {
                MyToast.show("评论内容不能为空！");
                return;
            }
            // The keyboard is hidden before the checks below, so it closes even when nothing is
            // sent.
            KeyboardUtils.hideSoftInput(this);
            // Replies need the note's student id, so a note not loaded yet or without a student
            // returns without sending.
            if (note == null || note.getStudent() == null) {
                return;
            }
            // With no target, a top-level reply is posted. A level-1 target passes that reply's id
            // in both id slots of replyTwo, and a level-2 target passes its getOneId there
            // instead. Any other level sends nothing, and the input is kept.
            if (commendEvent == null) {
                callBack(HttpCent.replyOne(etString, noteId, note.getStudent().getId(), note.getDoUserId(), note.getDoTeacherId(), note.getTeacherType().getId()), 1003);
            } else if (commendEvent.getLevel() == 1) {
                callBack(HttpCent.replyTwo(commendEvent.getReply().getId(), etString, noteId, commendEvent.getReply().getId(), note.getStudent().getId(), note.getDoUserId(),
                        note.getDoTeacherId(), note.getTeacherType().getId()), 1003);
            } else if (commendEvent.getLevel() == 2) {
                callBack(HttpCent.replyTwo(commendEvent.getReply().getOneId(), etString, noteId, commendEvent.getReply().getOneId(), note.getStudent().getId(), note.getDoUserId(),
                        note.getDoTeacherId(), note.getTeacherType().getId()), 1003);
            }
        }
    }

    @Override
    public void onError(Object data, int code) {
        super.onError(data, code);
        // A later page that failed is asked for again by the next load-more.
        if (code == 1002 && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        swipe.finishLoadMore(true);
        swipe.finishRefresh(true);
    }

    /**
     * Stores the reply to answer and opens the keyboard on the input, so the next send goes under
     * that reply.
     */
    @Subscribe
    public void onEvent(CommendEvent commendEvent) {
        this.commendEvent = commendEvent;
        KeyboardUtils.showSoftInput(etCommentContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, so this finished screen stops receiving
        // CommendEvent and stored state is not changed after it is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Load-more is switched on again before the next page is asked for, since an empty page may
     * have switched it off.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        swipe.setEnableLoadMore(true);
        pageNumber++;
        getReply();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getReply();
    }
}
