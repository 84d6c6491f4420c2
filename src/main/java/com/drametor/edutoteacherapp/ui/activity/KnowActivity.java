/*
 * Shows one news item. initView reads the item id from the intent, requests the item under request
 * code 1001 and configures the WebView. onSucess parses the reply into a Know and fills the title,
 * the author avatar, the author name and the HTML body. Both the handler passed to doBack and the
 * hardware back key step back through the WebView history before leaving the screen.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Know;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.GlideUtils;

public class KnowActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivCreateHead;
    TextView tvCreateUser;
    WebView web;
    TextView tvCreateTime;

    private int id;

    @Override
    protected int getLayout() {
        return R.layout.activity_know;
    }

    @Override
    public void initView() {
        setTitle("资讯详情");
        // A missing "id" extra becomes 0, and that 0 is still sent in the request.
        id = getIntent().getIntExtra("id", 0);

        // 1001 is the code onSucess matches to route this reply to the news-filling branch.
        callBack(HttpCent.getNewsInfoById(id), 1001);
        setWebviewSetting(web.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        // Goes back one page when the WebView has history and finishes the activity otherwise.
        doBack(view -> {
            if (web.canGoBack()) {
                web.goBack(); // 返回前一个页面
            } else {
                finish();
            }
        });
        // Returning true after loading the url keeps clicked links inside this WebView.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                // result.toString() must be the JSON of one news object; fastjson maps its keys
                // onto Know's properties.
                Know know = JSONObject.parseObject(result.toString(), Know.class);
                tvTitle.setText(know.getTitle());
                // The author avatar is loaded from know.getImg() and drawn as a circle.
                GlideUtils.loadCircle(this, ivCreateHead, know.getImg());
                tvCreateUser.setText(String.format("发布者：%s", know.getCreateUserName()));
                // The body is an HTML fragment rendered with a null base URL, so relative links
                // inside it have no page address to resolve against.
                web.loadDataWithBaseURL(null, know.getContent(), "text/html", "utf-8", null);

                // The client installed here again makes clicked links load inside this WebView.
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                break;
        }
    }

    public void setWebviewSetting(WebSettings webSettings, String cachePath) {
        // A text zoom of 280 draws page text at 280 percent of its normal size, against 100 in
        // H5Activity.
        webSettings.setTextZoom(280);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(cachePath);

        webSettings.setAllowFileAccess(true);

        // 缩放操作
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);

        // setUseWideViewPort方法设置webview推荐使用的窗口。使html界面自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This handles the hardware key the same way as the doBack handler: with history it goes
        // back and consumes the key, and otherwise the key goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            if (web.canGoBack()) {
                web.goBack(); // 返回前一个页面
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
