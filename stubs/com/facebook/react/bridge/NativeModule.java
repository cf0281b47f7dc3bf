package com.facebook.react.bridge;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public interface NativeModule {
  String getName();
}
