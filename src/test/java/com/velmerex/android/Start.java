/*
 * Holds the launch helpers the tests share, plus a runnable start. launch takes MainActivity
 * through setup(), so create, start and resume all run. bridge and component then read back,
 * through the React host, what that launch produced: the registered module and the root view's
 * component name.
 */
package com.velmerex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): Robolectric, as Android's host, creates MainApplication from the manifest,
 * then this launches the activity that the launcher intent names, and prints what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest and is null when no activity there is marked
        // as launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static ReactBridgeModule bridge() {
        // Found by the name the module reports from getName; gives null if no registered package
        // supplied it.
        return (ReactBridgeModule) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getNativeModule("ReactBridgeModule");
    }

    static String component(MainActivity activity) {
        // The React root is the first child of the content frame, where the delegate's onCreate
        // puts it.
        return ((ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getJSModuleName();
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        // Robolectric creates TestMainApplication, so its superclass, MainApplication, is what
        // gets printed.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getSuperclass().getName());
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("theme after the splash screen: " + activity.getResources().getResourceEntryName(shadowOf(activity).callGetThemeResId()));
        System.out.println("React component: " + component(activity));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("~#MainApplication")) {
            System.out.println("push SDK: " + item.msg);
        }
    }
}
