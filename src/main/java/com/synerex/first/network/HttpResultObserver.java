/*
 * Adapts an RxJava Observer to the app's HttpResult envelope, so callers implement only onSuccess
 * and onFailure. onNext passes each result to handleResult, which splits on isSuccess and posts a
 * logout event for code 420. onError turns exceptions into a toast and a message and reports them
 * through onFailure with code 444. The Context is used only to look up error strings.
 */
package com.synerex.first.network;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.synerex.first.R;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.LogoutEvent;
import com.synerex.first.model.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class HttpResultObserver<T> implements Observer {

    private Disposable disposable;
    private Context context;

    public HttpResultObserver(Context context){
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * isSuccess() 为 true 时回调 onSuccess，否则回调 onFailure 并检查登录是否过期
     * @param model 接口返回结果
     */
    public void handleResult(HttpResult<T> model) {
        if (model.isSuccess()){
            onSuccess(model);
        }else{
            // onFailure runs before the expiry check, so for code 420 the subclass handles the
            // failure first and the logout event follows.
            onFailure(model.code, model.message);
            handleLoginExpired(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        String errMessage = null;

        // Timeouts and unknown hosts share net_error, and refused connections use service_error.
        // Anything else falls back to the exception's own localized message, which may be null.
        if (e instanceof SocketTimeoutException) {
            errMessage = context.getString(R.string.net_error);
            ToastUtils.showShort(R.string.net_error);
        } else if (e instanceof ConnectException) {
            errMessage = context.getString(R.string.service_error);
            ToastUtils.showShort(R.string.service_error);
        } else if (e instanceof UnknownHostException) {
            errMessage = context.getString(R.string.net_error);
            ToastUtils.showShort(R.string.net_error);
        }else {
            errMessage = e.getLocalizedMessage();
            ToastUtils.showLong(e.getLocalizedMessage());
        }

        LogUtils.e(Log.getStackTraceString(e));

        onFailure(444, errMessage);

    }

    void handleLoginExpired(HttpResult<T> model) {
        // 420：登录信息已过期，通知退出登录
        if (model.code==420){
            ToastUtils.showLong("登录信息已过期，请重新登录！");
            DefaultSmartEventBus.logout().post(new LogoutEvent());

        }
    }
    protected abstract void onSuccess(HttpResult<T> results);


    @Override
    public void onNext(Object o) {
        // The item is cast without a check, so the stream must emit HttpResult values.
        handleResult((HttpResult) o);
    }

    @Override
    public void onComplete() {

    }


    protected abstract void onFailure(int code, String message);

}
