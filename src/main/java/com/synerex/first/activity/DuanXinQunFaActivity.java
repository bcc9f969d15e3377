/*
 * Drives a group-SMS screen. On start, on refresh and after a successful top-up event it loads
 * three counts from ApiClient.getSmsDetail into text views. The user picks a template in
 * ChooseMsgTemplateActivity, whose result lands in onActivityResult and is kept in
 * selectedTemplate. The send button asks for confirmation and then calls sendSmsGroup, which reads
 * that field and refuses to send until a template has been chosen. Each request first switches the
 * network state off, and its observer then hides that state or shows the error state.
 */
package com.synerex.first.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.dialog_fragment.GuangGaoChongZhiDialogFragment;
import com.synerex.first.dialog_fragment.TiShiChongZhiCiShuDialogFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.model.dto.SmsDetailDto;
import com.synerex.first.pay.WEXBusEvent;
import com.synerex.first.utils.dialog.PayActionHelper;
import com.synerex.first.view.ThemeNormalTitleBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 短信群发
 */
public class DuanXinQunFaActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_shengyuTuisongCishu_text)
    TextView mShengyuTuisongCishuText;
    @BindView(R.id.m_zongKehuLiang_text)
    TextView mZongKehuLiangText;
    @BindView(R.id.m_yiTuisongCishu_text)
    TextView mYiTuisongCishuText;
    @BindView(R.id.m_quanbuKeTuisong_x_geYonghu_text)
    TextView mQuanbuKeTuisongXGeYonghuText;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.m_xuanze_yonghu_btn)
    TextView mXuanzeYonghuBtn;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.m_weiXuanzeMoban_tip)
    TextView mWeiXuanzeMobanTip;
    @BindView(R.id.m_xuanzeMoban_btn)
    TextView mXuanzeMobanBtn;
    @BindView(R.id.m_duanxinMoBan_text)
    TextView mDuanxinMoBanText;
    @BindView(R.id.m_lijiQunfa_btn)
    TextView mLijiQunfaBtn;
    @BindView(R.id.m_chongZhi_btn)
    TextView mChongZhiBtn;

    /**
     * Set only in onActivityResult, and only when a non-null template comes back, and never reset.
     * Null means nothing is chosen yet, and sendSmsGroup then shows a message instead of sending.
     */
    private SmsTemplateBean selectedTemplate;

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.text_theme_color).statusBarDarkFont(false).init();
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initData() {
        loadSmsDetail();
    }

    /**
     * 充值结果回调
     */
    @Subscribe
    public void subscribePayCallback(WEXBusEvent event) {
        // Events whose success() is false are ignored. A successful top-up reloads the details so
        // that the remaining count on screen includes it.
        if (event.success()) {
            loadSmsDetail();
        }
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setTitleText("短信群发");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setBackGroundColor(R.drawable.trans_bg);
        titleBar.setTitleColor(getResources().getColor(R.color.white_color));
        titleBar.setLeftImagSrc(R.mipmap.back_top);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duanxin_qunfa;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * All fifteen views send their clicks here, but only the top-up, choose-template and send
     * buttons have a case. Clicks on the texts, radio buttons, title bar and status bar reach
     * default and do nothing.
     */
    @OnClick({R.id.status_bar_view, R.id.title_bar, R.id.m_shengyuTuisongCishu_text, R.id.m_zongKehuLiang_text,
            R.id.m_yiTuisongCishu_text, R.id.m_quanbuKeTuisong_x_geYonghu_text, R.id.radio0, R.id.radio1,
            R.id.m_xuanze_yonghu_btn, R.id.radio2, R.id.m_weiXuanzeMoban_tip, R.id.m_xuanzeMoban_btn,
            R.id.m_duanxinMoBan_text, R.id.m_lijiQunfa_btn, R.id.m_chongZhi_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_chongZhi_btn:
                GuangGaoChongZhiDialogFragment.show(appCompatActivity);
                break;
            case R.id.m_xuanzeMoban_btn:
                // The chosen template comes back through onActivityResult under this same request
                // code.
                openActivityForResult(ChooseMsgTemplateActivity.class, requestCodeChooseTemplate);
                break;
            case R.id.m_lijiQunfa_btn:
                // Sending happens only from onConfirm. Cancelling leaves selectedTemplate and the
                // screen unchanged.
                PayActionHelper.showConfirm(activity, "确定群发短信么？", new PayActionHelper.PayCallback() {
                    @Override
                    public void onConfirm() {
                        sendSmsGroup();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Used as a case label in onActivityResult. That only compiles because it is a final int with
     * a constant initializer, so it must stay a compile-time constant.
     */
    final private int requestCodeChooseTemplate = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as the chooser being closed with Back, is ignored, so an
        // earlier selection stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeChooseTemplate: {
                    // A RESULT_OK result from the chooser is expected to carry an Intent holding a
                    // SmsTemplateBean under the "moban" key.
                    SmsTemplateBean item = (SmsTemplateBean) data.getSerializableExtra("moban");
                    com.blankj.utilcode.util.LogUtils.e(className, item);

                    // A null template leaves the label, the preview text and selectedTemplate as
                    // they were.
                    if (item != null) {
                        mWeiXuanzeMobanTip.setText("选择模板：" + item.title);
                        mDuanxinMoBanText.setText(item.text);

                        selectedTemplate = item;
                    }

                    break;
                }

            }
        }
    }


    protected void onReleaseResources() {

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadSmsDetail();
    }


    private void loadSmsDetail() {
        // Set before the request. onSuccess hides it and onFailure replaces it with the error
        // state, so the screen leaves the loading state whichever way the request ends.
        setNetworkState(false);

        ApiClient.getInstance().getSmsDetail()
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<SmsDetailDto>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<SmsDetailDto> result) {
                        hideState();

                        // Each null field is shown as "0". For example, count null, user_count
                        // "120" and push_count "5" display 0, 120 and 5.
                        mShengyuTuisongCishuText.setText(result.data.count == null ? "0" : result.data.count);
                        mZongKehuLiangText.setText(result.data.user_count == null ? "0" : result.data.user_count);
                        mYiTuisongCishuText.setText(result.data.push_count == null ? "0" : result.data.push_count);
                    }

                    @Override
                    protected void onFailure(int statusCode, String error) {
                        showErrorState();
                        com.blankj.utilcode.util.ToastUtils.showShort(error);
                    }
                });
    }


    private void sendSmsGroup() {
        // This check runs before any network state change. Without a template, only a message is
        // shown and no request is made.
        if (selectedTemplate == null) {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择一个短信模板");

            return;
        }

        setNetworkState(false);

        // Only the template_id of the chosen template is sent.
        ApiClient.getInstance().sendGroupSms(selectedTemplate.template_id)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<Object>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<Object> result) {
                        hideState();

                        com.blankj.utilcode.util.ToastUtils.showShort(result.message);
                        // On success the server's message is shown and the screen closes, so the
                        // counts are not reloaded here.
                        finish();
                    }

                    @Override
                    protected void onFailure(int statusCode, String error) {
                        // Unlike loadSmsDetail, a failure only hides the state view and does not
                        // show the error state, so the screen stays usable for another try.
                        hideState();

                        // Status 412 opens TiShiChongZhiCiShuDialogFragment with the server's
                        // error text. Every other code shows the text through the same message
                        // call used elsewhere.
                        if (statusCode == 412) {
                            TiShiChongZhiCiShuDialogFragment.showDialog(error, appCompatActivity);
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(error);
                        }
                    }
                });
    }
}
