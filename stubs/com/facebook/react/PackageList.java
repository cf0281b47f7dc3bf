package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  /** The autolinked packages that React Native's build lists for an app: none here. */
  public List<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
