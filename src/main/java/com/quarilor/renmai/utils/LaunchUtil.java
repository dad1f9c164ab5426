/*
 * Starts FullscreenWebActivity on a url, from an activity or any other Context.
 */
package com.quarilor.renmai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarilor.renmai.activity.FullscreenWebActivity;

public class LaunchUtil {

    /**
     * Opens FullscreenWebActivity on url (extra "url").
     */
    public static void launchFullscreenWebActivityByUrl(Context context, String url) {
        Intent intent = new Intent(context, FullscreenWebActivity.class);
        intent.putExtra("url", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
