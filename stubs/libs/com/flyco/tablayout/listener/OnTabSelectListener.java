package com.flyco.tablayout.listener;

// Stands in for FlycoTabLayout listener.OnTabSelectListener.
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
