/*
 * Receives payment results through the IWXAPI SDK and shows a toast for success, failure or
 * cancel. After a one-second delay it posts a WEXBusEvent carrying the code and message on the
 * default EventBus, then finishes. Results arrive through handleIntent, which is called from
 * onCreate and again from onNewIntent when the activity is reused.
 */
package com.synerex.first.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.pay.WEXBusEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 微信支付结果回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private static final String TAG = WXPayEntryActivity.class.getSimpleName();

	private IWXAPI wxApi;
	private Handler handler;
	private Runnable pendingResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler();

		initWxApi();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		handler.removeCallbacksAndMessages(null);
		if (pendingResult != null) pendingResult.run();
	}

	public void initWxApi() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Updating the stored intent keeps getIntent in step with the intent just handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		WEXBusEvent event = new WEXBusEvent();
		int errCode = resp.errCode;
		// Stays empty for any code other than 0, -1 or -2, so such results are posted with an
		// empty message.
		String message = "";

		LogUtils.e(TAG, "transaction, errStr", resp.transaction, resp.errStr);

		if (errCode == 0) {
			ToastUtils.showShort("支付成功！");
			message = "支付成功！";
		}
		if (errCode == -1) {
			ToastUtils.showShort("支付失败，请稍后重试。");
			message = "支付失败，请稍后重试。";
		}
		if (errCode == -2) {
			ToastUtils.showShort("取消支付！");
			message = "取消支付！";
		}

		// A copy is needed because message is reassigned above, and a lambda may capture only
		// effectively final locals.
		String resultMessage = message;
		// The result is delivered one second later through the handler; if the activity is
		// destroyed first, onDestroy drops the pending post and sends the event at once.
		pendingResult = () -> postResult(event, errCode, resultMessage);
		handler.postDelayed(pendingResult, 1000);
	}

	private void postResult(WEXBusEvent event, int errCode, String message) {
		// Cleared first so the finish below, which leads to onDestroy, does not post the event a
		// second time.
		pendingResult = null;
		event.code = errCode;
		event.message = message;
		EventBus.getDefault().post(event);
		finish();
	}
}
