/*
 * Eagerly created singleton that turns a server-issued PayInfo into a WeChat PayReq and sends it.
 * A new WeChat API object is created on each pay call, using the application instance and the
 * fixed app id.
 */
package com.synerex.first.pay;

import com.synerex.first.app.SyneRexApp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a WeChat pay request; the result comes back through WXPayEntryActivity.
 */
public class PayManager {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final PayManager instance = new PayManager();

    public static PayManager getInstance() {
        return instance;
    }

    /**
     * Copies each PayInfo field one-to-one; the signature comes from the server and is not
     * computed here.
     */
    public void pay(WEXModel.PayInfo info) {
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.packageValue = info.packageValue;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.sign = info.sign;
        WXAPIFactory.createWXAPI(SyneRexApp.getInstance(), WX_APP_ID).sendReq(req);
    }
}
