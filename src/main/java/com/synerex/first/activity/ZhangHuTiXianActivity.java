/*
 * Withdraws money from the store account to a chosen bank card. initData loads the withdrawable
 * balance, shows it, and keeps it in availableBalance. Choosing a card opens
 * ChooseBankCardActivity for a result, and onActivityResult keeps the returned card in bankCard.
 * Confirming runs submitWithdraw, which checks the card, the amount, the balance cap and the
 * minimum, then asks for confirmation before sending the request. On success the activity
 * finishes.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.AccountBankBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.StoreAccountModel;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.dialog.PayActionHelper;
import com.synerex.first.view.DecimalInputFilter;
import com.synerex.first.view.ThemeNormalTitleBar;

import java.math.BigDecimal;

public class ZhangHuTiXianActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.m_tianjiaYinhangKa_text)
    TextView mTianjiaYinhangKaText;
    @BindView(R.id.m_tixianJinE_text)
    EditText mTixianJinEText;
    @BindView(R.id.m_keTixianJinE_text)
    TextView mKeTixianJinEText;
    @BindView(R.id.m_quanbuTixian_btn)
    TextView mQuanbuTixianBtn;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.m_queren_tixian_btn)
    TextView mQuerenTixianBtn;

    /**
     * Stays null until loadStoreAccount succeeds. It is both the cap that submitWithdraw checks
     * against and the value that the withdraw-all button fills in.
     */
    private BigDecimal availableBalance;

    /**
     * Stays null until a card comes back from the chooser. submitWithdraw refuses to continue
     * while it is null.
     */
    private AccountBankBean bankCard;

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with( this )
                .statusBarColor( R.color.white_color )
                .statusBarDarkFont( true, 0.2f )
                .init();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

        loadStoreAccount();
    }

    @Override
    protected void initView() {
        initTitleBar();

        // The field accepts only what DecimalInputFilter allows, which shapes the text that
        // submitWithdraw later parses as a BigDecimal.
        InputFilter[] filters = {new DecimalInputFilter()};
        mTixianJinEText.setFilters( filters );
    }

    private void initTitleBar() {
        titleBar.setTitleText( "账户提现" );
        titleBar.setOnBackListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );


    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying runs the same load again, because a failed load leaves the screen in its error
        // state.
        loadStoreAccount();
    }

    private void loadStoreAccount() {
        // Puts the screen into its loading state before the request is sent. onSuccess hides that
        // state, and onFailure switches to the error state so the retry path can be used.
        setNetworkState( false );
        ApiClient.getInstance().getStoreAccount()
                .compose( requestTransformer )
                .subscribe( new HttpResultObserver<StoreAccountModel>( activity ) {
                    @Override
                    protected void onSuccess( HttpResult<StoreAccountModel> result ) {
                        hideState();
                        mKeTixianJinEText.setText( "可提现余额￥" + result.data.total_money.toPlainString() );
                        // The value is stored only after a successful response, so the cap always
                        // matches the balance shown.
                        availableBalance = result.data.total_money;
                    }

                    @Override
                    protected void onFailure( int code, String msg ) {
                        showErrorState();
                        ToastUtils.showShort( msg );
                    }
                } );
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghu_tixian;
    }

    @OnClick({R.id.m_tianjiaYinhangKa_text, R.id.m_tixianJinE_text, R.id.m_quanbuTixian_btn, R.id.m_queren_tixian_btn,
            R.id.radio0, R.id.m_keTixianJinE_text})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Only the add-card, withdraw-all and confirm views trigger any action. The other bound
        // views fall through with no effect.
        switch (view.getId()) {
            case R.id.m_keTixianJinE_text:
                break;
            case R.id.radio0:
                break;
            case R.id.m_tianjiaYinhangKa_text:

                bundle = new Bundle();
                bundle.putString("title", "提现银行卡选择");
                bundle.putInt("flag", 1);
                // The same request code is checked in onActivityResult to recognise the card
                // chooser's reply.
                openActivityForResult( ChooseBankCardActivity.class, bundle, 64_852);
                break;
            case R.id.m_tixianJinE_text:
                break;
            case R.id.m_quanbuTixian_btn:
                // the balance is unknown until the account has loaded
                if (availableBalance != null) {
                    mTixianJinEText.setText(availableBalance.toPlainString());
                }
                break;
            case R.id.m_queren_tixian_btn:
                submitWithdraw();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // If the user cancels or backs out of the chooser, the previously chosen card is kept.
        if( resultCode != RESULT_OK ) {
            return;
        }
        if ( requestCode == 64_852) {
            AccountBankBean card = (AccountBankBean) data.getSerializableExtra("card");
            LogUtils.e( className, "card: ", card );
            if ( card != null ) {
                bankCard = card;
                // A card number shorter than four characters is shown in full. Otherwise only its
                // last four characters are shown, so "6222001234" is displayed as "(1234)".
                if (card.cardno.length() < 4) {
                    mTianjiaYinhangKaText.setText(card.bankname + "(" + card.cardno + ") >");
                } else {
                    mTianjiaYinhangKaText.setText(card.bankname + "(" + card.cardno.substring(card.cardno.length() - 4) + ") >");
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: card chosen, amount entered, amount not above the balance,
     * amount at least 100. Each failure stops at its own message, and no request is sent until the
     * confirmation dialog is accepted.
     */
    private void submitWithdraw() {
        if (bankCard == null) {
            ToastUtils.showShort( "请选择提现银行卡" );
            return;
        }
        if( TextUtils.isEmpty(mTixianJinEText.getText().toString().trim().replace(".", ""))){
            ToastUtils.showShort("请输入提现金额");
            return;
        }

        // The amount and the card id are captured as finals so the confirm callback can use them
        // after the dialog closes.
        final BigDecimal amount = new BigDecimal(mTixianJinEText.getText().toString().trim());
        final int accountId = bankCard.id;

        // compareTo returns 1 only when amount is larger. For example, 150 against a balance of
        // 120 is rejected, while an amount equal to the balance passes.
        if ( amount.compareTo(availableBalance) == 1 ) {
            ToastUtils.showShort( "输入金额不能超过可提现金额" );
            return;
        }
        // The minimum of 100 is inclusive: 99.99 is rejected and 100 is accepted.
        if ( amount.doubleValue() < 100 ) {
            ToastUtils.showShort( "提现金额不能少于100" );
            return;
        }

        PayActionHelper.showConfirm( activity, "确定提现么？", new PayActionHelper.PayCallback() {
            @Override
            public void onConfirm() {

                setNetworkState( false );
                ApiClient.getInstance().applyCashWithdrawal(amount, accountId)
                        .compose( requestTransformer )
                        .subscribe( new HttpResultObserver<Object>( activity ) {
                            @Override
                            protected void onSuccess( HttpResult<Object> result ) {
                                hideState();
                                ToastUtils.showLong( "请求提现成功，等待到账！" );
                                // The activity closes only when the request succeeds.
                                finish();
                            }

                            @Override
                            protected void onFailure( int code, String msg ) {
                                // On failure the loading state is hidden and the screen stays
                                // open, so the user can correct the input and confirm again.
                                hideState();
                                ToastUtils.showShort( msg );
                            }
                        } );
            }

            @Override
            public void onCancel() {

            }
        } );

    }

}
