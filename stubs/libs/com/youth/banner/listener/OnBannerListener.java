package com.youth.banner.listener;

// Stands in for Banner 1.4 listener.OnBannerListener.
public interface OnBannerListener {
    /** position: 0-based index into the image list */
    void OnBannerClick(int position);
}
