package com.scwang.smartrefresh.layout.listener;

// Stands in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener.
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
