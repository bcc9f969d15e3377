// Stand-in for PictureSelector 2.x (com.luck.picture.lib; no device picker here): only the members this app calls.
package com.luck.picture.lib;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records the request's options; forResult starts no picker (there is none here) and only logs. */
public class PictureSelectionModel {
    private final Map<String, Object> options = new LinkedHashMap<>();

    public PictureSelectionModel(int mimeType) {
        options.put("mimeType", mimeType);
    }

    private PictureSelectionModel put(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) { return put("theme", themeStyleId); }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return put("imageSpanCount", imageSpanCount); }
    public PictureSelectionModel selectionMode(int selectionMode) { return put("selectionMode", selectionMode); }
    public PictureSelectionModel maxSelectNum(int maxSelectNum) { return put("maxSelectNum", maxSelectNum); }
    public PictureSelectionModel previewImage(boolean enable) { return put("previewImage", enable); }
    public PictureSelectionModel isCamera(boolean isCamera) { return put("isCamera", isCamera); }
    public PictureSelectionModel imageFormat(String suffixType) { return put("imageFormat", suffixType); }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return put("isZoomAnim", zoomAnim); }
    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return put("sizeMultiplier", sizeMultiplier); }
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) { return put("outputCameraPath", outputCameraPath); }
    public PictureSelectionModel enableCrop(boolean enableCrop) { return put("enableCrop", enableCrop); }
    public PictureSelectionModel compress(boolean isCompress) { return put("compress", isCompress); }
    public PictureSelectionModel cropCompressQuality(int quality) { return put("cropCompressQuality", quality); }
    public PictureSelectionModel isGif(boolean isGif) { return put("isGif", isGif); }
    public PictureSelectionModel openClickSound(boolean openClickSound) { return put("openClickSound", openClickSound); }
    public PictureSelectionModel minimumCompressSize(int size) { return put("minimumCompressSize", size); }
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return put("synOrAsy", synOrAsy); }

    /**
     * Unlike PictureSelector, which opens its picker activity for a result under this request
     * code, this stub opens nothing. It only logs the recorded options, so no result comes back
     * for the request.
     */
    public void forResult(int requestCode) {
        Log.i("PictureSelector", "no device picker here; request " + requestCode + " " + options);
    }
}
