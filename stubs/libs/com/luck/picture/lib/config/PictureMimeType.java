package com.luck.picture.lib.config;

// Stands in for PictureSelector 2.x config.PictureMimeType: the gallery kinds (pictures only here).
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
