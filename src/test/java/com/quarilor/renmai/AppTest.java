package com.quarilor.renmai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.TTAdManagerHolder;
import com.quarilor.renmai.manager.UserManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

/** Base of the app's tests: the stand-in server on loopback, the app pointed at it, clean stores. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        LoopbackOnlySecurityManager.install();
        server = StubServer.start();
        System.setProperty("renmai.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts as a new process would: no logins, an empty default realm, no ad holder yet. */
    @Before
    public void cleanStores() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.getInstance(app).clear();
        UserManager.getInstance(app).clear();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        Field holder = TTAdManagerHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected void grantPermissions() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Stores a login the server knows for this phone, as a finished login would. */
    protected LoginBean login(String phone) {
        LoginBean bean = new Gson().fromJson(server.issueLogin(phone), LoginBean.class);
        AccountManager.getInstance(app()).setLoginBean(bean);
        return bean;
    }

    /** Runs the main looper while background requests finish, until the condition holds (10 s at most). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper's clock run on, e.g. past a splash ad or a countdown. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits for a toast with this text. */
    protected static boolean toastShown(String text) {
        return waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Follows the screens the app opens, as Android would: each activity another one starts is
     * built from its intent and brought up, until no new one starts for a second. Returns the last.
     */
    protected static Activity follow(Activity activity) {
        Activity current = activity;
        Intent next;
        while ((next = nextIntent(1000)) != null) {
            current = open(next);
        }
        return current;
    }

    /** The next activity intent the app starts within this many milliseconds, or null. */
    protected static Intent nextIntent(long millis) {
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            advance(100);
            if ((next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                return next[0];
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Builds and brings up the activity an intent names. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
