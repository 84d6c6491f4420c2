/*
 * Binds a list of image strings to square thumbnails laid out two per row. A tap on any thumbnail
 * opens a full-screen pager over the whole list, starting at the tapped picture.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.ui.activity.circle.BigImagePagerActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends SimpleBaseAdapter<String> {


    public ImageAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_image, null);
        ImageView imageView = view.findViewById(R.id.iv_image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Two columns share the screen width after 86dp is taken off, and integer division drops
        // any odd pixel. For example, on a 1080px screen at density 3, (1080 - 258) / 2 gives a
        // 411px square.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(86)) / 2;
        params.height = params.width;
        imageView.setLayoutParams(params);

        // The string is handed to GlideUtils unchanged, so any prefixing or URL handling happens
        // there.
        GlideUtils.load(context, imageView, mList.get(position));

        imageView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The pager gets a copy of every image string plus the tapped index. The index is the
            // position captured when this view was built.
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.addAll(mList);
            bundle.putStringArrayList("imgurls", imgUrls);
            bundle.putInt("position", position);
            UIUtils.jumpToPage(BigImagePagerActivity.class, bundle);
        });

        return view;
    }

}
