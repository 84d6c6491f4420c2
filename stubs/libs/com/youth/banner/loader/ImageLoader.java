package com.youth.banner.loader;

// Stands in for Banner 1.4 loader.ImageLoader: pages are plain ImageViews; subclasses load them.

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context, Object path) {
        return new ImageView(context);
    }
}
