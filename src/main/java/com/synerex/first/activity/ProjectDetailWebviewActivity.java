/*
 * Displays a web page or an inline HTML string passed in through the intent, with a title bar, a
 * loading progress bar and back navigation through the page history. initView runs the steps in a
 * fixed order. The extras are read first because the title bar and the loader use the fields they
 * fill, and the WebView is configured before any load so the settings and clients apply to it. Two
 * inner clients handle the WebView callbacks: one drives the progress bar, the other keeps link
 * navigation inside this WebView.
 */
package com.synerex.first.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ProjectDetailWebviewActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar mTitle;

    @BindView(R.id.act_project_detail_webview)
    WebView mWeb;
    @BindView(R.id.act_project_detail_webview_pgb_progress)
    ProgressBar mPgbProgress;
    /**
     * Filled from the intent extras; each stays null when its extra is absent.
     */
    private String url = null;
    private String title = null;
    private String htmlContent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_webview;
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        readIntentExtras();
        initTitleBar();
        initWebSettings();
        loadContent();
    }

    private void initTitleBar() {
        // Without a title extra, the title bar keeps whatever text it already has.
        if (title != null) {
            mTitle.setTitleText(title);
        }
        mTitle.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Inline HTML content takes precedence over the URL
    private void loadContent() {
        if (htmlContent != null) {
            loadHtml(htmlContent);
            return;
        }
        // If neither extra is set, neither branch runs and the WebView stays empty.
        if (url != null) {
            loadUrl(url);
            return;
        }
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        htmlContent = getIntent().getStringExtra("extra_html_content");
    }

    private void initWebSettings() {
        @SuppressLint("SetJavaScriptEnabled") WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWeb.getSettings().setSupportZoom(true);
        mWeb.getSettings().setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // File-scheme access is turned off, including for pages that were themselves loaded from
        // file URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportMultipleWindows(false);

        mWeb.setWebViewClient(new DetailWebViewClient());
        mWeb.setWebChromeClient(new ProgressChromeClient());
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Skips progress updates once the activity is finishing.
            if (!isFinishing()) {
                // At 100 the bar is hidden. Any lower value shows it again if it is hidden and
                // sets it, so a later load reporting 10, 60, 100 makes the bar reappear, advance
                // and hide again.
                if (newProgress == 100) {
                    mPgbProgress.setVisibility(View.GONE);
                } else {
                    if (mPgbProgress.getVisibility() == View.GONE) {
                        mPgbProgress.setVisibility(View.VISIBLE);
                    }
                    mPgbProgress.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    class DetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the load
            super.onReceivedSslError(view, handler, error);
        }
    }

    private void loadHtml(String content) {
        if (content != null) {
            // Relative references in the content resolve against the about:blank base URL.
            mWeb.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
        }
    }

    private void loadUrl(String url) {
        // Empty strings are skipped as well as null.
        if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is none does the key go
        // to the default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWeb.canGoBack()) {
            mWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
