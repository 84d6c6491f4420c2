/*
 * Shows the "me" tab: a header with the teacher's avatar, name and personality line, and a grid of
 * entries from HomeConfig.getMe. The header is drawn from the saved Auth in initView. It is
 * redrawn from a fresh user request on each resume, which also replaces the auth field. Tapping
 * the header card opens TeacherActivity with that auth object. The adapter's call callback shows
 * CallDailogFragment.
 */
package com.drametor.edutoteacherapp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseFragment;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.user.UserBean;
import com.drametor.edutoteacherapp.config.HomeConfig;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.TeacherActivity;
import com.drametor.edutoteacherapp.ui.adapter.MeAdapter;
import com.drametor.edutoteacherapp.ui.fragment.dialog.CallDailogFragment;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

public class MeFragment extends BaseFragment implements MeAdapter.MeCallBack {
    RelativeLayout rlMe;
    ImageView ivTeacherHead;
    TextView tvTeacherName;
    TextView tvSignin;
    RecyclerView lvMe;
    CardView cardView;
    /**
     * The profile last shown. Each 1001 reply replaces it, and it is passed to TeacherActivity as
     * the "extra" parcelable.
     */
    Auth auth;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        UIUtils.initBar(getActivity(), rlMe);
        RefreshUtils.initGrid(getActivity(), lvMe, 3);
        MeAdapter adapter = new MeAdapter();
        adapter.setCallBack(this);
        lvMe.setAdapter(adapter);
        adapter.setNewData(HomeConfig.getMe());


        // The saved profile fills the header before any network reply arrives.
        auth = AuthManager.getAuth();
        tvTeacherName.setText(auth.getNickName());
        tvSignin.setText(auth.getPersonality());
        GlideUtils.loadCircle(getActivity(), ivTeacherHead, auth.getHeadImg());
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the header shows the server's copy each time the tab comes
        // back.
        callBack(HttpCent.getUser(), false, false, 1001);
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);

        switch (requestCode){
            case 1001:

                UserBean userBean = JSONObject.parseObject(result.toString(), UserBean.class);
                auth = userBean.getUser();
                // Only the user part is saved here. HomeFragment's handler for the same request
                // also saves the school.
                AuthManager.save(userBean.getUser());
                tvTeacherName.setText(auth.getNickName());
                tvSignin.setText(auth.getPersonality());
                GlideUtils.loadCircle(getActivity(), ivTeacherHead, auth.getHeadImg());

                break;
        }

    }

    /**
     * Called by the binding's listener on card_me. It passes auth, which is the saved copy until a
     * 1001 reply has replaced it.
     */
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra", auth);
        UIUtils.jumpToPage(TeacherActivity.class, bundle);
    }

    @Override
    public void call() {

        CallDailogFragment fragment = new CallDailogFragment();
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        fragment.show(getChildFragmentManager(),"");

    }
}
