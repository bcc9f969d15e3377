/*
 * Builds directory paths once, when the class loads. cacheDir reads SyneRexApp.getInstance(),
 * which is set in initSdks, so the class must not load before then.
 */
package com.synerex.first.app;

import android.os.Environment;

import java.io.File;

public class AppPaths {
    // sd 卡上的应用目录
    public static final String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MerchantApp/";

    // 应用相关：

    public static final String cacheDir = SyneRexApp.getInstance().getCacheDir().getAbsolutePath() + File.separator;

    public static final String apkDir = cacheDir + "apk/";
}
