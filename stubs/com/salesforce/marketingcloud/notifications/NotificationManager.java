package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for the Marketing Cloud push SDK, which no registry here serves (README). */
public final class NotificationManager {
  public static final String DEFAULT_CHANNEL_ID = "default_channel";

  private NotificationManager() {}

  public interface NotificationLaunchIntentProvider {
    PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
  }

  public interface NotificationChannelIdProvider {
    String getNotificationChannelId(Context context, NotificationMessage message);
  }

  /** Creates the SDK's default channel through Android's NotificationManager and returns its id. */
  public static String createDefaultNotificationChannel(Context context) {
    context.getSystemService(android.app.NotificationManager.class).createNotificationChannel(
        new NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", android.app.NotificationManager.IMPORTANCE_DEFAULT));
    return DEFAULT_CHANNEL_ID;
  }
}
