package com.youth.banner.loader;

// Stands in for Banner 1.4 loader.ImageLoaderInterface.

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context, Object path);
}
