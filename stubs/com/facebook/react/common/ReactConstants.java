package com.facebook.react.common;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public final class ReactConstants {
  public static final String TAG = "ReactNative";

  private ReactConstants() {}
}
