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
     * Stays empty until the loan info request succeeds. A click before then, or after a failure,
     * shows an empty tip.
     */
    private String tipMessage="";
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
        ApiClient.getInstance().getPlatformAccounts().compose(requestTransformer).subscribe(new HttpResultObserver<Map<String, String>>(activity) {

            @Override
            protected void onSuccess(HttpResult<Map<String, String>> result) {
                // When "money" is missing or empty, tipMessage stays unchanged. A non-numeric
                // value makes Double.valueOf throw.
                if(!TextUtils.isEmpty(result.data.get("money"))){
                    double money = Double.valueOf(result.data.get("money"));
                    // The threshold is 18000, and it is inclusive: 18000.0 gets the "full"
                    // message, while 17999.99 gets the "reach 18000" message.
                    if(money>=18000){
                        tipMessage = "本期免息贷款申请人数已满，下期申请时间请留意公告";
                    }else {
                        tipMessage = "交易流水累计达到18000元才可申请免息经营贷";
                    }
                }
            }

            // Failures are ignored on purpose, which leaves the tip empty.
            @Override
            protected void onFailure(int code, String message) {

            }
        });
    }

    @OnClick(R.id.m_lijiShenqing_btn)
    public void onViewClicked() {
        mTipText.setText(tipMessage);
        mTipText.setVisibility(View.VISIBLE);
        // The tip is hidden three seconds after a click. Every click starts a new timer, so the
        // first timer to fire hides the tip, even if a later click showed it again.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A timer emits only once, with the value 0, so this check is always true
                        // when the callback runs.
                        if (aLong == 0) {
                            mTipText.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
