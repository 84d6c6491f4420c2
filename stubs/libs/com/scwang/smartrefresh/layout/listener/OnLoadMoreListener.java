package com.scwang.smartrefresh.layout.listener;

// Stands in for SmartRefreshLayout 1.x listener.OnLoadMoreListener.

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
