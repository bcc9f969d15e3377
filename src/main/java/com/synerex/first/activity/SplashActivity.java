/*
 * Shows the splash layout for two seconds, then opens LoginActivity if no access token is stored,
 * otherwise MainActivity, and closes itself. A delayed task on a handler owned by the activity
 * does the routing. onDestroy cancels that task so nothing opens after the splash is gone.
 */
package com.synerex.first.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.app.SyneRexApp;

public class SplashActivity extends BaseActivity {
  /**
   * Created while the activity is constructed on the main thread, so the delayed task below also
   * runs on the main thread.
   */
  private final Handler handler = new Handler();

  @Override
  protected void setStatusBar() {
    super.setStatusBar();
    ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initParams() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // Routing waits 2000 ms after initView; the choice reads the token only when the delay ends,
    // not when it is scheduled.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // A null or empty token counts as logged out and leads to LoginActivity.
        if (TextUtils.isEmpty(SyneRexApp.getAccessToken())) {
          openActivity(LoginActivity.class);
        } else {
          openActivity(MainActivity.class);
        }
        // Finishing after opening the next screen keeps the splash off the back stack.
        SplashActivity.this.finish();
      }
    }, 2000L);
  }

  @Override
  protected void initListener() {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after the base class's teardown and cancels any task still waiting on the handler.
    releaseResources();
  }

  // A splash left before the delay ends opens nothing.
  protected void releaseResources() {
    handler.removeCallbacksAndMessages(null);
  }
}
