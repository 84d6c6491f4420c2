/*
 * Supplies a base screen for activities. It loads a frame with a toolbar, inflates the subclass
 * layout into that frame, binds its views, then calls initView and initData in that order.
 * Subclasses change the toolbar through the title and side-button helpers. They send requests
 * through callBack and get results in the onSucess, onError and onFinish hooks, tagged with an int
 * code. Rx subscriptions are collected in compositeDisposable, and onDestroy releases them along
 * with the optional EventBus registration and the status bar setup.
 */
package com.drametor.edutoteacherapp.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.network.BaseCallBack;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Media type for a UTF-8 JSON request body, parsed once and shared by subclasses.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private ImmersionBar mImmersionBar;
    private LinearLayout contentLayout;
    private LinearLayout.LayoutParams layoutParams;
    private Toolbar toolbar;
    private ImageView ivBack;
    private TextView tvRight;
    private TextView tvTitle;
    private LayoutInflater layoutInflater;
    private View rootView;
    private TextView tvLeft;
    private ImageView ivRight;

    /**
     * Holds subscriptions such as the timeDown countdown, so that clearing it in onDestroy stops
     * callbacks from touching views of a destroyed screen.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be set before init(), because every findViewById there searches inside
        // it.
        setContentView(R.layout.activity_base);
        init();
    }

    private void init() {
        eventBus=EventBus.getDefault();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        contentLayout = findViewById(R.id.content_layout);
        initTitleBar();
        // ImmersionBar has to exist before setTitleBarColor runs on the next lines, which would
        // otherwise hit a null field.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        setTitleBarColor(R.color.white);
        layoutInflater = LayoutInflater.from(this);
        // Inflating with no parent drops the layout root's own layout params, so explicit
        // MATCH_PARENT params are supplied when it is added to content_layout.
        rootView = layoutInflater.inflate(getLayout(), null);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(rootView, layoutParams);
        // Binding comes after the layout is attached and before initView, so the subclass's
        // ButterKnife fields are ready inside initView.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
    }

    /**
     * Takes a color resource id, not a color int, and always asks for dark status bar icons. The
     * bar is applied again, since the settings alone take effect only at init().
     */
    public void setTitleBarColor(@ColorRes int color) {
        mImmersionBar.statusBarColor(color).statusBarDarkFont(true).init();
    }

    public abstract void initData();

    public abstract void initView();

    protected abstract int getLayout();


    public void initTitleBar() {
        toolbar = findViewById(R.id.toolbar);
        UIUtils.initBar(this, toolbar);
        ivBack = findViewById(R.id.iv_back);
        tvRight = findViewById(R.id.tv_right);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        ivRight = findViewById(R.id.iv_right);
        // The activity handles back clicks itself by default, through onClick; doBack can replace
        // this listener.
        ivBack.setOnClickListener(this);
    }


    public void showTitle() {
        // Visibility is changed only when it differs from the target state.
        if (toolbar.getVisibility() != View.VISIBLE)
            toolbar.setVisibility(View.VISIBLE);
    }

    public void hideTitle() {
        if (toolbar.getVisibility() != View.GONE)
            toolbar.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(int resId) {
        // Setting a title also shows the toolbar again if it was hidden.
        showTitle();
        tvTitle.setText(getString(resId));
    }

    public void setTitle(String title) {
        showTitle();
        tvTitle.setText(title);
    }

    /**
     * Takes a color resource id, which ContextCompat resolves, and also makes the right text
     * visible.
     */
    public void setRightColor(int color) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, color));
    }

    public void doBack(View.OnClickListener onClickListener) {
        ivBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        ivBack.setOnClickListener(onClickListener);
    }

    /**
     * Hides the back icon and shows a text button in its place; doBack switches back to the icon.
     */
    public void showLeftText(String txt, View.OnClickListener onClickListener) {
        ivBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(txt);
        tvLeft.setOnClickListener(onClickListener);
    }

    public void showRightText(String txt, View.OnClickListener onClickListener) {
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(txt);
        tvRight.setOnClickListener(onClickListener);
    }


    public void showImageRight(int resid, View.OnClickListener onClickListener) {
        // The right image replaces the right text, so only one of the two is visible.
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(resid);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled: it hides the keyboard and closes the screen. Clicks from
        // any other view given this listener are ignored.
        if (v.getId() == R.id.iv_back) {
            KeyboardUtils.hideSoftInput(this);
            finish();
        }

    }


    /**
     * Empty hooks for subclasses to override. flag is the code passed to callBack, which lets one
     * screen tell several requests apart.
     */
    public void onSucess(Object response, int flag) {
    }

    public void onError(Object response, int flag) {

    }

    public void onFinish() {

    }

    /**
     * Both shortcuts turn on the progress display and the message display.
     */
    public void callBack(PostRequest request, int code) {
        callBack(request, true, true, code);
    }

    public void callBack(GetRequest request, int code) {
        callBack(request, true, true, code);
    }

    public void callBack(com.lzy.okgo.request.base.Request request, boolean isShowProgress, boolean isShowMsg, int code) {
        // The error and finish overrides run BaseCallBack's own handling first and then forward to
        // this activity, passing along the caller's code.
        request.execute(new BaseCallBack<BaseResponse<Object>>(this, isShowProgress, isShowMsg) {
            @Override
            public void onSucess(Object response) {
                BaseActivity.this.onSucess(response, code);
            }

            @Override
            public void onError(Object response) {
                super.onError(response);
                BaseActivity.this.onError(response, code);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                BaseActivity.this.onFinish();
            }
        });
    }


    /**
     * Disables the view and updates its label once per second, then enables it again when the
     * count completes.
     */
    public void timeDown(TextView tvCode) {
        tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
        tvCode.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once. The label
        // therefore counts 60 down to 1, and completion follows the last emission.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsed -> {
                    tvCode.setText("验证(" + (60 - elapsed) + ")");
                    tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
                }).doOnComplete(() -> {
                    tvCode.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    tvCode.setEnabled(true);
                    tvCode.setText("重发");
                }).subscribe();

        // Keeping the disposable lets onDestroy stop the countdown if the screen closes before it
        // ends.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        // Unregisters only when registered, since a subclass may never have called useEvent.
        if (eventBus!=null&&eventBus.isRegistered(this)) eventBus.unregister(this);
        if (mImmersionBar!=null) mImmersionBar.destroy();
    }

    /**
     * Subclasses opt in to EventBus by calling this; onDestroy undoes it.
     */
    public void useEvent(){
        eventBus.register(this);
    }


    /**
     * Scales only the alpha channel. For 0xFF336699 and 0.5, alpha 255 becomes (int) 127.5 = 127,
     * which gives 0x7F336699.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }



}
