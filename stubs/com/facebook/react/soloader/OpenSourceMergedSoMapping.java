package com.facebook.react.soloader;

import com.facebook.soloader.ExternalSoMapping;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public enum OpenSourceMergedSoMapping implements ExternalSoMapping {
  INSTANCE;

  /** No React Native library is merged here: each loads under its own name. */
  @Override
  public String mapLibName(String input) {
    return input;
  }

  @Override
  public void invokeJniOnload(String libraryName) {}
}
