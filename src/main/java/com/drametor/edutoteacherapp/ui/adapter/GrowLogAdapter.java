/*
 * Fills a ListView with growth-log entries and opens GrowUpInfoActivity on tap. Each entry shows
 * an author avatar and label, the log text and its reply count. getView reuses rows through a
 * GrowLogViewHolder kept in the row's tag. It reads items from mList and inflates with mInflater,
 * both inherited from SimpleBaseAdapter.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.growup.GrowUp;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpInfoActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.List;

/**
 * 成长日志
 */
public class GrowLogAdapter extends SimpleBaseAdapter<GrowUp> {

    public GrowLogAdapter(List<GrowUp> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        GrowLogViewHolder holder = null;
        // A row is inflated and its holder bound only when there is no view to reuse; a reused row
        // gets its holder back from the tag.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.adapter_grow_log, parent, false);
            holder = new GrowLogViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GrowLogViewHolder) view.getTag();
        }
        GrowUp growUp = mList.get(position);
        GlideUtils.loadCircle(context, holder.ivHead, growUp.getUser().getHeadImg());

        // Label rules: user type 1 reads as the student's name plus 的家长. The signed-in user sees
        // their own nickname. Any other author shows 校外老师 when their school id is 0, else 校内老师.
        if (growUp.getUser().getUserType() == 1) {
            holder.tvTeacherName.setText(growUp.getStudent().getStudentName() + "的家长");
        } else {
            if (growUp.getUser().getUserId().equals(AuthManager.getUserId())) {
                holder.tvTeacherName.setText(growUp.getUser().getNickName());
            } else {
                // Both branches replace the avatar loaded above with the default head, so only
                // parents and the signed-in user keep their own picture.
                if (growUp.getUser().getSchoolId() == 0) {
                    holder.tvTeacherName.setText("校外老师");
                    GlideUtils.loadCircle(context, holder.ivHead, R.mipmap.ic_default_head);
                } else {
                    holder.tvTeacherName.setText("校内老师");
                    GlideUtils.loadCircle(context, holder.ivHead, R.mipmap.ic_default_head);
                }
            }

        }

        holder.tvTeacherComment.setText(growUp.getContent());
        holder.tvCommentCount.setText(String.format("共%s条 >", growUp.getCountReply()));

        // Set on every bind so a reused row opens the entry it now shows, passing the student id
        // as "extra" and the entry id as "id".
        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", growUp.getStudentId());
            bundle.putInt("id", growUp.getId());
            UIUtils.jumpToPage(GrowUpInfoActivity.class, bundle);
        });
        return view;
    }

    public static class GrowLogViewHolder {
        ImageView ivHead;
        TextView tvTeacherName;
        TextView tvTeacherComment;
        TextView tvCommentCount;

        public GrowLogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
