/*
 * A WorkManager worker that wraps a tap intent for MainActivity in a notification on the channel
 * id returned by the Marketing Cloud SDK's createDefaultNotificationChannel, then posts it through
 * Android's NotificationManager.
 */
package com.velmerex.android;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.salesforce.marketingcloud.notifications.NotificationManager;

/**
 * The periodic "FitnessWork" that ReactBridgeModule schedules: each run posts the fitness
 * notification, whose tap opens MainActivity.
 */
public class MyDataUpdateService extends Worker {
    /**
     * Serves as both the notification id and the PendingIntent request code, so a later run
     * replaces the notification on screen rather than adding a second one.
     */
    public static final int NOTIFICATION_ID = 1001;

    public MyDataUpdateService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_UPDATE_CURRENT lets every run reuse one PendingIntent; Android 12 and later reject
        // a PendingIntent that has neither FLAG_IMMUTABLE nor FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, NotificationManager.createDefaultNotificationChannel(context))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.fitness_notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        context.getSystemService(android.app.NotificationManager.class).notify(NOTIFICATION_ID, notification);
        return Result.success();
    }
}
