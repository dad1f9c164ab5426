/*
 * Static navigation helpers plus a registry of activities. The register and unregister methods
 * keep a list of activities, and setCurrentActivity records a weak reference to one of them. Every
 * next overload funnels into the four-argument form. The goBack methods finish the given activity,
 * optionally after setting a result.
 */
package com.base.library.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens and closes screens, and keeps the open activities and the last resumed one.
 */
public class RouterManager {

    /**
     * Holds strong references until unregisterActivity. add does not check, so registering twice
     * stores the activity twice, and each remove drops only one entry.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Weak, so the current activity can still be collected when nothing else holds it.
     */
    private static WeakReference<Activity> currentActivity;

    public static synchronized void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void unregisterActivity(Activity activity) {
        activities.remove(activity);
        // Clears the current activity only when it is the one being removed.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    public static synchronized void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void next(Context context, Class<?> target) {
        // -1 means no result is requested.
        next(context, target, null, -1);
    }

    public static void next(Context context, Class<?> target, Bundle bundle) {
        next(context, target, bundle, -1);
    }

    public static void next(Context context, Class<?> target, int requestCode) {
        next(context, target, null, requestCode);
    }

    /**
     * A request code of 0 or more starts for a result, which only an Activity can do. A context
     * that is no Activity starts the screen in a new task.
     */
    public static void next(Context context, Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            // 0 counts as a request code, so next(ctx, A.class, 0) starts for a result.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Android requires NEW_TASK to start an activity from a non-Activity context;
            // requestCode is ignored on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }

    public static void goBackWithResult(Activity activity, int resultCode, Intent intent) {
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    public static void goBackWithResult(Activity activity, int resultCode, Bundle bundle) {
        // With a null bundle the result still carries an empty Intent.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        goBackWithResult(activity, resultCode, intent);
    }
}
