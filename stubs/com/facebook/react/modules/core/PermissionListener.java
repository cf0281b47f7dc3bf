package com.facebook.react.modules.core;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public interface PermissionListener {
  /** Returns true when the listener is done and can be dropped. */
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
