/*
 * Provides a Flipper initialization hook whose body is empty, so calling it does nothing.
 */
package com.velmerex.android;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
    public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
