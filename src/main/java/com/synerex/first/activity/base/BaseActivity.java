/*
 * Base screen that runs a fixed startup order in onCreate: initParams, portrait lock, building
 * requestTransformer, setting the layout from getLayoutId, view binding, EventBus registration,
 * the optional status bar, initView, initListener, then the LoadManager state view, which opens on
 * the content before initData runs. Subclasses pass their network observables through
 * requestTransformer, so each request is retried, runs on the io scheduler, is cancelled when
 * offline, ends with the lifecycle from BaseRxActivity and delivers on the main thread. showState,
 * hideState and setNetworkState swap overlays on that state view, and a tap on an overlay goes to
 * onRetry.
 */
package com.synerex.first.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.synerex.first.R;
import com.synerex.first.stateview.EmptyStateView;
import com.synerex.first.stateview.LoadingStateView;
import com.synerex.first.stateview.LoadingWhiteStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tqzhang.stateview.core.LoadManager;
import com.umeng.analytics.MobclickAgent;

import com.gyf.barlibrary.ImmersionBar;
import com.tqzhang.stateview.stateview.BaseStateControl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends BaseRxActivity {
    protected LoadManager stateView;
    public String className;
    public Activity activity;
    public Context context;
    public AppCompatActivity appCompatActivity;
    public ObservableTransformer requestTransformer;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;
    private InputMethodManager inputMethodManager;
    /**
     * Number of resubscriptions after an error, so a request can run up to four times in all.
     */
    private final long retryCount = 3L;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so every resumed span is closed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so className is already filled while the parent emits CREATE.
        className = this.getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        // Runs before setContentView and binding, and before context and activity are assigned, so
        // initParams must not touch bound views or those fields.
        initParams();
        lockPortrait();
        // Built before initView and initData, so requests started in those hooks can compose it.
        initRequestTransformer();
        setContentView(getLayoutId());
        // Needs the content view set on the line above; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        activity = this;
        appCompatActivity = this;
        if (isImmersionEnabled()) {
            setStatusBar();
        }
        initView();
        initListener();
        // stateView stays null until this line, so showState, hideState and setNetworkState must
        // not be called from initParams, initView or initListener.
        stateView = new LoadManager.Builder().setViewParams(this).setListener(new BaseStateControl.OnRefreshListener() {
            @Override
            public void onRefresh(View view) {
                onRetry();
            }
        }).build();
        // Shows the content first; initData may then switch to a loading or error state.
        hideState();
        initData();
    }

    // Retries, subscribes on a background scheduler, drops the request when offline and binds it to the lifecycle
    private void initRequestTransformer() {
        requestTransformer = new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.retry(retryCount)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // doOnSubscribe sits below subscribeOn, so this runs on the
                                // subscribing thread; disposing here cancels the whole chain, and
                                // the subscriber gets neither a result nor an error.
                                checkNetworkAndDispose(disposable);
                            }

                            public void checkNetworkAndDispose(Disposable disposable) throws Exception {
                                if (!NetworkUtils.isConnected()) {
                                    Toast.makeText(BaseActivity.this , getString(R.string.net_close) , Toast.LENGTH_LONG).show();
                                    disposable.dispose();
                                }
                            }
                        })
                        .compose(BaseActivity.this.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    abstract protected void initParams();

    protected void setStatusBar() {
        ImmersionBar.with(this).navigationBarColor(android.R.color.black).init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init();
        }
    }

    abstract protected void initView();

    abstract protected void initData();

    abstract protected void initListener();

    /**
     * Returning false skips ImmersionBar in onCreate, onConfigurationChanged and onDestroy alike.
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    abstract protected int getLayoutId();

    private void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        openActivityForResult(pClass, null, requestCode);
    }

    public void openActivityForResult(Class<?> pClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void openActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getBaseContext(), pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Bindings are cleared only after super.onDestroy emits DESTROY, so lifecycle-bound
        // requests end before their views are nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unbinder.unbind();
        inputMethodManager = null;
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    @Override
    public void finish() {
        // hideKeyboard runs after super.finish and only acts when a view still has focus.
        super.finish();
        //关闭软键盘
        hideKeyboard();
    }

    public boolean isNetworkAvailable() {
        // Returns true, so onRetry shows LoadingWhiteStateView.
        return true;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Looked up once and cached; onDestroy drops the cached manager.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void onRetry() {
        setNetworkState(isNetworkAvailable());
    }

    public void showState(Class<? extends BaseStateControl> state, Object bindEventBus) {
        stateView.showStateView(state, bindEventBus);
    }

    public void showState(Class<? extends BaseStateControl> state) {
        showState(state, null);
    }

    public void showErrorState() {
        showState(EmptyStateView.class);
    }

    public void hideState() {
        stateView.showSuccess();
    }

    /**
     * true shows LoadingWhiteStateView, false shows LoadingStateView.
     */
    public void setNetworkState(boolean show) {
        if (show) {
            stateView.showStateView(LoadingWhiteStateView.class);
        } else {
            stateView.showStateView(LoadingStateView.class);
        }
    }
}
