/*
 * Logs a user in with a phone number and an SMS captcha. The send-code button checks the phone and
 * requests a captcha; the countdown starts only when the server accepts. Login taps are throttled,
 * then the phone and code are checked and the agreement checkbox must be ticked before loginByTel
 * is sent. On success, the returned token is posted as a TokenEvent, MainActivity opens and this
 * screen finishes. For both requests, a 400 failure shows the server message in
 * LoginNullDialogFragment, and any other failure shows it as a toast.
 */
package com.synerex.first.activity;

import kotlin.Unit;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.dialog_fragment.LoginNullDialogFragment;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.TokenEvent;
import com.synerex.first.model.CaptchaModel;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.TokenModel;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.SendValidateButton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.act_login_phone)
    EditText actLoginPhone;
    @BindView(R.id.act_register_code)
    EditText actRegisterCode;
    @BindView(R.id.act_register_btn_code)
    SendValidateButton actBtnCode;
    @BindView(R.id.act_login_btn_register)
    Button actLoginBtnRegister;
    @BindView(R.id.m_agreement_btn)
    TextView mAgreementBtn;
    @BindView(R.id.m_check_box)
    CheckBox mCheckBox;


    /**
     * Returns false, where the detail activity returns true for the same method.
     */
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        // The font tags give the agreement name its own colour inside one styled text. Tapping the
        // text opens UserRuleActivity through onViewClicked.
        Spanned spanned = Html.fromHtml("<font color=\"#000000\">登录代表同意</font><font color=\"#FF7F01\">云帆商家用户协议</font><font color=\"#000000\">，并授权您的云帆商家账号信息(如昵称、头像、手机号) 以便您统一管理</font>");
        mAgreementBtn.setText(spanned);
        // initListeners has an empty body, so this call has no effect.
        initListeners();
    }

    @Override
    protected void initParams() {

    }


    @Override
    protected void initView() {
        initSendCodeButton();


        bindLoginClick();
    }


    private void bindLoginClick() {
        // throttleFirst lets only the first tap in each one-second window through. For example,
        // taps at 0.0 s, 0.4 s and 1.2 s trigger logins at 0.0 s and 1.2 s. bindToLifecycle ties
        // the subscription to the activity's lifecycle.
        RxView.clicks(actLoginBtnRegister)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Unit>bindToLifecycle())
                .subscribe(clickEvent -> onLoginClick(clickEvent));

    }

    /**
     * The click event is ignored. The throws clause fits the lambda passed to subscribe.
     */
    private void onLoginClick(Object event) throws Exception {
        if (checkLoginInput()) {
            submitLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initSendCodeButton() {
        // The enabled and disabled states both use white.
        actBtnCode.setmEnableString(getString(R.string.verification_code));
        actBtnCode.setmEnableColor(getResources().getColor(R.color.white));
        actBtnCode.setmDisableColor(getResources().getColor(R.color.white));
        actBtnCode.setmListener(new SendValidateButton.OnSendListener() {
            @Override
            public void onTick() {
            }

            @Override
            public void onSend() {
                // Only a non-empty phone that passes the RegexUtils.isMobileExact check gets a captcha request.
                if (checkPhone()) {
                    requestCode();
                }
            }
        });
    }


    private void requestCode() {
        Map<String, Object> params = new HashMap<>();

        // Only the trimmed phone is sent; checkPhone has already accepted it.
        params.put("boss_phone", getPhone());

        ApiClient.getInstance()
                .requestCaptcha(params)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<CaptchaModel>(this) {
                    @Override
                    protected void onSuccess(HttpResult<CaptchaModel> result) {
                        // The countdown is started only here, so after a failed request the button
                        // can be used again at once.
                        actBtnCode.startCountdown();

                        ToastUtils.showShort(result.message);

                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        // A 400 code shows the server message in LoginNullDialogFragment. Any
                        // other failure passes it to ToastUtils.showShort.
                        if (code == 400) {
                            LoginNullDialogFragment.show(error, appCompatActivity);
                        } else {
                            ToastUtils.showShort(error);
                        }
                    }
                });
    }


    private void submitLogin() {
        // This check runs after checkLoginInput passes, so input errors are reported before the
        // agreement prompt.
        if (!mCheckBox.isChecked()) {
            ToastUtils.showShort("必须同意用户协议");
            return;
        }
        // Both result paths call hideState, so the indicator is cleared on success and on
        // failure.
        setNetworkState(false);
        Map<String, Object> params = new HashMap<>();
        // Both values are trimmed by their getters before they are sent.
        params.put("boss_phone", getPhone());
        params.put("captcha", getCode());
        ApiClient.getInstance()
                .loginByTel(params)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<TokenModel>(this) {
                    @Override
                    protected void onSuccess(HttpResult<TokenModel> result) {
                        hideState();
                        // The token is posted before MainActivity opens, and finish then removes
                        // the login screen from the back stack.
                        DefaultSmartEventBus.token()
                                .post(new TokenEvent(result.data));
                        openActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        hideState();
                        if (code == 400) {
                            LoginNullDialogFragment.show(error, appCompatActivity);
                        } else {
                            ToastUtils.showShort(error);
                        }
                    }
                });
    }

    private String getPhone() {
        // Trimming drops spaces typed around the number, so they neither fail the regex nor reach
        // the server.
        return actLoginPhone.getText().toString().trim();
    }

    private String getCode() {
        return actRegisterCode.getText().toString().trim();
    }

    private boolean checkPhone() {
        // Repeats the first two checks of checkLoginInput with the same messages, for the
        // send-code path.
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.showShort(getString(R.string.phone_not_null));
            return false;
        }

        // A false result from RegexUtils.isMobileExact shows the phone_error message.
        if (!RegexUtils.isMobileExact(getPhone())) {
            ToastUtils.showShort(getString(R.string.phone_error));
            return false;
        }

        return true;
    }

    /**
     * Bound to the agreement text set in initData.
     */
    @OnClick(R.id.m_agreement_btn)
    public void onViewClicked() {
        openActivity(UserRuleActivity.class);
    }

    private void initListeners() {
    }

    private boolean checkLoginInput() {
        // The checks run in order: empty phone, phone format, empty code. The first failure shows
        // its message and stops. For example, with both fields empty, only the phone_not_null
        // message appears.
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.showShort(getString(R.string.phone_not_null));
            return false;
        }

        if (!RegexUtils.isMobileExact(getPhone())) {
            ToastUtils.showShort(getString(R.string.phone_error));
            return false;
        }

        if (TextUtils.isEmpty(getCode())) {
            ToastUtils.showShort("验证码不能为空!");
            return false;
        }

        return true;
    }
}
