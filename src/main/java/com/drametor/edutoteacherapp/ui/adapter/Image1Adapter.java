package com.drametor.edutoteacherapp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;

/**
 * Shows each item as one image almost as wide as the screen, keeping the image's own aspect ratio.
 */
public class Image1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Image1Adapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivImage = helper.getView(R.id.iv_image);
        // Items are bare keys, and the image base path is always prepended. A value that is
        // already a full URL would get the prefix too.
        // The view keeps its load's target, so a rebound row first cancels the load of its last
        // item and lets go of its picture.
        Glide.with(mContext).clear((SimpleTarget<?>) ivImage.getTag(R.id.iv_image));
        ivImage.setImageDrawable(null);
        ivImage.setTag(R.id.iv_image, Glide.with(mContext).load(AppConstants.IMAGE_URL + item).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70);
                // Height follows the drawable's ratio in integer math. A 1010 px width with a
                // 400×300 drawable gives 1010*300/400 = 757 px.
                params.height = params.width * resource.getMinimumHeight() / resource.getMinimumWidth();
                params.setMargins(0, 0, 0, 0);
                ivImage.setLayoutParams(params);
                ivImage.setImageDrawable(resource);
            }
        }));

    }
}
