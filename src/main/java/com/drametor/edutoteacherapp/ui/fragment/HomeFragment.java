/*
 * Builds the home tab: a header with the teacher's avatar, name and school, a banner carousel, and
 * a grid of entries from HomeConfig. The header is filled from the saved Auth straight away. It is
 * then redrawn from a user request each time the fragment resumes. Banners are fetched once in
 * initView. onSucess matches replies by request code: 1001 is the user, 1002 the banners, 1003 a
 * count handed to the grid adapter, and 1004 notices whose total drives the message badge. The
 * banner click handler reads list, the field that the 1002 reply fills.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseFragment;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.BannerBean;
import com.drametor.edutoteacherapp.bean.message.MsgResponse;
import com.drametor.edutoteacherapp.bean.user.UserBean;
import com.drametor.edutoteacherapp.config.HomeConfig;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.KnowActivity;
import com.drametor.edutoteacherapp.ui.activity.MsgActivity;
import com.drametor.edutoteacherapp.ui.activity.TeacherActivity;
import com.drametor.edutoteacherapp.ui.adapter.HomeAdapter;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.MyImageLoader;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    ImageView ivTeacherHeader;
    TextView tvTeacherName;
    TextView tvSchoolName;
    ImageView ivMessage;
    LinearLayout llTeacher;
    Banner banner;
    RecyclerView lvHome;
    TextView tvMsgCount;
    CardView cardView;
    private HomeAdapter homeAdapter;
    /**
     * Banners from the last 1002 reply. They are in the same order as the images given to banner,
     * so a click position indexes this list directly.
     */
    List<BannerBean> list;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        UIUtils.initBar(getActivity(), llTeacher);

        RefreshUtils.initGrid(getActivity(), lvHome, 2, 12, R.color.c_f7f7f7);
        lvHome.setFocusable(false);
        homeAdapter = new HomeAdapter();
        lvHome.setAdapter(homeAdapter);
        // The grid's entries are fixed by HomeConfig.getEntity. Only the count from the 1003 reply
        // changes them later.
        homeAdapter.setNewData(HomeConfig.getEntity());

        // Banners are requested once each time the view is created, unlike the header and the
        // counts, which onResume fetches again.
        callBack(HttpCent.getHomeBanner(), false, false, 1002);
        // Shows the saved profile at once, so the header is not blank while the 1001 request is in
        // flight.
        Auth auth = AuthManager.getAuth();
        tvTeacherName.setText(auth.getNickName());
        tvSchoolName.setText(auth.getSchoolName());
        GlideUtils.loadCircle(getActivity(), ivTeacherHeader, auth.getHeadImg());


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                BannerBean bannerBean = list.get(position);
                // A banner whose newsId is 0 does nothing when tapped. Any other value opens
                // KnowActivity with that id under the key "id".
                if (bannerBean.getNewsId() != 0) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bannerBean.getNewsId());
                    UIUtils.jumpToPage(KnowActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // These three requests run on every resume, so the header and the badges follow the
        // server's state each time the tab comes back.
        callBack(HttpCent.getUser(), false, false, 1001);
        callBack(HttpCent.getTeacherIsMessage(), false, false, 1003);
        callBack(HttpCent.getNotice(1, 0), false, false, 1004);

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {

            case 1001:
                UserBean userBean = JSONObject.parseObject(result.toString(), UserBean.class);
                // The reply's user and school are both stored through AuthManager before the
                // header is redrawn from the reply's user.
                AuthManager.save(userBean.getUser());
                AuthManager.save(userBean.getSchool());
                tvTeacherName.setText(userBean.getUser().getNickName());
                tvSchoolName.setText(userBean.getUser().getSchoolName());
                GlideUtils.loadCircle(getActivity(), ivTeacherHeader, userBean.getUser().getHeadImg());

                break;
            case 1002:
                list = JSONObject.parseArray(result.toString(), BannerBean.class);
                // cardView is hidden for a null or empty list and shown otherwise.
                if (list == null || list.size() == 0) {
                    cardView.setVisibility(View.GONE);
                } else {
                    cardView.setVisibility(View.VISIBLE);
                }
                // Only the image strings go to the banner, in list order, so carousel position i
                // is list.get(i) in the click handler.
                List<String> bannerList = new ArrayList<>();

                if (list != null) {
                    for (BannerBean bannerBean : list) {

                        bannerList.add(bannerBean.getImg());
                    }
                }
                banner.update(bannerList);
                //设置banner样式
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(BannerConfig.CENTER);
                //设置轮播时间
                banner.setDelayTime(2000);
                //设置图片源
                banner.setImages(bannerList);
                banner.setImageLoader(new MyImageLoader());
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                break;

            case 1003:
                if (homeAdapter != null) {
                    // The result is cast straight to Integer here, unlike the other replies, which
                    // are parsed from their string form.
                    homeAdapter.setCount((Integer) result);
                    homeAdapter.notifyDataSetChanged();
                }
                break;
            case 1004:

                MsgResponse response = JSONObject.parseObject(result.toString(), MsgResponse.class);
                // The total is shown as text, and the badge is visible only when the total is
                // above 0. For example, 3 shows "3" and 0 hides the badge.
                tvMsgCount.setText(response.getTotal() + "");

                if (response.getTotal() > 0) {
                    tvMsgCount.setVisibility(View.VISIBLE);
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                }
                break;
        }

    }


    /**
     * HomeFragment_ViewBinding binds this to the avatar, name, school and message views. The first
     * three open TeacherActivity and the message icon opens MsgActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_teacher_header:
            case R.id.tv_teacher_name:
            case R.id.tv_school_name:

                UIUtils.jumpToPage(TeacherActivity.class);
                break;
            case R.id.iv_message:
                UIUtils.jumpToPage(MsgActivity.class);
                break;
        }
    }
}
