/*
 * Screen where the user enters a cardholder name, card number and bank name, asks for a captcha
 * for the phone number held in the app's store info, and submits the card. Clicks arrive through
 * onViewClicked, which opens a tip dialog, starts the captcha countdown or submits. startCountdown
 * runs a one-second interval that locks the captcha button, fires requestCaptcha once when it
 * subscribes, and unlocks the button after 60 seconds. submitBankCard reads the form, shows a busy
 * state and sends the data through ApiClient. Both requests report back through
 * HttpResultObserver, which calls onFailure for server errors and for transport errors alike.
 */
package com.synerex.first.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.dialog_fragment.BankTipDialogFragment;
import com.synerex.first.model.CaptchaModel;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.m_xingming_edit)
    EditText mXingmingEdit;
    @BindView(R.id.m_kahao_edit)
    EditText mKahaoEdit;
    @BindView(R.id.m_kaihuhang_edit)
    EditText mKaihuhangEdit;
    @BindView(R.id.sj)
    TextView sj;
    /**
     * A read-only display. initView fills it, and submitBankCard reads the phone number back from
     * it.
     */
    @BindView(R.id.m_shoujihao_text)
    TextView mShoujihaoText;
    @BindView(R.id.m_bank_tip_btn)
    ImageView mBankTipBtn;
    @BindView(R.id.yzm)
    TextView yzm;
    @BindView(R.id.m_yanzhengma_edit)
    EditText mYanzhengmaEdit;
    @BindView(R.id.m_huoqu_yanzhengma_btn)
    TextView mHuoquYanzhengmaBtn;
    @BindView(R.id.m_queren_tianjia_btn)
    TextView mQuerenTianjiaBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjia_yinhangka;
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initTitleBar();
        // The same store-info phone is sent by requestCaptcha, so the number submitted with the
        // card matches the one the captcha was requested for.
        mShoujihaoText.setText(SyneRexApp.getStoreInfo().boss_phone);
    }

    private void initTitleBar() {
        titleBar.setTitleText("添加银行卡");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.m_bank_tip_btn, R.id.m_huoqu_yanzhengma_btn, R.id.m_queren_tianjia_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_bank_tip_btn:
                BankTipDialogFragment.show(appCompatActivity);
                break;
            case R.id.m_huoqu_yanzhengma_btn:
                startCountdown();
                break;
            case R.id.m_queren_tianjia_btn:
                submitBankCard();
                break;
        }
    }

    /**
     * Each call starts a new subscription. A second one can't be started from the UI while one
     * runs, because onSubscribe disables the button and disabled views receive no clicks.
     */
    public void startCountdown() {

        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, ... each second.
        // observeOn(mainThread) makes the tick and completion callbacks run where the button can
        // be updated.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    // seconds is the countdown length. disposable is the only way to stop the
                    // interval, because it never completes on its own.
                    private int seconds;
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        mHuoquYanzhengmaBtn.setEnabled(false);
                        mHuoquYanzhengmaBtn.setTextColor(getResources().getColor(R.color.main_tab_text_unselect_color));
                        seconds = 60;
                        // The captcha request goes out here, once per countdown, before the first
                        // tick.
                        requestCaptcha();
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(@NonNull Long aLong) {

                        LogUtils.d(className, "number: ", aLong);
                        try {
                            // The remaining time is seconds minus the tick. Tick 0 shows 60s and
                            // tick 59 shows 1s. Tick 60 gives 0 and ends the countdown, so the
                            // button stays locked for about 60 seconds.
                            int second = (seconds - aLong.intValue());
                            mHuoquYanzhengmaBtn.setText("验证码已发送" + second + "s");
                            if (second == 0) {
                                // Called directly because the interval never completes by itself.
                                // It disposes the timer and restores the button.
                                onComplete();
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            if (disposable!= null && !disposable.isDisposed()) {
                                disposable.dispose();
                                LogUtils.e(className, " ==== 定时器取消 ====== ");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // Disposing first stops further ticks. Only then is the button re-enabled
                        // with its original label and colour.
                        if ( disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            LogUtils.e(className, " ==== 定时器取消 ====== ");
                        }
                        mHuoquYanzhengmaBtn.setEnabled(true);
                        mHuoquYanzhengmaBtn.setTextColor(Color.parseColor("#ff5a94bd"));
                        mHuoquYanzhengmaBtn.setText("获取验证码");
                    }
                });

    }

    /**
     * Success and failure both just toast the server's message. Neither one touches the running
     * countdown.
     */
    private void requestCaptcha() {
        Map<String, Object> params = new HashMap<>();
        params.put("boss_phone", SyneRexApp.getStoreInfo().boss_phone);
        ApiClient
                .getInstance()
                .requestCaptcha(params)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<CaptchaModel>(context) {

                    @Override
                    protected void onSuccess(HttpResult<CaptchaModel> results) {
                        LogUtils.e(className, results);
                        ToastUtils.showShort(results.message);


                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        LogUtils.e(className, "code, message: ", code, message);
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void submitBankCard() {
        // Each callback calls hideState, so the busy state is cleared in every case. This includes
        // transport errors, because HttpResultObserver.onError routes them to onFailure with code
        // 444.
        setNetworkState(false);
        // Name, card number and bank name are trimmed, but phone and captcha are sent as read.
        // Nothing is checked here, so any rejection comes back through onFailure.
        String name = mXingmingEdit.getText().toString().trim();
        String cardNo = mKahaoEdit.getText().toString().trim();
        String bankName = mKaihuhangEdit.getText().toString().trim();
        String phone = mShoujihaoText.getText().toString();
        String captcha = mYanzhengmaEdit.getText().toString();

        ApiClient
                .getInstance()
                .addBankAccount( name, cardNo, bankName, phone, captcha)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<Object>(context) {
                    @Override
                    protected void onSuccess(HttpResult<Object> results) {
                        hideState();
                        LogUtils.e(className, results);
                        ToastUtils.showShort("添加成功");
                        // Only success closes the screen. On failure the entered values stay in
                        // place for another attempt.
                        finish();

                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        hideState();
                        LogUtils.e(className, "code, message: ", code, message);
                        ToastUtils.showShort(message);
                    }
                });
    }
}
