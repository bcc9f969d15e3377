/*
 * Shows a settings screen that displays the installed version name, checks a server for a newer
 * build, downloads and installs it, and confirms logout. Tapping the version text shows a spinner
 * and posts checkAppVersion to the handler after two seconds. A higher server version_code opens a
 * dialog whose confirm button stores the link in downloadUrl and runs DownloadApkTask. That task
 * writes the file to apkPath on a background thread and reports percent progress to
 * downloadDialog. When it finishes, installApk hands the file to the installer only if
 * matchesInstalledPackage finds the same package name and signatures as the running app.
 */
package com.synerex.first.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.app.AppPaths;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.LogoutEvent;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.dto.VersionUpdateDto;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.DialogFactory;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_gengHuanShouJiHao)
    RelativeLayout mGengHuanShouJiHao;
    @BindView(R.id.m_shouKuanYunYinSheZhi)
    RelativeLayout mShouKuanYunYinSheZhi;
    @BindView(R.id.m_banBen_text)
    TextView mBanBenText;
    @BindView(R.id.m_about_app)
    RelativeLayout mAboutApp;
    @BindView(R.id.m_logout_btn)
    TextView mLogoutBtn;
    ProgressDialog updateDialog;
    /**
     * Built on the main thread, so it runs both the delayed update check posted from initListener
     * and the forced-update exit message on the UI thread; onDestroy clears both.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 4 is sent only by the cancel button of a forced update, two seconds after
            // its toast, and ends the process.
            if (msg.what == 4) {
                System.exit(0);
            }
        }
    };
    private final String appDirPath = AppPaths.apkDir;
    /**
     * Joined by plain concatenation, so apkDir has to end with a separator for the file to land
     * inside that directory rather than beside it with the name appended.
     */
    private final String apkPath = appDirPath + "synerex.apk";
    /**
     * 安装包下载地址
     */
    private String downloadUrl;
    /**
     * A new dialog is created on each startDownload; it is shown in onPreExecute, moved on every
     * chunk and dismissed in onPostExecute.
     */
    public ProgressDialog downloadDialog;
    @Override
    protected void initData() {
        String versionName = AppUtils.getAppVersionName();
        mBanBenText.setText("版本" + versionName);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initTitleBar();
        // Created once and reused by every check; it can be cancelled by the user, but that only
        // hides it, and the pending request still runs and calls dismiss later.
        updateDialog = new ProgressDialog(context);
        updateDialog.setTitle("正在检查更新...");
        updateDialog.setCancelable(true);
        updateDialog.setCanceledOnTouchOutside(true);
        updateDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    private void initTitleBar() {
        titleBar.setTitleText("设置");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        // The subscription is tied to the activity lifecycle so it stops at destroy; each click
        // shows the spinner and posts its own delayed check.
        com.jakewharton.rxbinding3.view.RxView.clicks(mBanBenText).compose(this.bindToLifecycle()).subscribe(
                unit -> {
                    updateDialog.show();
                    // The Runnable goes to the same handler, so removeCallbacksAndMessages in
                    // onDestroy drops it if the screen closes within the two seconds.
                    handler.postDelayed(() -> delayedCheckUpdate(), 2000);
                }
        );
    }

    private void delayedCheckUpdate() {
        checkAppVersion();
    }

    /**
     * Receives clicks forwarded by SettingActivity_ViewBinding and switches on the view id; the
     * version text is not in this list because its clicks arrive through RxView.
     */
    @OnClick({R.id.m_gengHuanShouJiHao, R.id.m_about_app, R.id.m_shouKuanYunYinSheZhi, R.id.m_logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_gengHuanShouJiHao:

                break;
            case R.id.m_shouKuanYunYinSheZhi:
                openActivity(ShouKuanYuYinSheZhiActivity.class);
                break;
            case R.id.m_about_app:

                break;
            case R.id.m_logout_btn:
                new TUIKitDialog(context)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("您确定要退出登录么？")
                        .setDialogWidth(0.75f)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event is posted before finishing, so subscribers receive it
                                // while this screen is still alive; finish closes only this
                                // activity.
                                DefaultSmartEventBus.logout().post(new LogoutEvent());
                                SettingActivity.this.finish();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed check and a queued exit message so neither runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 检测版本
     */
    public void checkAppVersion() {
        // Both callbacks below dismiss updateDialog, so the spinner shown by the click ends
        // whether the request succeeds or fails.
        ApiClient.getInstance()
                .checkVersion(1)
                .compose(this.requestTransformer)
                .subscribe(new HttpResultObserver<VersionUpdateDto>(context) {
                    @Override
                    protected void onSuccess(HttpResult<VersionUpdateDto> result) {
                        updateDialog.dismiss();
                        // A missing payload or a version_code of 0 is treated as no update and
                        // shows the up-to-date toast.
                        if (result.data == null || result.data.version_code == 0) {
                            ToastUtils.showShort("已经是最新版");
                        } else {
                            int localVersionCode = AppUtils.getAppVersionCode();
                            // Only a strictly higher server code prompts: with a server code of 12
                            // and a local code of 11 the dialog opens, while a server code of 11
                            // or lower shows nothing at all.
                            if (result.data.version_code > localVersionCode) {
                                DialogFactory.createDialog(SettingActivity.this.context,
                                        "APP版本更新", result.data.description + "\r\n\r\n文件大小：" + result.data.size,
                                        "更新", "取消",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The link goes into the field first because
                                                // DownloadApkTask reads downloadUrl rather than
                                                // taking a parameter.
                                                downloadUrl = result.data.link;
                                                startDownload();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // When is_forced is 1, declining shows a long toast
                                                // and queues message 4, which ends the process two
                                                // seconds later; any other value just lets the
                                                // dialog close.
                                                if (result.data.is_forced == 1) {
                                                    ToastUtils.showLong("为了获得更好的体验，您必须更新APP");
                                                    handler.sendEmptyMessageDelayed(4, 2000);
                                                }
                                            }
                                        }).show();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Logs the code and message, clears the spinner and shows the server's
                        // message to the user.
                        com.blankj.utilcode.util.LogUtils.e(SettingActivity.this.className, "版本更新接口异常：", code, message);
                        updateDialog.dismiss();
                        ToastUtils.showShort(message);
                    }
                });
    }

    public void startDownload() {
        downloadDialog = new ProgressDialog(context);
        downloadDialog.setTitle("正在下载...");
        // The dialog cannot be dismissed by back or an outside tap, so it stays up until
        // onPostExecute dismisses it.
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        // Horizontal style shows the 0 to 100 value sent by onProgressUpdate.
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new DownloadApkTask().execute();
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkFile = new File(apkPath);
        // A missing file ends the call with no message; onPostExecute only calls this after a
        // successful return.
        if (!apkFile.exists()) {
            return;
        }
        // A file with a different package name or signature is logged and deleted instead of being
        // installed.
        if (!matchesInstalledPackage(apkFile)) {
            Log.e(className, "安装包与当前应用的包名或签名不一致");
            apkFile.delete();
            return;
        }
        // The string is passed as the FileProvider authority used to build the content URI handed
        // to the system installer.
        AppUtils.installApp(apkFile, "com.synerex.first.uikit.fileprovider");
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean matchesInstalledPackage(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            // The archive is parsed together with its signatures; if it cannot be parsed, the
            // result is null and the method returns false.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count and an equal signature at each position, so a
            // multi-signer package must list its signers in the same order as the installed app.
            return installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 采用异步AsyncTask来实现下载功能
     */
    private class DownloadApkTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is visible before the
            // first progress update.
            Log.e(className, "执行至--onPreExecute");
            downloadDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Log.e(className, "执行至--doInBackground");
            InputStream in = null;
            FileOutputStream out = null;
            HttpURLConnection con = null;
            try {
                // 用于记录当前读取的长度
                long readLength = 0;
                // A null or malformed downloadUrl throws here and falls into the catch, which
                // makes the result null.
                con = (HttpURLConnection) new URL(downloadUrl).openConnection();
                in = con.getInputStream();
                // 获取压缩包大小，即文件大小
                long fileLength = con.getContentLength();
                // 判断路径是否存在
                File dir = new File(appDirPath);
                // mkdir creates only the last directory level and its result is not checked; if
                // the directory is still missing, the FileOutputStream below throws and the
                // download fails.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // 将文件写入到本地文件夹
                out = new FileOutputStream(new File(apkPath));
                // A read may return less than the 1 MB buffer, so progress is published after each
                // read, not once per megabyte.
                byte[] buffer = new byte[1024 * 1024];
                Log.e(className, "执行至--readLength = 0");
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    // 让进度条动起来
                    readLength += len;
                    // The float division keeps fractions: 3 MB read of a 12 MB file gives 0.25 ×
                    // 100 = 25, where integer division would give 0 until the end.
                    int progress = (int) (((float) readLength / fileLength) * 100);
                    Log.e(className, "当前下载进度：" + progress);
                    // Queues onProgressUpdate on the main thread; the dialog cannot be touched
                    // from this background thread.
                    publishProgress(progress);
                    // 判断是否读取完成（长度未知时读到流结束为止）
                    if (fileLength > 0 && readLength >= fileLength) {
                        Log.e(className, "执行至--readLength >= fileLength");
                        break;
                    }
                }
                out.flush();
                // 1 marks success; any exception skips this return and reaches the null return
                // after the finally block.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each resource is checked for null because the failure may happen before it is
                // assigned; close errors are only printed and do not change the value already
                // returned.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            Log.e(className, "异步更新进度接收到的值：" + progress[0]);
            // 下载进度值同步到UI上
            downloadDialog.setProgress(progress[0]);
        }

        /**
         * Runs on the main thread after success or failure alike; a failed download (null
         * result) shows an error instead of installing.
         */
        @Override
        protected void onPostExecute(Integer result) {
            // Dismissed first, so the dialog is gone both when the failure toast shows and when
            // the installer opens.
            downloadDialog.dismiss();
            if (result == null) {
                ToastUtils.showShort("下载失败");
                return;
            }
            installApk();
        }
    }
}
