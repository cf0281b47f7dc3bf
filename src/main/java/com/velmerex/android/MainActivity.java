/*
 * Hosts the React Native UI and handles launches from push notifications. A notification payload
 * in the NOTIFICATIONKEY extra is stored with ischecked true through
 * MainApplication.asyncStorageMethod. This happens whether the payload arrives in onCreate or in
 * onNewIntent. When the activity is created from a VIEW intent carrying a URLTAG extra, that URL
 * is sent again as a browsable VIEW intent after a 2000 ms delay.
 */
package com.velmerex.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.splashscreen.SplashScreen;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "primowater";
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash screen must be installed before super.onCreate so its theme is applied during
    // startup.
    SplashScreen.installSplashScreen(this);
    // Passing null instead of savedInstanceState means no saved instance state is restored; the
    // activity always starts fresh.
    super.onCreate(null);
    saveMessageonClick(getIntent());

    if(getIntent()!=null && getIntent().getAction()!=null
            && (getIntent().getAction().equalsIgnoreCase(Intent.ACTION_VIEW) && getIntent().hasExtra(MainApplication.URLTAG)  && getIntent().getStringExtra(MainApplication.URLTAG)!=null)){
      // The URL is reopened 2000 ms after creation, and the same condition is checked again when
      // the runnable fires.
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          if(getIntent()!=null && getIntent().getAction()!=null
                  && (getIntent().getAction().equalsIgnoreCase(Intent.ACTION_VIEW) && getIntent().hasExtra(MainApplication.URLTAG)  && getIntent().getStringExtra(MainApplication.URLTAG)!=null)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra(MainApplication.URLTAG)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves an implicit intent, so the system
            // resolves a browsable handler for the URL.
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
          }
        }
      }, 2000);
    }
  }
  public void saveMessageonClick(Intent intent) {
    if(intent !=null) {
      if (intent.hasExtra(MainApplication.NOTIFICATIONKEY)) {
        String payload = intent.getStringExtra(MainApplication.NOTIFICATIONKEY);
        if (payload != null) {
          MainApplication.asyncStorageMethod(this, payload, true);
        }
      }
    }
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without this call, a notification tapped while the activity is already running would not be
    // saved with ischecked true.
    saveMessageonClick(intent);
  }
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }

}
