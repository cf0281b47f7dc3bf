/*
 * A React Native module that lets JavaScript request the activity-recognition permission, start or
 * cancel a named periodic WorkManager job that runs MyDataUpdateService, ask whether that job is
 * queued or running, and log analytics events whose parameters are converted from a JS map into a
 * Bundle. The bridge methods share the single promise field: each stores its promise first, and
 * settlePromise, callWorker and permissionListener answer through it. A second call that arrives
 * before an earlier one is settled therefore replaces the earlier promise. The permission answer
 * arrives later through permissionListener, not inside fitnessDataToggle.
 */
package com.velmerex.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ReactBridgeModule extends ReactContextBaseJavaModule {
    /**
     * Enqueue, cancel and the status lookup all find the job by this one name, so all three must
     * keep using the same string.
     */
    String UNIQUE_PERIODIC_FITNESS_WORK = "FitnessWork";
    String promiseSuccess = "success";
    String EXCEPTION_IN_PROMISE = "Exception in promise";
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 124;
    /**
     * permissionListener compares the returned request code with this value to recognise the
     * answer to fitnessDataToggle's request.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION = 234;
    /**
     * Holds the promise from the most recent call; each bridge method overwrites it, so
     * settlePromise always answers whichever call came last.
     */
    Promise promise;

    /**
     * Registered with the context in the constructor; it only forwards results to the base class
     * and takes no action of its own.
     */
    public ActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(activity, requestCode, resultCode, intent);
        }
    };
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Returning false reports another request's result as not handled by this listener; this
            // one settles the kept promise and is done.
            if (requestCode != MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION) return false;
            // An empty result array counts as denied, and only the first entry is checked because
            // just one permission is requested.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            settlePromise(granted ? promiseSuccess : "Permission denied", granted);
            return true;
        }
    };

    public ReactBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(activityEventListener);
    }

    @Override
    public String getName() {
        return "ReactBridgeModule";
    }

    /**
     * Resolves with the message, or rejects with the fixed code EXCEPTION_IN_PROMISE and the
     * message as text; if no promise has been stored, it does nothing.
     */
    public void settlePromise(String message, boolean resolve) {
        if (promise != null) {
            if (resolve) promise.resolve(message);
            else promise.reject(EXCEPTION_IN_PROMISE, message);
        }
    }

    /**
     * Schedules the job only when a network connection is available, then resolves the stored
     * promise.
     */
    public void callWorker() {
        Constraints constraints = new Constraints.Builder()
                // We add a network constraint
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .build();
        // Sixteen minutes stays above the 15-minute minimum interval WorkManager allows for
        // periodic work.
        int repeatingIntervalTime = 16;
        PeriodicWorkRequest uploadWorkRequest = new PeriodicWorkRequest
                .Builder(MyDataUpdateService.class, repeatingIntervalTime, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        // With KEEP, an existing job of this name is left as it is and the new request is dropped,
        // so enabling twice does not restart the schedule.
        WorkManager.getInstance(getCurrentActivity()).enqueueUniquePeriodicWork(UNIQUE_PERIODIC_FITNESS_WORK, ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest);
        settlePromise(promiseSuccess, true);
    }

    @ReactMethod
    public void fitnessDataToggle(boolean enabled, Promise promise) {
        // Stored before the asynchronous permission request so that permissionListener can settle
        // this call when the answer arrives.
        this.promise = promise;
        // Enabling leaves the promise pending until the permission answer; disabling resolves at
        // once and does not withdraw any permission.
        if (enabled) {
            ((PermissionAwareActivity) getCurrentActivity()).requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION, permissionListener);
        } else settlePromise(promiseSuccess, true);
    }

    @ReactMethod
    public void toggleFitnessNotification(boolean enabled, Promise promise) {
        this.promise = promise;
        // The enabled path resolves inside callWorker through the stored field; the disabled path
        // resolves the argument directly, which is the same object.
        if (enabled) {
            callWorker();
        } else {
            WorkManager workManager = WorkManager.getInstance(getCurrentActivity());
            workManager.cancelUniqueWork(UNIQUE_PERIODIC_FITNESS_WORK);
            promise.resolve(promiseSuccess);
        }
    }

    @ReactMethod
    public void isFitnessNotificationOn(Promise promise) {
        this.promise = promise;
        ListenableFuture<List<WorkInfo>> statuses = WorkManager.getInstance(getCurrentActivity()).getWorkInfosForUniqueWork(UNIQUE_PERIODIC_FITNESS_WORK);
        if (statuses != null) {
            try {
                // get() blocks the calling thread until WorkManager returns the job list.
                List<WorkInfo> workInfoList = statuses.get();
                if (workInfoList != null && workInfoList.size() > 0) {
                    // Only the first entry decides: ENQUEUED or RUNNING gives true, while any
                    // other state, such as CANCELLED, or an empty list gives false.
                    WorkInfo workInfo = workInfoList.get(0);
                    if (workInfo != null && workInfo.getState() != null && (workInfo.getState() == WorkInfo.State.ENQUEUED || workInfo.getState() == WorkInfo.State.RUNNING)) {
                        promise.resolve(true);
                    } else promise.resolve(false);
                } else promise.resolve(false);
            } catch (Exception e) {
                // A null exception message is replaced by an empty string so that reject always
                // gets text.
                promise.reject(EXCEPTION_IN_PROMISE, e.getMessage() != null ? e.getMessage() : "");
            }
        }
    }

    @ReactMethod
    public void sendAnalyticsEvent(String eventName, ReadableMap readableMap, Promise promise) {
        // A new single-thread executor is made for each event and shut down in finally. The bridge
        // thread still waits on it through get().
        ExecutorService executor = Executors.newFixedThreadPool(1);
        try {
            Future<?> logEventFuture = executor.submit(new Runnable() {
                @Override
                public void run() {

                    Bundle params = getBundle(readableMap, new Bundle());
                    FirebaseAnalytics.getInstance(getCurrentActivity()).logEvent(eventName, params);
                }
            });
            // Waits until the conversion and logEvent have finished; any failure in run() surfaces
            // here and lands in the catch.
            logEventFuture.get();
            // For the event "purchase", the answer is "success : purchase".
            promise.resolve(promiseSuccess + " : " + eventName);
        } catch (Exception ex) {
            promise.reject(EXCEPTION_IN_PROMISE, ex.getMessage() != null ? ex.getMessage() : "");
            ex.printStackTrace(); //this is not the actual exception generated but the java.util.concurrent.ExecutionException:
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Fills the given Bundle recursively and returns it; entries of any type not matched below,
     * such as nulls, are skipped.
     */
    public Bundle getBundle(ReadableMap readableMap, Bundle params) {

        Iterator<Map.Entry<String, Object>> iterator = readableMap.getEntryIterator();

        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                Object val = entry.getValue();

                // JS numbers arrive as Double. The keys quantity and index, matched in any case,
                // are truncated to long, so 2.9 becomes 2; other keys keep the double.
                if (val instanceof Double) {

                    if (key.equalsIgnoreCase("quantity") || key.equalsIgnoreCase("index")) {
                        params.putLong(key, ((Double) val).longValue());
                    } else
                        params.putDouble(key, (Double) val);

                }
                if (val instanceof Integer) {
                    params.putLong(key, ((Integer) val).longValue());

                }
                // Each element is read as a map and converted on its own, so an array of objects
                // becomes a Bundle array.
                if (val instanceof ReadableArray) {
                    ReadableArray readableArray = (ReadableArray) val;
                    Bundle[] bundles = new Bundle[readableArray.size()];
                    for (int i = 0; i < readableArray.size(); i++) {
                        bundles[i] = getBundle(readableArray.getMap(i), new Bundle());
                    }
                    params.putParcelableArray(key, bundles);

                }
                // A nested object becomes a nested Bundle through the same recursion.
                if (val instanceof ReadableMap) {
                    params.putParcelable(key, getBundle((ReadableMap) val, new Bundle()));

                }
                if (val instanceof Boolean) {
                    params.putBoolean(key, (Boolean) val);

                }
                if (val instanceof String) {
                    params.putString(key, (String) val);
                }
            }
        }
        return params;
    }
}
