/*
 * Sends Marketing Cloud pushes through MarketingCloudSdk.handleMessage and checks three things:
 * the notification that results, the tap intent it carries, and what MainApplication stores in
 * React Native's AsyncStorage table catalystLocalStorage. A tap is played by launching
 * MainActivity, or passing it a new intent, with the notification's saved intent. storedListRules
 * pins down the stored list: its key built from the stored email, matching by _h, bad JSON, and
 * trimming past 100.
 */
package com.velmerex.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.time.Duration;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * handleMessage returns the id of the notification it posted, which is then read back from
     * Robolectric's shadow NotificationManager.
     */
    private Notification push(Map<String, String> data) {
        int id = MarketingCloudSdk.handleMessage(data);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    /**
     * Reads a value by its exact key straight from SQLite, skipping MainApplication's key
     * building; simpleQueryForString throws SQLiteDoneException when no row has that key.
     */
    private JSONArray stored(String key) throws Exception {
        SQLiteStatement query = ReactDatabaseSupplier.getInstance(app).getReadableDatabase().compileStatement(
                "SELECT value FROM catalystLocalStorage WHERE key = ?");
        query.bindString(1, key);
        return new JSONArray(query.simpleQueryForString());
    }

    /**
     * Reads through MainApplication, whose key follows the email stored at the time.
     */
    private JSONArray storedList() throws Exception {
        return new JSONArray(MainApplication.getAllDatafromAsync(app, MainApplication.NOTIFICATIONKEY));
    }

    /**
     * Writes a raw row as AsyncStorage would; replace overwrites any row already under that key.
     */
    private void put(String key, String value) {
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", value);
        ReactDatabaseSupplier.getInstance(app).getWritableDatabase().replace("catalystLocalStorage", null, row);
    }

    @Test
    public void pushWithoutUrlIsStoredUncheckedAndOpensMainActivity() throws Exception {
        Notification notification = push(Map.of("_h", "h1", "alert", "Hello"));
        assertEquals(com.salesforce.marketingcloud.notifications.NotificationManager.DEFAULT_CHANNEL_ID, notification.getChannelId());
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject payload = new JSONObject(intent.getStringExtra(MainApplication.NOTIFICATIONKEY));
        assertEquals("h1", payload.getString("_h"));
        // The push data had no date, but the payload has one, and the stored entry carries the
        // same date with ischecked false.
        JSONObject entry = storedList().getJSONObject(0);
        assertFalse(entry.getBoolean("ischecked"));
        assertEquals(payload.getString("date"), entry.getString("date"));
    }

    @Test
    public void pushWithUrlGivesViewIntentCarryingUrlAndPayload() throws Exception {
        // With a url, the tap intent views that url and still carries the url and the payload as
        // extras.
        Intent intent = shadowOf(push(Map.of("_h", "h2", "url", "https://example.com/a")).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
        assertEquals("https://example.com/a", intent.getStringExtra(MainApplication.URLTAG));
        assertEquals("h2", new JSONObject(intent.getStringExtra(MainApplication.NOTIFICATIONKEY)).getString("_h"));
    }

    @Test
    public void tapMarksStoredEntryCheckedOnColdAndWarmStart() throws Exception {
        Intent cold = shadowOf(push(Map.of("_h", "cold")).contentIntent).getSavedIntent();
        // Cold start: creating MainActivity from the tapped intent marks the first entry checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, cold).setup();
        assertTrue(storedList().getJSONObject(0).getBoolean("ischecked"));

        // Warm start: the second push is appended at index 1, unchecked, and only delivering its
        // intent to the running activity checks it.
        Intent warm = shadowOf(push(Map.of("_h", "warm")).contentIntent).getSavedIntent();
        assertFalse(storedList().getJSONObject(1).getBoolean("ischecked"));
        controller.newIntent(warm);
        assertTrue(storedList().getJSONObject(1).getBoolean("ischecked"));
    }

    @Test
    public void tappedUrlNotificationReopensUrlTwoSecondsLater() {
        Intent view = shadowOf(push(Map.of("_h", "u", "url", "https://example.com/b")).contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        // At 1900 ms nothing has started; the next 100 ms reaches 2000 ms, when the delayed start
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/b", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // With no component, Android picks whichever app handles the url instead of sending it
        // back to this one.
        assertNull(started.getComponent());
    }

    @Test
    public void urlHandlerGivesViewIntentCarryingUrl() {
        // The configured handler is the application, called here directly as the SDK would call
        // it.
        PendingIntent pending = MarketingCloudSdk.getConfig().urlHandler.handleUrl(app, "https://example.com/c", "id");
        assertTrue("Android 12+ refuses one without FLAG_IMMUTABLE or FLAG_MUTABLE", shadowOf(pending).isImmutable());
        Intent intent = shadowOf(pending).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/c", intent.getDataString());
        assertEquals("https://example.com/c", intent.getStringExtra(MainApplication.URLTAG));
    }

    @Test
    public void storedListRules() throws Exception {
        // nothing stored: inserted; no email yet: the key ends in "null"
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"a\"}", false);
        assertEquals(1, stored("NOTIFICATIONnull").length());
        // the key follows the email that JavaScript stored
        put("emailForNativeCode", "{\"email\":\"x@y.z\"}");
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"a\"}", false);
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"a\"}", true);
        JSONArray list = stored("NOTIFICATIONx@y.z");
        assertEquals("same _h: updated in place", 1, list.length());
        assertTrue(list.getJSONObject(0).getBoolean("ischecked"));
        // Entries without _h are never matched, so both calls append: 1 + 2 = 3.
        MainApplication.asyncStorageMethod(app, "{\"n\":1}", true);
        MainApplication.asyncStorageMethod(app, "{\"n\":1}", true);
        assertEquals("no _h: always appended", 3, storedList().length());
        // bad JSON, as a value or as the stored list, writes nothing
        MainApplication.asyncStorageMethod(app, "not json", true);
        assertEquals(3, storedList().length());
        // A corrupt stored list stays as it is; it is not replaced by a list holding only the new
        // entry.
        put("NOTIFICATIONx@y.z", "not json");
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"b\"}", true);
        assertEquals("not json", MainApplication.getAllDatafromAsync(app, MainApplication.NOTIFICATIONKEY));
        // over 100: the oldest go first, then the new entry is appended
        JSONArray full = new JSONArray();
        // 105 entries, with _h "0" to "104".
        for (int i = 0; i < 105; i++) full.put(new JSONObject().put("_h", "" + i));
        put("NOTIFICATIONx@y.z", full.toString());
        // Trimming 105 to 100 drops _h 0 to 4, so "5" leads and _h 50 sits at index 45, where it
        // is updated in place, not appended.
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"50\"}", true);
        list = storedList();
        assertEquals(100, list.length());
        assertEquals("5", list.getJSONObject(0).getString("_h"));
        assertTrue(list.getJSONObject(45).getBoolean("ischecked"));
        // At exactly 100 nothing is trimmed, so the new entry makes 101; the list can hold one
        // more than 100.
        MainApplication.asyncStorageMethod(app, "{\"_h\":\"new\"}", false);
        assertEquals(101, storedList().length());
    }
}
