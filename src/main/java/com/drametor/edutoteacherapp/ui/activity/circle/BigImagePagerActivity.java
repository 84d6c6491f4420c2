/*
 * Shows a list of images full screen in a ViewPager and keeps an "n/total" label in step with the
 * current page. The intent gives the list and the first page. Each page is a new ImageView filled
 * by GlideUtils, and it is removed again when the pager drops it.
 */
package com.drametor.edutoteacherapp.ui.activity.circle;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photos ("imgurls": keys or URLs), swiped from "position". A tap closes it.
 */
public class BigImagePagerActivity extends BaseActivity {

    ViewPager vpImage;
    TextView tvIndex;
    private List<String> urls;

    @Override
    protected int getLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initView() {
        hideTitle();
        urls = getIntent().getStringArrayListExtra("imgurls");
        // A missing list becomes an empty one, so the adapter's count is 0 rather than failing.
        if (urls == null) urls = new ArrayList<>();
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImagePagerActivity.this);
                GlideUtils.load(BigImagePagerActivity.this, imageView, urls.get(position));
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // After the jump to the start page, the label is set directly, because onPageSelected does
        // not fire when the page is already current, as with position 0. For position 2 of 5 the
        // label reads "3/5".
        int position = getIntent().getIntExtra("position", 0);
        vpImage.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    public void initData() {
    }

    private void showIndex(int position) {
        tvIndex.setText(String.format("%s/%s", position + 1, urls.size()));
    }
}
