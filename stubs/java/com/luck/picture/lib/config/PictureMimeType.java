// Stand-in for PictureSelector 2.x (com.luck.picture.lib; no device picker here): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return 1;
    }
}
