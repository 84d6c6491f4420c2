package com.youth.banner;

// Stands in for Banner 1.4 BannerConfig: the constants the app uses.
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
