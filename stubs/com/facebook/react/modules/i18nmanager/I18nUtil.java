package com.facebook.react.modules.i18nmanager;

import android.content.Context;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class I18nUtil {
  private static final String SHARED_PREFS_NAME = "com.facebook.react.modules.i18nmanager.I18nUtil";
  private static final String KEY_FOR_PREFS_ALLOWRTL = "RCTI18nUtil_allowRTL";
  private static final I18nUtil sSharedI18nUtilInstance = new I18nUtil();

  public static I18nUtil getInstance() {
    return sSharedI18nUtilInstance;
  }

  public void allowRTL(Context context, boolean allowRTL) {
    context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FOR_PREFS_ALLOWRTL, allowRTL).apply();
  }

  public boolean isRTLAllowed(Context context) {
    // Defaults to false when never set; React Native's I18nUtil defaults to true.
    return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FOR_PREFS_ALLOWRTL, false);
  }
}
