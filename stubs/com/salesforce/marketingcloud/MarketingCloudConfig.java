/*
 * Holds whatever the builder was given. build(Context) ignores its context and checks no field, so
 * a config with unset or malformed application id, access token or sender id builds without error
 * here, unlike the Marketing Cloud SDK, which rejects missing or invalid required values.
 */
package com.salesforce.marketingcloud;

import android.content.Context;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/** Stand-in for the Marketing Cloud push SDK, which no registry here serves (README). */
public final class MarketingCloudConfig {
  public final String applicationId;
  public final String accessToken;
  public final String senderId;
  public final String marketingCloudServerUrl;
  public final boolean delayRegistrationUntilContactKeyIsSet;
  public final boolean analyticsEnabled;
  public final NotificationCustomizationOptions notificationCustomizationOptions;
  public final UrlHandler urlHandler;

  private MarketingCloudConfig(Builder builder) {
    applicationId = builder.applicationId;
    accessToken = builder.accessToken;
    senderId = builder.senderId;
    marketingCloudServerUrl = builder.marketingCloudServerUrl;
    delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
    analyticsEnabled = builder.analyticsEnabled;
    notificationCustomizationOptions = builder.notificationCustomizationOptions;
    urlHandler = builder.urlHandler;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String applicationId;
    private String accessToken;
    private String senderId;
    private String marketingCloudServerUrl;
    private boolean delayRegistrationUntilContactKeyIsSet;
    private boolean analyticsEnabled;
    private NotificationCustomizationOptions notificationCustomizationOptions;
    private UrlHandler urlHandler;

    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setAccessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public Builder setSenderId(String senderId) {
      this.senderId = senderId;
      return this;
    }

    public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
      this.marketingCloudServerUrl = marketingCloudServerUrl;
      return this;
    }

    public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
      this.delayRegistrationUntilContactKeyIsSet = delay;
      return this;
    }

    public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
      this.notificationCustomizationOptions = options;
      return this;
    }

    public Builder setUrlHandler(UrlHandler urlHandler) {
      this.urlHandler = urlHandler;
      return this;
    }

    public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
      this.analyticsEnabled = analyticsEnabled;
      return this;
    }

    public MarketingCloudConfig build(Context context) {
      return new MarketingCloudConfig(this);
    }
  }
}
