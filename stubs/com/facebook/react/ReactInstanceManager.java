package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class ReactInstanceManager {
  private final ReactApplicationContext mReactContext;
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();

  ReactInstanceManager(Context context, List<ReactPackage> packages) {
    // Built at once, so getCurrentReactContext is never null here; React Native first builds the
    // context in the background.
    mReactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
        mNativeModules.put(module.getName(), module);
      }
    }
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mReactContext;
  }

  /** The module that JavaScript reaches under this name. */
  public NativeModule getNativeModule(String name) {
    return mNativeModules.get(name);
  }

  public void onHostResume(Activity activity) {
    mReactContext.setCurrentActivity(activity);
  }
}
