package com.facebook.react.bridge;

import java.util.Iterator;
import java.util.Map;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public interface ReadableMap {
  Iterator<Map.Entry<String, Object>> getEntryIterator();
}
