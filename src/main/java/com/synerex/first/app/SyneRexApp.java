/*
 * Application class that holds process-wide session state and starts the SDKs. onCreate checks the
 * process name. The main process starts the IM module, binds TcpService and runs initSdks, which
 * sets up libraries, registers event-bus observers and restores the cached token, store info and
 * config from FastSharedPreferences. The :push process runs an empty hook. Token, store info and
 * config list live in static fields read through static getters. Event observers set and persist
 * them, and a logout event clears them together with the preferences, IM and TCP, then opens
 * LoginActivity.
 */
package com.synerex.first.app;

import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.Utils;
import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.synerex.first.R;
import com.synerex.first.activity.LoginActivity;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.LogoutEvent;
import com.synerex.first.event_export.common.StoreInfoEvent;
import com.synerex.first.event_export.common.TokenEvent;
import com.synerex.first.model.ConfigBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.ImCommunitBean;
import com.synerex.first.model.StoreInfoModel;
import com.synerex.first.model.TokenModel;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.network2.OssUploader;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.stateview.EmptyStateView;
import com.synerex.first.stateview.LoadingStateView;
import com.synerex.first.stateview.LoadingWhiteStateView;
import com.synerex.first.tcp.service.TcpService;
import com.synerex.first.utils.GsonUtils;
import com.synerex.first.utils.appprocess.AndroidProcess;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.demo.TimApplication;
import com.tencent.qcloud.tim.demo.login.TimLoginUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Type;
import java.util.List;

public class SyneRexApp extends MultiDexApplication{

    /**
     * Set only in initSdks, so it stays null in any process other than the main one.
     */
    private static SyneRexApp instance;
    /**
     * Null means logged out; isLoggedIn and getAccessToken both rely on this.
     */
    private static TokenModel token;
    private static StoreInfoModel storeInfo;
    private static List<ConfigBean> configList;

    public static SyneRexApp getInstance() {
        return instance;
    }

    static {
        // A static initializer, so these creators are registered before any SmartRefreshLayout is
        // built, and every layout without its own header or footer gets them.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header background stays transparent, and colorPrimary serves as the accent
                // colour.
                layout.setPrimaryColorsId(android.R.color.transparent,R.color.colorPrimary);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

    /**
     * Null until the bound service connects; closeTcp does nothing while it is null.
     */
    private TcpService tcpService;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only because TcpService runs in this process and returns its
            // LocalBinder.
            TcpService.LocalBinder binder = (TcpService.LocalBinder) iBinder;
            tcpService = binder.getService();
            com.blankj.utilcode.util.LogUtils.e(TAG, "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            com.blankj.utilcode.util.LogUtils.e(TAG, "onServiceDisconnected");
        }
    };
    private boolean serviceBound = false;

    public static final String TAG = SyneRexApp.class.getSimpleName();

    private void bindTcpService() {
        Intent intent = new Intent(this, TcpService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone brings it
        // up.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void startTcpService() {
        // Starts the TCP service only when both a token and store info are present. The store-info
        // event calls this method, so the connection starts once a logged-in user's store is
        // known.
        if (getToken() != null && getStoreInfo() != null ) {
            startService(new Intent(getInstance(), TcpService.class));
        }
    }

    private void closeTcp() {
        if (tcpService != null) {
            tcpService.disconnect();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every process of the app runs this Application, so the name decides which setup runs.
        String processName = AndroidProcess.getProcessName(getApplicationContext(), android.os.Process.myPid());
        Log.e(TAG, " ---- processName: " + processName + " ---- ");

        // The main process has the bare package name; the push process carries a ":push" suffix.
        if (processName != null && processName.equals(getPackageName())) {
            // 主进程初始化

            TimApplication.onCreate(this);
            bindTcpService();

            initSdks();
        } else if (processName != null && processName.equals(getPackageName() + ":push")) {
            // 推送进程初始化
            onPushProcess();
        }
    }

    protected void initSdks() {
        // Set first, because work started below, such as the HttpResultObservers and AppPaths,
        // reads it.
        instance = this;

        Utils.init(this);
        // Turns off LogUtils output, which the LogUtils.e calls in this class go through; the
        // android Log call in onCreate is not affected.
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(false);
        com.blankj.utilcode.util.ToastUtils.setBgColor(getResources().getColor(R.color.toast_bg_color));
        com.blankj.utilcode.util.ToastUtils.setMsgColor(getResources().getColor(R.color.toast_msg_color));

        // With this handler set, RxJava errors that no subscriber can receive are logged instead
        // of reaching the thread's default crash path.
        initRxErrorHandler();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppVersion("1.1.1");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);

        initUmeng();

        setSessionTimeout();

        initFeatureModules();

        FastSharedPreferences.init(this);
        // Registers the empty, loading and white-loading state views, and makes white loading the
        // default state view.
        new com.tqzhang.stateview.core.LoadState.Builder()
                .register(new EmptyStateView())
                .register(new LoadingStateView())
                .register(new LoadingWhiteStateView())
                .setDefaultCallback(LoadingWhiteStateView.class)      //设置默认
                .build();

        // The observers must be in place before restoreCache, whose IM login and later events
        // depend on them.
        observeEvents();
        // restoreCache runs last: it reads preferences initialised by FastSharedPreferences.init(this) above and may
        // start an IM login.
        restoreCache();
    }


    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
    }
    private void setSessionTimeout() {
        // 当应用处于后台50秒后再回到前台，被认为是启动了一次新的session
        MobclickAgent.setSessionContinueMillis(50 * 1000);
    }


