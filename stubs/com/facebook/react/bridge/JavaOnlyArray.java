package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class JavaOnlyArray implements ReadableArray {
  private final List<Object> mBackingList;

  public static JavaOnlyArray of(Object... values) {
    return new JavaOnlyArray(Arrays.asList(values));
  }

  private JavaOnlyArray(List<Object> values) {
    mBackingList = values;
  }

  @Override
  public int size() {
    return mBackingList.size();
  }

  @Override
  public ReadableMap getMap(int index) {
    return (ReadableMap) mBackingList.get(index);
  }
}
