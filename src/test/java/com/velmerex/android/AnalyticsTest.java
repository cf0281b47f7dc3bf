/*
 * Checks the analytics bridge from both ends. One end is the promise that sendAnalyticsEvent
 * settles. The other is the event line that Firebase Analytics writes under log tag FA, which
 * Robolectric's ShadowLog captures. getBundle's value conversion is checked on its own.
 */
package com.velmerex.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Polls 100 times, 100 ms apart, and runs the main looper's pending work each time; gives null
     * if no line turns up. The comma after the name stops purchase from matching a longer name
     * such as purchase_x.
     */
    private static String loggedEvent(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                if (item.msg.startsWith("Logging event") && item.msg.contains("name=" + name + ",")) return item.msg;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void sendAnalyticsEventLogsToFirebase() throws Exception {
        // Makes Log.isLoggable report verbose for FA, so Firebase's event lines reach ShadowLog.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        Start.launch();
        Answer answer = new Answer();
        Start.bridge().sendAnalyticsEvent("purchase", JavaOnlyMap.of("item_name", "book", "quantity", 2.9, "value", 9.99), answer);
        assertEquals("success : purchase", answer.value);
        String logged = loggedEvent("purchase");
        assertNotNull("Firebase logged the event", logged);
        // quantity 2.9 is logged as 2, while value keeps 9.99.
        assertTrue(logged, logged.contains("item_name=book") && logged.contains("quantity=2,") && logged.contains("value=9.99"));
    }

    @Test
    public void sendAnalyticsEventFailureRejects() {
        Start.launch();
        Answer answer = new Answer();
        // an array is read as maps: one of strings fails inside the event's task
        Start.bridge().sendAnalyticsEvent("purchase", JavaOnlyMap.of("items", JavaOnlyArray.of("book")), answer);
        assertEquals("Exception in promise", answer.code);
    }

    @Test
    public void getBundleConvertsJsValues() {
        Bundle bundle = Start.bridge().getBundle(JavaOnlyMap.of("Quantity", 2.9, "index", 1.0, "price", 2.5, "count", 7,
                "items", JavaOnlyArray.of(JavaOnlyMap.of("id", "a")), "meta", JavaOnlyMap.of("ok", true), "none", null), new Bundle());
        // 2.9 under Quantity becomes the long 2, so it is truncated, not rounded. Yet 2.5 under
        // price stays a double, so the result depends on the key as well as the value. The Integer
        // 7 also becomes a long.
        assertEquals(2L, bundle.get("Quantity"));
        assertEquals(1L, bundle.get("index"));
        assertEquals(2.5, bundle.get("price"));
        assertEquals(7L, bundle.get("count"));
        assertEquals("a", ((Bundle) bundle.getParcelableArray("items")[0]).getString("id"));
        assertTrue(((Bundle) bundle.getParcelable("meta")).getBoolean("ok"));
        // A null entry is left out rather than stored.
        assertFalse(bundle.containsKey("none"));
    }
}
