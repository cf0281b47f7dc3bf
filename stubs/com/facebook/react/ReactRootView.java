package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class ReactRootView extends FrameLayout {
  private String mJSModuleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    mJSModuleName = moduleName;
  }

  public String getJSModuleName() {
    return mJSModuleName;
  }
}
