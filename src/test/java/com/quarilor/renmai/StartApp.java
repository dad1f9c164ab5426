package com.quarilor.renmai;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The start command (README): the stand-in server, the launcher intent, the screens the app opens
 * until they settle, then the screen showing and its visible texts.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        grantPermissions();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = follow(open(launcher));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
    }
}
