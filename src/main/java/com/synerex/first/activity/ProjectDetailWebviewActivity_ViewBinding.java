/*
 * Binds the title bar, WebView and progress bar of a ProjectDetailWebviewActivity and clears them
 * on unbind. The activity's inner clients use the WebView and progress bar fields, so each lookup
 * must succeed: a missing id or wrong type throws with the quoted field name.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ProjectDetailWebviewActivity_ViewBinding implements Unbinder {
  private ProjectDetailWebviewActivity target;

  @UiThread
  public ProjectDetailWebviewActivity_ViewBinding(ProjectDetailWebviewActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitle'", ThemeNormalTitleBar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.act_project_detail_webview, "field 'mWeb'", WebView.class);
    target.mPgbProgress = Utils.findRequiredViewAsType(source, R.id.act_project_detail_webview_pgb_progress, "field 'mPgbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailWebviewActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWeb = null;
    target.mPgbProgress = null;
  }
}
