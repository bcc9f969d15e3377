/*
 * Copies an image file into the external DCIM/Camera folder on a background thread and asks the
 * media scanner to index it. saveImage stores the context in a static field, then starts a thread
 * running saveTask, which calls copyToAlbum and shows a success or failure toast.
 */
package com.synerex.first.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Set by saveImage and read by copyToAlbum for the scan broadcast, so copyToAlbum needs
     * saveImage to have run first.
     */
    private static Context appContext;

    public ImageSaver() {
    }

    private static Runnable saveTask(final String imagePath, final String imageName) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    copyToAlbum(imagePath, imageName);
                    ToastUtils.showLong("图片已保存到相册目录 sdcard/DCIM/Camera/");
                } catch (Exception e) {
                    ToastUtils.showShort("图片保存失败！");
                    e.printStackTrace();
                }
            }
        };
    }

    public static void saveImage(final Context context,
                                 final String imagePath,
                                 final String imageName) {
        ImageSaver.appContext = context;

        new Thread(saveTask(imagePath, imageName)).start();
    }

    public static void copyToAlbum(String path, String name) throws IOException {
        File dirTarget = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!dirTarget.exists()) {
            dirTarget.mkdirs();
        }

        File target = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name);
        // Both streams close even on error. Each read copies up to 1024 bytes, and only the count
        // actually read is written.
        try (FileInputStream inStream = new FileInputStream(path);
             FileOutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];
            int i;
            while ((i = inStream.read(buffer)) != -1) {
                output.write(buffer, 0, i);
            }
        }

        // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The file URI lets the scanner add this exact file to the gallery.
        Uri contentUri = Uri.fromFile(target);
        mediaScanIntent.setData(contentUri);
        appContext.sendBroadcast(mediaScanIntent);
    }

}
