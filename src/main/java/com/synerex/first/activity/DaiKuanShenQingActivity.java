/*
 * Loan application page whose apply button shows a tip instead of submitting anything. Once the
 * screen starts, loadLoanInfo asks for the platform account map and picks a tip from its "money"
 * value, or uses the error message if the request fails. Each tap of the apply button shows the
 * current tip, then hides it three seconds after the latest tap. tipMessage is the only state
 * passed from the request to the button.
 */
package com.synerex.first.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.HttpResult;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.view.ThemeNormalTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DaiKuanShenQingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_lijiShenqing_btn)
    TextView mLijiShenqingBtn;

    @BindView(R.id.m_tip_text)
    TextView mTipText;
    /**
     * Stays empty until the loan info request succeeds; a click before then shows an empty tip,
     * and a click after a failure shows the failure message.
     */
    private String tipMessage="";
    /** The timer that hides the tip after the latest click. */
    private Disposable tipTimer;
    @Override
    protected void initData() {
        loadLoanInfo();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    @Override
    protected void initListener() {

    }

    private void initTitleBar() {
        titleBar.setTitleText("商家经营贷");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daikuanshenqing;
    }

    private void loadLoanInfo() {
        // Unlike the list screens, no loading or error state is shown; the result only changes
        // tipMessage.
        ApiClient.getInstance().getPlatformAccounts().compose(requestTransformer).subscribe(new HttpResultObserver<Map<String, String>>(activity) {

            @Override
            protected void onSuccess(HttpResult<Map<String, String>> result) {
                // A missing or empty "money" value leaves tipMessage unchanged. Otherwise 18000 is
                // the cutoff: "18000" gives 18000.0 and the first tip, while "17999.5" gives the
                // second.
                if(!TextUtils.isEmpty(result.data.get("money"))){
                    double money = Double.valueOf(result.data.get("money"));
                    if(money>=18000){
                        tipMessage = "本期免息贷款申请人数已满，下期申请时间请留意公告";
                    }else {
                        tipMessage = "交易流水累计达到18000元才可申请免息经营贷";
                    }
                }
            }

            // A failure's message becomes the tip, so the apply button shows what went wrong.
            @Override
            protected void onFailure(int code, String message) {
                tipMessage = message;
            }
        });
    }

    @OnClick(R.id.m_lijiShenqing_btn)
    public void onViewClicked() {
        mTipText.setText(tipMessage);
        mTipText.setVisibility(View.VISIBLE);
        // The tip is hidden three seconds after the latest click: each click cancels the timer
        // of the click before it.
        if (tipTimer != null) tipTimer.dispose();
        // timer emits once after three seconds; observeOn moves that emission to the main thread
        // so the view can be hidden safely, and bindToLifecycle drops it if the activity's
        // lifecycle ends first.
        tipTimer = Observable.timer(3, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A timer's single emission is always 0L, so this check passes every time
                        // the timer fires.
                        if (aLong == 0) {
                            mTipText.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
