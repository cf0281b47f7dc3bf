/*
 * Exercises the fitness features through ReactBridgeModule. The toggle schedules and cancels the
 * unique periodic work FitnessWork. The worker posts the notification. The activity-recognition
 * request has its answer settle the bridge promise. Each bridge call takes an Answer, and
 * settled() reduces it to one value to compare.
 */
package com.velmerex.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FitnessTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs a bridge method with a fresh Answer and returns the resolved value, or else the
     * rejection code; a promise that was never settled gives null.
     */
    private Object call(java.util.function.Consumer<Answer> method) {
        Answer answer = new Answer();
        method.accept(answer);
        return answer.settled();
    }

    @Test
    public void toggleSchedulesAndCancelsFitnessWork() throws Exception {
        Start.launch();
        ReactBridgeModule module = Start.bridge();
        assertEquals(false, call(module::isFitnessNotificationOn));
        assertEquals("success", call(answer -> module.toggleFitnessNotification(true, answer)));
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FitnessWork").get().get(0);
        // 16 minutes is above WorkManager's 15-minute minimum period; each run also waits for a
        // connected network.
        assertEquals(TimeUnit.MINUTES.toMillis(16), work.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());
        assertEquals(true, call(module::isFitnessNotificationOn));
        module.toggleFitnessNotification(true, new Answer());
        assertEquals("KEEP: the first stays", work.getId(), WorkManager.getInstance(app).getWorkInfosForUniqueWork("FitnessWork").get().get(0).getId());
        assertEquals("success", call(answer -> module.toggleFitnessNotification(false, answer)));
        assertEquals(false, call(module::isFitnessNotificationOn));
    }

    @Test
    public void workerPostsFitnessNotification() {
        // The builder makes the worker outside WorkManager, so doWork runs here synchronously,
        // with no scheduling or constraints.
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, MyDataUpdateService.class).build();
        assertEquals(ListenableWorker.Result.success(), ((MyDataUpdateService) worker).doWork());
        // Found by the fixed NOTIFICATION_ID the worker posts under.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MyDataUpdateService.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.fitness_notification_text), shadowOf(notification).getContentText());
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
        assertEquals(com.salesforce.marketingcloud.notifications.NotificationManager.DEFAULT_CHANNEL_ID, notification.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Asks for the permission and confirms the promise is still pending. Checks the request code
     * and permission that Robolectric recorded. Then feeds the given result back through the
     * activity and returns how the promise settled.
     */
    private Object answerPermissionRequest(MainActivity activity, ReactBridgeModule module, int result) {
        Answer answer = new Answer();
        module.fitnessDataToggle(true, answer);
        assertNull("waits for the user's answer", answer.value);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ReactBridgeModule.MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, request.requestedPermissions);
        // ReactActivity passes the result to the listener the module registered, and that listener
        // settles the promise.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return answer.settled();
    }

    @Test
    public void fitnessDataToggleAsksForActivityRecognition() {
        MainActivity activity = Start.launch();
        ReactBridgeModule module = Start.bridge();
        // Granted resolves success; denied rejects, and Answer keeps only the rejection code.
        assertEquals("success", answerPermissionRequest(activity, module, PackageManager.PERMISSION_GRANTED));
        assertEquals("Exception in promise", answerPermissionRequest(activity, module, PackageManager.PERMISSION_DENIED));
        // Turning it off asks for nothing and resolves at once.
        assertEquals("success", call(answer -> module.fitnessDataToggle(false, answer)));
    }
}
