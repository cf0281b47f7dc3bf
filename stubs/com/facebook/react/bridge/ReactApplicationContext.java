package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class ReactApplicationContext extends ContextWrapper {
  private final List<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArrayList<>();
  private Activity mCurrentActivity;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  /**
   * This stub never calls these listeners; React Native passes activity results to each.
   */
  public void addActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.add(listener);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }
}
