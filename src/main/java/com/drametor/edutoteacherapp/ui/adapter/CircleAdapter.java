/*
 * Binds circle posts into rows: author avatar and name, publish time, text, like and comment
 * counts, a like icon chosen by getIsLick, and a grid of the post's photos. Tapping the row or a
 * blank spot in the photo grid opens CircleActivity with the post id under "extra", while the like
 * and delete views hand the post to a CircleCallBack, which must be set before they are tapped.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.Circle;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.circle.CircleActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;

public class CircleAdapter extends BaseQuickAdapter<Circle, BaseViewHolder> {

    public CircleAdapter() {
        super(R.layout.adapter_circle);
    }

    public CircleCallBack callBack;

    @Override
    protected void convert(BaseViewHolder helper, final Circle item) {
        ImageView head=helper.getView(R.id.iv_circle_head);

        GlideUtils.loadCircle(mContext, head, item.getUser().getHeadImg());
        // User type 1 is shown as the student's name plus the parent suffix, with the bare suffix
        // when the post has no student; other types show the nickname.
        if (item.getUser().getUserType()==1) {
            if (item.getStudent()==null){
                helper.setText(R.id.tv_circle_name, "的家长");

            }else {
                helper.setText(R.id.tv_circle_name, item.getStudent().getStudentName()+"的家长");

            }
        } else {
            helper.setText(R.id.tv_circle_name, item.getUser().getNickName());
        }
        helper.setText(R.id.tv_publish_time, item.getCreateTime());
        helper.setText(R.id.tv_circle_content, item.getContent());
        helper.setText(R.id.tv_like_count, item.getGoodNum()+"");
        helper.setText(R.id.tv_comment_count, item.getCountReply()+"");

        MyGridView gv_image= helper.getView(R.id.gv_image);
        //点赞
        TextView like=helper.getView(R.id.tv_like_count);
        // setGone shows the delete view only when the post's author is the signed-in user.
        helper.setGone(R.id.tv_del, item.getUserId().equals(AuthManager.getUserId()));
        drawable=ContextCompat.getDrawable(mContext, item.getIsLick() == 0 ? R.mipmap.ic_like: R.mipmap.ic_like_pre);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        like.setCompoundDrawables(drawable, null, null, null);

        // Each bind builds a fresh ImageAdapter from the photo string split by UIUtils.
        ImageAdapter adapter=new ImageAdapter(UIUtils.getListStringSplitValue(item.getPhoto()),
                mContext);
        gv_image.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Same target as the blank-grid tap below, so the whole row and the grid's empty area both
        // open the post.
        helper.itemView.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putInt("extra", item.getId());
            UIUtils.jumpToPage(CircleActivity.class, bundle);
        });

        gv_image.setOnTouchBlankListener(() -> {
            Bundle bundle=new Bundle();
            bundle.putInt("extra", item.getId());
            UIUtils.jumpToPage(CircleActivity.class, bundle);
        });
        helper.setOnClickListener(R.id.tv_like_count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.like(item);
            }
        });
        helper.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.del(item);
            }
        });
    }
    /**
     * Holds only the like icon of the last bound row; convert overwrites it each time.
     */
    Drawable drawable;

    public interface  CircleCallBack{
        void like(Circle circle);
        void del(Circle circle);

    }

    public CircleCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CircleCallBack callBack) {
        this.callBack = callBack;
    }
}
