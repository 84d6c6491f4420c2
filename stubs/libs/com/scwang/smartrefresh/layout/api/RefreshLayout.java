package com.scwang.smartrefresh.layout.api;

// Stands in for SmartRefreshLayout 1.x api.RefreshLayout: the 2.x kernel's interface under the
// 1.x name (the layout passed to the 1.x listeners).
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
