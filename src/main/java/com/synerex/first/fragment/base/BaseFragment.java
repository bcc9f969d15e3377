/*
 * Base class for the app's fragments. It ties event delivery, view binding, state views and Rx
 * network calls to the fragment lifecycle. onCreate registers with EventBus and makes a Handler.
 * onCreateView inflates the layout once and keeps it, rebuilds the Rx retry transformer, binds
 * views, builds a state manager whose refresh goes to onRetry, shows the content state, and then
 * calls initView and initData. onDestroyView unbinds and drops the handler, and onDestroy
 * unregisters. Subclasses supply the layout id and the two init steps.
 */
package com.synerex.first.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.stateview.EmptyStateView;
import com.synerex.first.stateview.LoadingStateView;
import com.synerex.first.stateview.LoadingWhiteStateView;
import com.tqzhang.stateview.core.LoadManager;
import com.tqzhang.stateview.stateview.BaseStateControl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends SimpleImmersionFragment {


    protected String tag;
    /**
     * Kept across view destruction: onCreateView inflates only while this is null and nothing here
     * resets it, so a recreated view reuses the first inflated tree.
     */
    protected View rootView;
    /**
     * Built anew in each onCreateView and null before the first one, so the show methods must not
     * run earlier.
     */
    protected LoadManager stateManager;


    protected Handler handler;

    /**
     * abstract method
     *
     * @return layout resource id
     */
    protected abstract int getLayoutId();

    /**
     * init the view
     */
    protected abstract void initView();

    /**
     * init data
     */
    protected abstract void initData();

    /**
     * Passed to retry, which resubscribes up to 3 times after an error, so a failing source is
     * tried 4 times before the error reaches the subscriber.
     */
    private final long retryCount = 3;

    public ObservableTransformer retryTransformer;

    @Override
    @Subscribe
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tag = getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        // Registers on every create and unregisters in onDestroy, so a fragment whose view is
        // destroyed and recreated keeps receiving events.
        EventBus.getDefault().register(this);
        // Created on the thread running onCreate, so posted callbacks run on that thread's looper;
        // onDestroyView clears and nulls it, and onCreateView makes it again.
        handler = new Handler();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //缓存视图
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // onDestroyView nulls the handler, so a view made again without onCreate gets a new one.
        if (handler == null) handler = new Handler();
        // Order matters here. retry sits next to the source, so only the source is resubscribed.
        // doOnSubscribe comes after retry, so the network check runs once per subscription, not
        // once per retry. bindToLifecycle ends the stream at the event opposite the one in force
        // when it was subscribed. observeOn comes last, so results arrive on the main thread.
        retryTransformer = new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable observable) {
                return observable.retry(retryCount)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                checkNetwork(disposable);
                            }

                            // Runs when subscribeOn passes onSubscribe down, which happens on the
                            // subscribing thread before any io work is scheduled. When offline it
                            // shows the net_close toast and disposes, so the source never runs and
                            // the subscriber gets no further events.
                            public void checkNetwork(Disposable disposable) throws Exception {
                                if (!NetworkUtils.isConnected()) {
                                    Toast.makeText(getContext(), getString(R.string.net_close), Toast.LENGTH_LONG).show();
                                    disposable.dispose();
                                }
                            }
                        }).compose(BaseFragment.this.<Observable>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
        unbinder = ButterKnife.bind(this, rootView);
        // Needs an attached activity; a refresh from a state view is routed to onRetry.
        stateManager = new LoadManager.Builder()
                .setViewParams(getActivity())
                .setListener(new BaseStateControl.OnRefreshListener() {
                    @Override
                    public void onRefresh(View view) {
                        onRetry();
                    }
                })
                .build();
        // Content is shown before initView and initData, so a subclass that calls showLoading or
        // showEmptyView in those steps replaces it.
        showContent();
        initView();
        initData();
        return rootView;
    }

    private Unbinder unbinder;


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();

    }


    /**
     * 内部跳转
     */
    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    /**
     * 内部跳转
     */
    public void openActivityForResult(Class<?> target, final int requestCode) {
        openActivityForResult(target, null, requestCode);
    }

    /**
     * 内部跳转
     */
    public void openActivityForResult(Class<?> target, Bundle bundle, final int requestCode) {
        // Built from the attached activity; the result returns through this fragment's
        // onActivityResult with the same requestCode.
        Intent intent = new Intent();
        intent.setClass(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), target);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so each create is matched by one unregister.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // against the destroyed view.
        handler.removeCallbacksAndMessages(null);
        // After this, any use of handler before the next onCreateView throws a NullPointerException.
        handler = null;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Default reaction to a state-view refresh: it shows the loading view chosen by
     * useWhiteLoading. Subclasses can override this to reload data.
     */
    protected void onRetry() {
        showLoading(useWhiteLoading());
    }


    public void showState(Class<? extends BaseStateControl> clazz, Object object) {
        stateManager.showStateView(clazz, object);
    }


    public void showState(Class<? extends BaseStateControl> clazz) {
        showState(clazz, null);
    }

    public void showEmptyView() {
        showState(EmptyStateView.class);
    }

    public void showContent() {

        stateManager.showSuccess();
    }

    public void showLoading(boolean whiteLoading) {

        if (whiteLoading) {
            stateManager.showStateView(LoadingWhiteStateView.class);
        } else {
            stateManager.showStateView(LoadingStateView.class);
        }
    }


    /**
     * Returns true here, so onRetry shows the white loading view unless a subclass overrides this.
     */
    public boolean useWhiteLoading() {
        return true;
    }


}
