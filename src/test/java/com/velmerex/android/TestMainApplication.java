package com.velmerex.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Android's own part of the start, which Robolectric leaves out. Robolectric creates this class in
 * MainApplication's place ("Test" + the manifest's application class), for the start and the tests
 * alike. Each Robolectric run stands for a new process, so the libraries' singletons start anew.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReactDatabaseSupplier.deleteInstance();
        FirebaseApp.clearInstancesForTest();
        // the package manager: the native library folder, and the manifest's install-time permissions
        File lib = new File(getApplicationInfo().dataDir, "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.FOREGROUND_SERVICE);
        // the manifest's content providers, which Android runs before Application.onCreate
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        // bindService to the app's own AppMeasurementService
        ComponentName measurement = new ComponentName(this, AppMeasurementService.class);
        Intent bind = new Intent("com.google.android.gms.measurement.START").setComponent(measurement);
        shadowOf(this).setComponentNameAndServiceForBindService(measurement,
                Robolectric.buildService(AppMeasurementService.class, bind).create().get().onBind(bind));
        super.onCreate();
    }
}
