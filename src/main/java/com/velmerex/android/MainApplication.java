/*
 * Sets up the React Native host and the Marketing Cloud push SDK, and keeps a per-user history of
 * notification payloads in the AsyncStorage SQLite table. When a notification is built,
 * getNotificationPendingIntent stamps its payload with a date, saves it with ischecked false and
 * puts it in the launch intent. A tap brings the payload back through MainActivity, which saves it
 * again with ischecked true. asyncStorageMethod merges payloads into the stored JSON array by
 * their _h field. The static helpers read or write rows keyed by a prefix plus the email from the
 * emailForNativeCode row, and each helper opens and closes the database itself.
 */
package com.velmerex.android;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.assets.ReactFontManager;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import com.fullstory.FS;
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own URL handler, notification launch-intent provider and channel-id provider;
 * onCreate passes this instance into the SDK config for all three roles.
 */
public class MainApplication extends Application implements ReactApplication, UrlHandler, NotificationManager.NotificationLaunchIntentProvider, NotificationManager.NotificationChannelIdProvider {
    /**
     * Intent extra key carrying the URL to open; MainActivity looks for it on VIEW launches.
     */
    public static final String URLTAG = "URLTAG";
    /**
     * Used both as the intent extra key for notification payloads and as the prefix of the storage
     * key for the history.
     */
    public static final String NOTIFICATIONKEY = "NOTIFICATION";
    private static final String TAG = "~#MainApplication";
    /**
     * Merges one payload into the stored history. value must be a JSON object string, and
     * ischecked is written onto it. If an entry with the same _h exists, only that entry's
     * ischecked flag is updated; otherwise the payload is appended. Any parse or storage exception
     * is printed, and the call ends without writing.
     */
    public static void asyncStorageMethod(Context context, String value, boolean ischecked) {

        String storedList = getAllDatafromAsync(context, NOTIFICATIONKEY);
        // A missing row (null) or empty text starts a new one-element array that is inserted;
        // otherwise the existing row is updated.
        if (storedList != null && !storedList.isEmpty()) {
            try {
                JSONObject resultObject = new JSONObject(value);

                resultObject.put("ischecked", ischecked);
                JSONArray jsonArray = new JSONArray(storedList);
                int position = -1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object != null) {
                        // An entry or payload lacking _h never matches, so such a payload is
                        // appended as a new entry.
                        if (object.has("_h") && object.getString("_h")!=null && resultObject.has("_h") && resultObject.getString("_h")!=null && object.getString("_h").equals(resultObject.getString("_h"))) {
                            position = i;
                            break;
                        }
                    }
                }
                // Caps the history by dropping the oldest entries from the front. Trimming runs
                // before the append, so the saved array can reach 101 entries. Example: with 102
                // entries and a match at index 5, two items are removed and the match moves to
                // index 3.
                while (jsonArray.length() > 100) {
                    jsonArray.remove(0);
                    // keep the found index pointing at the same entry after trimming
                    if (position != -1) {
                        position--;
                    }
                }
                if (position == -1) {
                    jsonArray.put(resultObject);
                    updateinAsyncData(context, jsonArray.toString(), NOTIFICATIONKEY);
                } else {
                    // Only the flag of the existing entry changes; other fields of the new
                    // payload, such as its date, are not written.
                    jsonArray.getJSONObject(position).put("ischecked", ischecked);
                    updateinAsyncData(context, jsonArray.toString(), NOTIFICATIONKEY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject object = new JSONObject(value);
                object.put("ischecked", ischecked);
                jsonArray.put(object);
                insertinAsyncData(context, jsonArray.toString(), NOTIFICATIONKEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a new row under prefix plus email; asyncStorageMethod calls this when no history could
     * be read.
     */
    public static void insertinAsyncData(Context context, String value, String key) {
        SQLiteDatabase db = null;
        // A null email is concatenated as the text null, so the key becomes, for example,
        // NOTIFICATIONnull.
        key = key + getEmailFromAsync(context);
        try {
            db = ReactDatabaseSupplier.getInstance(context).getReadableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", value);
            db.insert("catalystLocalStorage", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }
    /**
     * Overwrites the value of the row whose key equals prefix plus email; when no such row exists,
     * no row changes.
     */
    public static void updateinAsyncData(Context context, String value, String key) {
        SQLiteDatabase db = null;
        key = key + getEmailFromAsync(context);
        try {
            db = ReactDatabaseSupplier.getInstance(context).getReadableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("value", value);
            String[] selectionArgs = {key};
            db.update("catalystLocalStorage", cv, "key = ? ", selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }
    /**
     * Returns the value stored under keyValue plus email, or null when there is no row or reading
     * fails; if several rows match, the last one read is returned.
     */
    public static String getAllDatafromAsync(Context context, String keyValue) {
        String resultValue = null;
        // The email lookup runs first, opening and closing its own database handle before this
        // method takes one.
        String key = keyValue + getEmailFromAsync(context);
        SQLiteDatabase db = ReactDatabaseSupplier.getInstance(context).getReadableDatabase();
        String[] columns = new String[]{"key", "value"};
        Cursor cursor = db.query("catalystLocalStorage", columns, "key = ? ", new String[]{key}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String keyresult = cursor.getString(0);
                    String valueresult = cursor.getString(1);
                    if (keyresult.equalsIgnoreCase(key)) {
                        resultValue = valueresult;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return resultValue;
    }

    /**
     * Reads the emailForNativeCode row, whose value must be a JSON object with an email field, and
     * returns that field. A missing row, a missing field or invalid JSON yields null.
     */
    public static String getEmailFromAsync(Context context) {
        String resultValue = null;
        SQLiteDatabase db = ReactDatabaseSupplier.getInstance(context).getReadableDatabase();
        String[] columns = new String[]{"key", "value"};
        Cursor cursor = db.query("catalystLocalStorage", columns, "key = ? ", new String[]{"emailForNativeCode"}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String keyresult = cursor.getString(0);
                    String valueresult = cursor.getString(1);
                    if (keyresult.equalsIgnoreCase("emailForNativeCode")) {
                        JSONObject jsonObj = new JSONObject(valueresult);
                        if (jsonObj.has("email")) {
                            resultValue = jsonObj.getString("email");
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return resultValue;
    }

    /**
     * Configures the React Native runtime: the autolinked packages plus ReactBridgePackage, JS
     * entry module index, developer support off, Hermes on and the new architecture off.
     */
    private final ReactNativeHost mReactNativeHost =
            new DefaultReactNativeHost(this) {
                /**
                 * override -> {@link ReactNativeHost#getPackages()}
                 */
                @Override
                protected List<ReactPackage> getPackages() {

                    @SuppressWarnings("UnnecessaryLocalVariable")
                    List<ReactPackage> packages = new PackageList(this).getPackages();
                    packages.add(new ReactBridgePackage());
					
                    return packages;
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected Boolean isHermesEnabled() {
                    return true;
                }

                @Override
                protected boolean isNewArchEnabled() {
                    return false;
                }

            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the bundled font resource under the family name Mangueira Alt, which JS styles
        // must use to select it.
        ReactFontManager.getInstance().addCustomFont(this, "Mangueira Alt", R.font.myfont);
        I18nUtil.getInstance().allowRTL(getApplicationContext(), true);

        try {
            // Native libraries are loaded before any React Native code runs; a failure here is
            // only printed, and startup continues.
            SoLoader.init(this, OpenSourceMergedSoMapping.INSTANCE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Config values come from string resources. SDK registration is delayed until a contact
        // key is set, and this instance supplies notification launch intents, channel ids and URL
        // handling.
        MarketingCloudConfig config = MarketingCloudConfig.builder()
                .setApplicationId(getResources().getString(R.string.PUSH_APPLICATION_ID))
                .setAccessToken(getResources().getString(R.string.PUSH_ACCESS_TOKEN))
                .setSenderId(getResources().getString(R.string.PUSH_SENDER_ID))
                .setMarketingCloudServerUrl(getResources().getString(R.string.PUSH_TSE))
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.notification_icon, this, this))
                .setUrlHandler(this)
                .setAnalyticsEnabled(true)
                .build(this);

        // Initialization completes asynchronously; the callback only passes the status text, with
        // TAG, to FS.log_i.
        MarketingCloudSdk.init(this, config, initializationStatus -> {
                    FS.log_i(TAG, initializationStatus.toString());
                }
        );
    }
    /**
     * Wraps a message URL in an implicit VIEW intent that also carries the URL in URLTAG. If
     * MainActivity opens this intent, it sends the URL again after its delay.
     */
    @Override
    public PendingIntent handleUrl(Context context, String url, String urlId) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        viewIntent.putExtra(URLTAG, url);
        // A random request code keeps this PendingIntent apart from others, so FLAG_UPDATE_CURRENT
        // does not overwrite another notification's extras. FLAG_IMMUTABLE supplies the explicit
        // mutability flag that newer Android releases require.
        return PendingIntent.getActivity(context, new Random().nextInt(), viewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Called when the SDK builds a notification, so the payload is saved unread here before any
     * tap.
     */
    @Override
    public PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message) {
        String payload = null;
        try {
            JSONObject jsonObject = new JSONObject(message.payload());
            // The timestamp is day-month-year with 24-hour time, formatted in the device's default
            // locale and time zone.
            jsonObject.put("date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
            payload = jsonObject.toString();
            // If the message payload is not valid JSON, payload stays null and nothing is saved,
            // but a PendingIntent is still returned.
            asyncStorageMethod(context, payload, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int requestCode = new Random().nextInt();
        String url = message.url();
        // Without a URL, the tap opens MainActivity directly with the payload; with a URL, an
        // implicit VIEW intent carries both the URL and the payload.
        if (url == null || url.isEmpty()) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(NOTIFICATIONKEY, payload);
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.putExtra(URLTAG, url);
            intent.putExtra(NOTIFICATIONKEY, payload);
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }

    @Override
    public String getNotificationChannelId(Context context, NotificationMessage message) {
        // Every message goes to the SDK's default channel, which this call creates or returns.
        return NotificationManager.createDefaultNotificationChannel(context);
    }
    @Override
    public void attachBaseContext(Context base) {
        FS.init(this, base);
        super.attachBaseContext(base);
    }
}
