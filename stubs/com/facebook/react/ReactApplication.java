package com.facebook.react;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
