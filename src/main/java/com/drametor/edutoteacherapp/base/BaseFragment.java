/*
 * Gives fragments a shared base. The layout from getLayout is inflated once and reused when the
 * view is recreated; ButterKnife binds it on every onCreateView, and then initView and initData
 * run. Requests go through callBack, whose results reach the onSucess, onError and onFinish hooks
 * along with the caller's code. The refresh and load-more listener methods do nothing by default.
 */
package com.drametor.edutoteacherapp.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.edutoteacherapp.network.BaseCallBack;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private Context context;
    private View mRootView;
    /**
     * Replaced on every bind and released in onDestroyView, so views are unbound whenever the
     * fragment's view is destroyed.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only the first time, and context is also set only then.
        if (mRootView==null) {
            context=getActivity();
            mRootView = inflater.inflate(getLayout(), null);
        } else {
            // A reused view may still be attached to its previous parent. It must be detached
            // first, because Android will not add a view that already has a parent.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder=ButterKnife.bind(this, mRootView);
        // initView and initData run on every onCreateView, including when the cached view is
        // reused, so they should tolerate running more than once.
        initView(mRootView);
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null) unbinder.unbind();
    }

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract int getLayout();



    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void callBack(GetRequest request, int code) {
        callBack(request, true, true, code);
    }

    public void callBack(PostRequest request, int code) {
        callBack(request, true, true, code);
    }

    public void callBack(com.lzy.okgo.request.base.Request request, boolean isShowProgress, boolean isShowMsg, int code) {
        // Hands the host activity, not the fragment, to BaseCallBack as its context.
        request.execute(new BaseCallBack<BaseResponse<Object>>(getActivity(), isShowProgress, isShowMsg) {
            @Override
            public void onSucess(Object response) {
                BaseFragment.this.onSucess(response, code);
            }

            @Override
            public void onError(Object response) {
                super.onError(response);
                BaseFragment.this.onError(response, code);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                BaseFragment.this.onFinish();
            }
        });
    }


    public void onSucess(Object response, int flag) {
    }

    public void onError(Object response, int flag) {

    }

    public void onFinish() {

    }


}
