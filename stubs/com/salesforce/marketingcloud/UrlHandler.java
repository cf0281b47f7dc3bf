package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for the Marketing Cloud push SDK, which no registry here serves (README). */
public interface UrlHandler {
  PendingIntent handleUrl(Context context, String url, String urlId);
}
