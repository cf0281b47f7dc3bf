package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  public void onCreate(Bundle savedInstanceState) {
    ReactRootView rootView = new ReactRootView(mActivity);
    // This stub root view only records the name; no JavaScript runs.
    rootView.startReactApplication(getReactInstanceManager(), mMainComponentName);
    mActivity.setContentView(rootView);
  }

  public void onResume() {
    getReactInstanceManager().onHostResume(mActivity);
  }
}
