/*
 * Shows a single account record that arrives in the intent as a Serializable under "record".
 * initParams reads the record and calls finish when it is absent. initView then sets the title bar
 * and fills seven text views from the record's getters, coloring the amount with a color resource
 * that the record supplies.
 */
package com.synerex.first.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.model.AccountRecordBean;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuMingXiDetailsActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	ThemeNormalTitleBar titleBar;
	@BindView(R.id.m_title_text)
	TextView mTitleText;
	@BindView(R.id.m_dingdan_zonge_text)
	TextView mDingdanZongeText;
	@BindView(R.id.m_jin_e_text)
	TextView mJinEText;
	@BindView(R.id.m_jiaoyi_leixing_text)
	TextView mJiaoyiLeixingText;
	@BindView(R.id.m_jiaoyi_shijian_text)
	TextView mJiaoyiShijianText;
	@BindView(R.id.m_jiaoyi_danhao_text)
	TextView mJiaoyiDanhaoText;
	@BindView(R.id.m_beizhu_text)
	TextView mBeizhuText;

	private AccountRecordBean record;

	@Override
	protected void initParams() {
		// The key "record" must match the one the caller used. If the extra holds a different
		// type, this cast throws instead of yielding null.
		record = (AccountRecordBean)getIntent().getSerializableExtra( "record" );
		if( record == null ) {
			ToastUtils.showShort( "参数错误，请重试！" );
			finish();
		}
	}

	@Override
	protected void onRetry() {
		super.onRetry();
	}

	@Override
	protected void setStatusBar() {
		super.setStatusBar();
		ImmersionBar.with( this )
                .statusBarColor( R.color.white )
				.statusBarDarkFont( true, 0.2f )
				.init();
	}

	@Override
	protected void initView() {
		initTitleBar();
		mTitleText.setText( record.getTypeString2() );
		// Builds one line from three values: the order total, the fee rate inside full-width
		// parentheses, and the fee amount.
		mDingdanZongeText.setText( "订单总额：" + record.getMoneyStr() + "  收手续费 （" + record.getBalance_rateStr() + "）：" + record.getRateMoneyString() );
		mJinEText.setText( record.getMineMoney2() );
		// getBalanceColor supplies a color resource id, which is resolved through getResources, so
		// each record decides the color of its own amount.
		mJinEText.setTextColor( getResources().getColor( record.getBalanceColor() ) );
		mJiaoyiLeixingText.setText( record.getTypeName() );
		// created_at is shown exactly as stored, with no formatting.
		mJiaoyiShijianText.setText( ( record.created_at ) );
		mJiaoyiDanhaoText.setText( record.getOrder_sn2() );
		mBeizhuText.setText( record.getTypeNameWithOrderSN() );
	}

	private void initTitleBar() {
		titleBar.setTitleText( "明细详情" );
		titleBar.setOnBackListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				finish();
			}
		} );


	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_zhanghu_mingxi_details;
	}
}
