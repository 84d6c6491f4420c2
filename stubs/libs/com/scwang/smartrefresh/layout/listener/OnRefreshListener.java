package com.scwang.smartrefresh.layout.listener;

// Stands in for SmartRefreshLayout 1.x listener.OnRefreshListener.

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
