/*
 * Subscriber that runs CommonSubscriber's error mapping and then, on one server code, wipes stored
 * user and account data and opens LoginActivity. The application context is used for the managers,
 * and the given context is used for navigation.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import com.base.library.router.RouterManager;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.UserManager;

public abstract class FilterSubscriber<T> extends CommonSubscriber<T> {

    private Context context;
    public FilterSubscriber(Context context) {
        super(context);
        this.context = context;
    }

    public FilterSubscriber(Context context, boolean isShowLoading) {
        super(context, isShowLoading);
        this.context = context;
    }

    @Override
    public void onError(Throwable e){
        // This call must come first, because code is filled in only by the parent's ApiException
        // branch.
        super.onError(e);
        // -10: server forces the user to log in again
        if (code == -10) {
            // Blanked so a subclass that displays error shows nothing for this case.
            error="";
            UserManager.getInstance(context.getApplicationContext()).clear();
            AccountManager.getInstance(context.getApplicationContext()).clear();
            RouterManager.next(context, LoginActivity.class);
        }
    }

}
