/*
 * Shows a web page in a WebView, with the screen title taken from the intent string "extra" and
 * the address from "contact". LoginActivity opens it this way for the user agreement. Links
 * clicked in the page load in the same WebView. The back key walks the WebView's history before it
 * is passed on to the base class.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;

public class H5Activity extends BaseActivity {

    String url;
    WebView web;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("extra"));
        // The settings are applied before loadUrl, so the first page already loads with JavaScript
        // and DOM storage enabled and with no cache.
        setWebviewSetting(web.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        url = getIntent().getStringExtra("contact");
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            // Loading the url here and returning true keeps every clicked link inside this WebView
            // instead of handing it to another app.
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

    /**
     * A text zoom of 100 keeps page text at normal size. The app's cache directory, passed in as
     * cachePath, becomes the WebView database path.
     */
    public void setWebviewSetting(WebSettings webSettings, String cachePath) {
        webSettings.setTextZoom(100);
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
        // When the history has a previous page, the key goes back one page and is consumed.
        // Otherwise the key falls through to the base class.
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
