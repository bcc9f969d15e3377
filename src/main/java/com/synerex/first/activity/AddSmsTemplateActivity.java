/*
 * Screen for creating an SMS template from a name and a content field. initListener wires a
 * throttled click on the save button to saveTemplate. That method checks both trimmed inputs,
 * sends them to the server, and closes the screen once the server accepts them. A failure shows
 * the server's message and leaves the form as it was.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 创建短信内容：
 */

public class AddSmsTemplateActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  ThemeNormalTitleBar titleBar;
  @BindView(R.id.m_mobanMingcheng_edit)
  EditText mMobanMingchengEdit;
  @BindView(R.id.m_neirongShezhi_edit)
  EditText mNeirongShezhiEdit;
  @BindView(R.id.m_baocun_btn)
  TextView mBaocunBtn;

  @Override
  protected void initParams() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_duanxin_chuangjian;
  }

  @Override
  public void setStatusBar() {
    super.setStatusBar();

    // A white status bar with dark text keeps the status icons readable against it.
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F).init();

  }

  @Override protected void initView() {
    initTitleBar();
  }

  private void initTitleBar() {
    titleBar.setTitleText("模板创建");
    titleBar.setOnBackListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  @Override protected void initListener() {
    // throttleFirst lets only the first click in each one-second window through. Taps at 0 ms and
    // 400 ms send one request, and a tap at 1200 ms sends another, so a double tap cannot save the
    // template twice.
    RxView.clicks(mBaocunBtn)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe((Unit event) -> {
          saveTemplate(event);
        });
  }

  private void saveTemplate(Unit event) throws Exception {
    // Both values are trimmed before the empty checks, so input made only of spaces counts as
    // empty and no request is sent. The name is checked first, so with both fields empty only the
    // name prompt appears.
    String title = mMobanMingchengEdit.getText().toString().trim();
    String content = mNeirongShezhiEdit.getText().toString().trim();
    if (TextUtils.isEmpty(title)) {
      ToastUtils.showShort("请输入模板名称");
      return;
    }
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showShort("请设置内容");
      return;
    }

    setNetworkState(false);
    // requestTransformer ties the request to the activity lifecycle, so results arriving later
    // do not act on a finished screen.
    ApiClient.getInstance().addSmsTemplate(title, content)
        .compose(requestTransformer)
        .subscribe(new HttpResultObserver<List<SmsTemplateBean>>(context) {
          @Override protected void onSuccess(HttpResult<List<SmsTemplateBean>> result) {
            // Both outcomes clear the state view set before the request. Only success closes the
            // screen, so after a failure the user can edit and save again.
            hideState();
            ToastUtils.showShort(result.message);
            finish();
          }

          @Override protected void onFailure(int code, String message) {
            hideState();
            ToastUtils.showShort(message);
          }
        });
  }
}
