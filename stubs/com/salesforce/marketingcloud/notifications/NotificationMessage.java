package com.salesforce.marketingcloud.notifications;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Marketing Cloud push SDK, which no registry here serves (README). */
public final class NotificationMessage {
  private final Map<String, String> mPayload;

  public NotificationMessage(Map<String, String> payload) {
    mPayload = Collections.unmodifiableMap(payload);
  }

  /** The push's whole data map. */
  public Map<String, String> payload() {
    return mPayload;
  }

  /** The URL that a tap opens, from the "url" key, or null. */
  public String url() {
    return mPayload.get("url");
  }

  public String title() {
    return mPayload.get("title");
  }

  public String alert() {
    return mPayload.get("alert");
  }
}
