package com.fullstory;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/** Stand-in for FullStory's session capture, which no registry here serves (README): it records no session. */
public final class FS {
  private FS() {}

  public static void init(Application application, Context base) {}

  public static void log_i(String tag, String message) {
    Log.i(tag, message);
  }
}
