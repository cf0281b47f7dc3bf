package com.facebook.react.common.assets;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for React Native, whose runtime needs native libraries built for Android devices (README). */
public class ReactFontManager {
  private static final ReactFontManager sInstance = new ReactFontManager();
  private final Map<String, Typeface> mCustomTypefaces = new HashMap<>();

  public static ReactFontManager getInstance() {
    return sInstance;
  }

  /** Loads a font resource and keeps it under the family name that JavaScript styles use. */
  public void addCustomFont(Context context, String fontFamily, int fontId) {
    mCustomTypefaces.put(fontFamily, context.getResources().getFont(fontId));
  }

  /** The kept font in the given style, or null for a family never added. */
  public Typeface getTypeface(String fontFamilyName, int style) {
    Typeface typeface = mCustomTypefaces.get(fontFamilyName);
    return typeface == null ? null : Typeface.create(typeface, style);
  }
}
