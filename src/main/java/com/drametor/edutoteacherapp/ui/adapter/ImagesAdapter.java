/*
 * Binds image strings in a quick-adapter list and loads each one with Glide into a custom target.
 * Once the picture arrives, the view is sized to nearly the screen width, with a height that keeps
 * the picture's aspect ratio. Bare keys get the image base path, while values that are already
 * absolute web URLs are loaded as they are.
 */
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

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagesAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivImage = helper.getView(R.id.iv_image);
        String imageUrl = item;
        if (!item.startsWith("http://") && !item.startsWith("https://")) {
            imageUrl = AppConstants.IMAGE_URL + item;
        }
        // The view keeps its load's target, so a rebound row first cancels the load of its last
        // item and lets go of its picture.
        Glide.with(mContext).clear((SimpleTarget<?>) ivImage.getTag(R.id.iv_image));
        ivImage.setImageDrawable(null);
        ivImage.setTag(R.id.iv_image, Glide.with(mContext).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Full screen width less 30dp. On a 1080px screen at density 3, this gives 1080 -
                // 90 = 990px.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                // The height scales with the drawable's minimum (usually intrinsic) size. An
                // 800x600 drawable at 990px wide gives 990 * 600 / 800 = 742px. A drawable
                // reporting a zero minimum width would make this division throw.
                params.height = params.width * resource.getMinimumHeight() / resource.getMinimumWidth();
                params.setMargins(0, 0, SizeUtils.dp2px(15), 0);
                // Size is applied only when the resource is ready, so until then the view keeps
                // whatever layout params it already had.
                ivImage.setLayoutParams(params);
                ivImage.setImageDrawable(resource);
            }
        }));

    }
}
