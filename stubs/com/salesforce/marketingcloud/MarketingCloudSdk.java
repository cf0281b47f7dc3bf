package com.salesforce.marketingcloud;

import android.app.Notification;
import android.content.Context;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import java.util.Map;

/** Stand-in for the Marketing Cloud push SDK, which no registry here serves (README). */
public final class MarketingCloudSdk {
  private static Context sContext;
  private static MarketingCloudConfig sConfig;
  private static int sNotificationId;

  private MarketingCloudSdk() {}

  public interface InitializationListener {
    void complete(InitializationStatus status);
  }

  /** How init went: SUCCESS, or FAILED with the settings that are missing. */
  public static final class InitializationStatus {
    private final String mMissing;

    InitializationStatus(String missing) {
      mMissing = missing;
    }

    @Override
    public String toString() {
      return mMissing.isEmpty() ? "InitializationStatus{status=SUCCESS}" : "InitializationStatus{status=FAILED, missing=" + mMissing + "}";
    }
  }

  public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
    String missing = (empty(config.applicationId) ? " applicationId" : "") + (empty(config.accessToken) ? " accessToken" : "")
        + (empty(config.marketingCloudServerUrl) ? " marketingCloudServerUrl" : "");
    if (missing.isEmpty()) {
      sContext = context.getApplicationContext();
      sConfig = config;
    }
    // The listener runs at once on the calling thread, unlike the real SDK, which initializes in
    // the background and reports later.
    listener.complete(new InitializationStatus(missing.trim()));
  }

  public static MarketingCloudConfig getConfig() {
    return sConfig;
  }

  /**
   * Plays the push server's part: a push's data map becomes a NotificationMessage, shown as the
   * config's notification options say. Returns the posted notification's id.
   */
  public static int handleMessage(Map<String, String> data) {
    NotificationMessage message = new NotificationMessage(data);
    NotificationCustomizationOptions options = sConfig.notificationCustomizationOptions;
    Notification notification = new Notification.Builder(sContext,
            options.channelIdProvider.getNotificationChannelId(sContext, message))
        .setSmallIcon(options.smallIconResId)
        .setContentTitle(message.title())
        .setContentText(message.alert())
        .setContentIntent(options.launchIntentProvider.getNotificationPendingIntent(sContext, message))
        .setAutoCancel(true)
        .build();
    int id = ++sNotificationId;
    sContext.getSystemService(android.app.NotificationManager.class).notify(id, notification);
    return id;
  }

  private static boolean empty(String value) {
    return value == null || value.isEmpty();
  }
}