    private void initFeatureModules() {
        OssUploader.init(this);
    }

    private void initRxErrorHandler() {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
                }

                public void handleError(Throwable throwable) {
                    com.blankj.utilcode.util.LogUtils.e(TAG, "RxJavaPlugins ErrorHandler", Log.getStackTraceString(throwable));
                }
            });
        }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void setToken(TokenModel token) {
        SyneRexApp.token = token;
    }

    public static TokenModel getToken() {
        return token;
    }

    /**
     * Gives callers an empty string rather than null when nobody is logged in.
     */
    public static String getAccessToken() {
        return token == null ? "" : token.getAccess_token();
    }

    public static void setStoreInfo(StoreInfoModel storeInfo) {
        SyneRexApp.storeInfo = storeInfo;
    }

    public static StoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public static int getStoreId() {
        // Callers must have store info loaded, because storeInfo.get_store is read with no null
        // check.
        return storeInfo.get_store.id;
    }

    /**
     * The offline check comes first. For example, is_online 0 with status 2 gives the offline
     * text, not the operating text. An online store whose status is outside 1 to 3 gives an empty
     * string, as does missing store info.
     */
    public static String getStoreStatusText() {
        String text = "";
        if(storeInfo == null){
            return "";
        }
        if (storeInfo.get_store.is_online == 0) {
            text = "已下线";
        } else if (storeInfo.get_store.status == 1) {
            text = "审核中";
        } else if (storeInfo.get_store.status == 2) {
            text = "运营中";
        }else if (storeInfo.get_store.status == 3) {
            text = "已驳回";
        }
        return text;
    }

    public static String getStoreRemark() {
        // Returns an empty string when no store info is loaded.
        return storeInfo!=null?storeInfo.get_store.remark:"";
    }

    public static void setConfigList(List<ConfigBean> list) {
        configList = list;
    }

    public static List<ConfigBean> getConfigList() {
        return configList;
    }

    /**
     * Scans the config list in order and returns the value of the first entry whose key is
     * UserAgreement. It returns an empty string when the list is missing or has no such entry.
     */
    public static String getUserAgreement() {
        if (configList != null) {
            for (ConfigBean config : configList) {
                if (config.key.equals("UserAgreement")) {
                    return config.value;
                }
            }
        }
        return "";
    }

    /**
     * A token restored in restoreCache counts as logged in, even before any server check.
     */
    public static boolean isLoggedIn() {
        return token != null;
    }

    private void restoreCache() {
        // Both reads return null when nothing is cached, for example after a logout cleared the
        // preferences.
        setToken((TokenModel) FastSharedPreferences.get("FSP_ID").getSerializable(AppConstants.tokenKey, null));
        com.blankj.utilcode.util.LogUtils.e(TAG, "cache token: ", getToken() != null);
        if (getToken() != null) {
            // IM login is attempted only when a cached token exists.
            loginIm();
        }


        setStoreInfo((StoreInfoModel) FastSharedPreferences.get("FSP_ID").getSerializable(AppConstants.storeInfoKey, null));
        com.blankj.utilcode.util.LogUtils.e(TAG, "cache store info: ", getStoreInfo());

        String configJson = FastSharedPreferences.get("FSP_ID").getString(AppConstants.settingConfigKey, null);
        // An absent or empty JSON string leaves configList null until fetchConfig succeeds.
        if (!TextUtils.isEmpty(configJson)) {
            setConfigList((List<ConfigBean>) GsonUtils.fromJson(configJson, new TypeReference<List<ConfigBean>>() {
            }.getType()));
        }
        com.blankj.utilcode.util.LogUtils.e(TAG, "setting config list: ", GsonUtils.toJson(getConfigList(),new TypeReference<List<ConfigBean>>() {
          }.getType()));
        // Always asks the server for fresh config, even when a cached copy was restored.
        fetchConfig();
    }

    public void fetchConfig() {
        // retry(5) resubscribes after an error up to five more times, so at most six requests are
        // made. With no observeOn, the results arrive on the io thread.
        ApiClient.getInstance().getConfigs()
                .retry(5)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpResultObserver<List<ConfigBean>>(instance) {
                    @Override
                    protected void onSuccess(HttpResult<List<ConfigBean>> result) {
                        List<ConfigBean> settingJson = result.data;
                        // A null or empty reply leaves both the cache and configList untouched.
                        if (settingJson != null && !settingJson.isEmpty()) {
                            Type type = settingJson.getClass().getGenericSuperclass();
                            FastSharedPreferences.get("FSP_ID").edit().putString(AppConstants.settingConfigKey, GsonUtils.toJson(settingJson,type)).apply();
                            setConfigList(settingJson);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * observeForever has no lifecycle owner, so these observers stay registered for the life of
     * the process.
     */
    private void observeEvents() {
        DefaultSmartEventBus.storeInfo().observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleStoreInfo((StoreInfoEvent) o);
            }

            public void handleStoreInfo(StoreInfoEvent event) {
                // Store info is set and persisted before startTcpService, which checks
                // getStoreInfo() along with the token.
                setStoreInfo(event.storeInfoModel);
                FastSharedPreferences.get("FSP_ID").edit().putSerializable(AppConstants.storeInfoKey, event.storeInfoModel).apply();
                startTcpService();
            }
        });

        DefaultSmartEventBus.token().observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleToken((TokenEvent) o);
            }

            public void handleToken(TokenEvent event) {
                // Every token event persists the token and starts a new IM login.
                setToken(event.tokenModel);
                FastSharedPreferences.get("FSP_ID").edit().putSerializable(AppConstants.tokenKey, event.tokenModel).apply();
                loginIm();
            }
        });

        DefaultSmartEventBus.logout().observeForever(new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleLogout((LogoutEvent) o);
            }

            public void handleLogout(@Nullable LogoutEvent event) {
                // Clears memory first, then wipes every FSP_ID preference, the cached config
                // included, and ends the IM and TCP sessions.
                setToken(null);
                setStoreInfo(null);
                FastSharedPreferences.get("FSP_ID").edit().clear().apply();
                logoutIm();
                closeTcp();

                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                Intent intent = new Intent(getInstance(), LoginActivity.class);
                // NEW_TASK is needed because this start comes from the application context, not
                // from an Activity, after all activities were finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the IM account and key with up to five retries on the io thread, then hands them to
     * TimLoginUtil. Failures are dropped without notice.
     */
    public void loginIm() {
        ApiClient.getInstance().getImCommunit()
                .retry(5)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpResultObserver<ImCommunitBean>(instance) {
                    @Override
                    protected void onSuccess(HttpResult<ImCommunitBean> result) {
                        ImCommunitBean imCommunitBean = result.data;
                        // A successful reply with null data has no account to log in with.
                        if (imCommunitBean == null) return;
                        TimLoginUtil.onCreate(imCommunitBean.account, imCommunitBean.key);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    public void logoutIm() {
        TimLoginUtil.logoutIM();
    }

    /**
     * Runs in the :push process in place of initSdks, so nothing there sets instance; it is
     * protected so a subclass can override it.
     */
    protected void onPushProcess() {
    }

}
