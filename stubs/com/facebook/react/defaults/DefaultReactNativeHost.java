package com.facebook.react.defaults;

import android.app.Application;
import com.facebook.react.ReactNativeHost;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public abstract class DefaultReactNativeHost extends ReactNativeHost {
  protected DefaultReactNativeHost(Application application) {
    super(application);
  }

  protected boolean isNewArchEnabled() {
    return false;
  }

  protected Boolean isHermesEnabled() {
    return true;
  }
}
