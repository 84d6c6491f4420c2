/*
 * Turns each hobby into a tag view for a tag layout.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.bean.student.CheckHobby;

import java.util.List;

/**
 * A student's interests, one tag per hobby, for FlowTagLayout.
 */
public class TagAdapter extends SimpleBaseAdapter<CheckHobby> {

    public TagAdapter(List<CheckHobby> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a passed-in view when there is one and inflates item_tag only otherwise. The text
        // view is looked up again each time because no holder is kept.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_tag, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        tvTag.setText(mList.get(position).getName());
        return view;
    }
}
