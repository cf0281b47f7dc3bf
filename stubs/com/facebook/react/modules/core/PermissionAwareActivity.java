package com.facebook.react.modules.core;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public interface PermissionAwareActivity {
  void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
