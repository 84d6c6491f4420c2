/*
 * Registers a text indicator as the default header and footer for SmartRefreshLayout and offers
 * this subclass for layouts. The indicator rewrites its single centred label as the library
 * reports pull, release, loading and finish states.
 */
package com.drametor.edutoteacherapp.widget.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more container, with a one-line text header and footer.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    static {
        // These creators are static on SmartRefreshLayout. They are set when this class is first
        // loaded and then serve every refresh layout built afterwards that has no header or footer
        // of its own, not only this subclass.
        setDefaultRefreshHeaderCreator((context, layout) -> new Indicator(context, true));
        setDefaultRefreshFooterCreator((context, layout) -> new Indicator(context, false));
    }

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Header and footer: a centred text that follows the state. */
    static class Indicator extends SimpleComponent implements RefreshHeader, RefreshFooter {
        /**
         * True for the header; it chooses the starting text and the finish wording.
         */
        private final boolean header;
        private final TextView text;

        Indicator(Context context, boolean header) {
            super(context, null, 0);
            this.header = header;
            // Translate moves the indicator along with the content.
            mSpinnerStyle = SpinnerStyle.Translate;
            text = new TextView(context);
            text.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            text.setGravity(Gravity.CENTER);
            // 16dp above and below the text, e.g. 48px at density 3.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setText(header ? "下拉刷新" : "上拉加载更多");
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // addRule means these are RelativeLayout params, so the text is centred in the
            // component.
            params.addRule(CENTER_IN_PARENT);
            addView(text, params);
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            // Texts: pull down to refresh, release to refresh, refreshing, pull up to load more,
            // release to load, loading, and refresh or load complete. The finish states share one
            // case and pick their wording by header. States not listed leave the text as it was.
            switch (newState) {
                case PullDownToRefresh:
                    text.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case Refreshing:
                case RefreshReleased:
                    text.setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case Loading:
                case LoadReleased:
                    text.setText("正在加载...");
                    break;
                case RefreshFinish:
                case LoadFinish:
                    text.setText(header ? "刷新完成" : "加载完成");
                    break;
                default:
                    break;
            }
        }
    }
}
