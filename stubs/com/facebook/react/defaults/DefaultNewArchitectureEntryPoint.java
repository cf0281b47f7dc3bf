package com.facebook.react.defaults;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public final class DefaultNewArchitectureEntryPoint {
  private DefaultNewArchitectureEntryPoint() {}

  /** Fabric, the new renderer, is not loaded. */
  public static boolean getFabricEnabled() {
    return false;
  }
}
