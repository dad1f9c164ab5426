/*
 * Sets up process-wide services when the app starts. attachBaseContext first runs fixOppo, which
 * uses reflection to stop the runtime's finalizer watchdog daemon, then installs MultiDex and
 * syncs the debug flag. onCreate does the rest only in the main process, found by comparing the
 * package name with the current process name. That work covers the X5 web core, Bugly crash
 * reporting with extra X5 crash data, the default Realm database, LoadSir page states, the logger
 * and ARouter. Any other process of the app skips all of it.
 */
package com.quarilor.renmai;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.callback.CustomCallback;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.LottieLoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.callback.TimeoutCallback;
import com.base.library.utils.PackageUtils;
import com.quarilor.renmai.manager.MainRealmModule;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyApplication extends MultiDexApplication {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // fixOppo catches every Exception itself, so a failed reflection step only prints a stack
        // trace and startup continues.
        fixOppo();
        MultiDex.install(this);//解决方法数超65535问题
        // Runs after MultiDex.install, so any class it loads may come from a secondary dex file.
        PackageUtils.syncIsDebug(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (isMainProcess()) {
            // X5 initialisation is started with no callback, so nothing here waits for it or
            // learns its outcome.
            QbSdk.initX5Environment(getApplicationContext(), null);
            QbSdk.initBuglyAsync(true);
            initRealm();
            initBugly();
            initLoadSir();
            initLogger();
            initARouter();
        }
    }

    private void initARouter() {
        ARouter.init(this);//初始化ARouter注册器
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // Bugly attaches the returned entries to the crash report; here the only entry is
                // the X5 crash message.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

//          X5内核异常信息
                map.put("x5crashInfo", WebView.getCrashExtraMessage(getApplicationContext()));
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                try {
                    // The same fixed bytes are attached to each report; null is returned only if
                    // encoding throws.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });

        // The third argument is Bugly's debug-mode flag, here off; the strategy carrying the
        // callbacks above must be passed here for them to be used.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

    }


    private void initRealm() {
        // Realm.init must run before any Realm configuration is built.
        Realm.init(this);
        // With deleteRealmIfMigrationNeeded, a stored schema that no longer matches the models
        // causes main.realm to be deleted and recreated instead of migrated, so its data is lost;
        // the default module and MainRealmModule make up the schema.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("main.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new MainRealmModule())//添加新模块,并且build
                .schemaVersion(1)
                .build();

        Realm.setDefaultConfiguration(config);
    }

    private void initLoadSir() {
        // SuccessCallback as the default means views registered with LoadSir start out showing
        // their own content; the added callbacks are the states they can be switched to.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//错误页
                .addCallback(new EmptyCallback())//Empty空页
                .addCallback(new LottieLoadingCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())//超时
                .addCallback(new CustomCallback())//自定义
                .addCallback(new NoNetWorkCallBack())//没网
                .setDefaultCallback(SuccessCallback.class)
                .commit();

    }


    private void initLogger() {
        // LogLevel.NONE turns Logger output off, so the tag, method count and offset only matter
        // if the level is raised.
        Logger.init("etc")
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.NONE)
                .methodOffset(2);
    }

    /**
     * Scans the running processes for this pid and keeps the name of the last match; if none
     * matches, the empty string is returned and isMainProcess is false.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();

        String processName = "";

        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {

            if (process.pid == pid) {

                processName = process.processName;

            }

        }

        return processName;

    }

    /**
     * 通过反射停止 FinalizerWatchdogDaemon
     * */
    private void fixOppo() {
        try {
            Class c = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = c.getSuperclass().getDeclaredMethod("stop");

            method.setAccessible(true);

            Field field = c.getDeclaredField("INSTANCE");

            field.setAccessible(true);

            // INSTANCE is static, so get(null) reads it; the stop method declared on the
            // superclass is then invoked on that instance.
            method.invoke(field.get(null));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMainProcess() {
        // The main process is named after the package, so the app's other processes fail this
        // check.
        return getApplicationContext().getPackageName().equals(getCurrentProcessName());
    }
}
