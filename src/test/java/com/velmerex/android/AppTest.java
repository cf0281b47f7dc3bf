/*
 * Checks what MainApplication's start leaves behind: the font, RTL permission, SoLoader and the
 * Marketing Cloud SDK config. Then checks that launching opens MainActivity holding the React
 * root, and that the bridge module's context points at that activity.
 */
package com.velmerex.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;

import com.facebook.react.ReactApplication;
import com.facebook.react.common.assets.ReactFontManager;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.soloader.SoLoader;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startRegistersFontRtlSoLoaderAndPushSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(ReactFontManager.getInstance().getTypeface("Mangueira Alt", Typeface.NORMAL));
        assertTrue(I18nUtil.getInstance().isRTLAllowed(app));
        assertTrue(SoLoader.isInitialized());
        MarketingCloudConfig config = MarketingCloudSdk.getConfig();
        // These values must match exactly what MainApplication hands the SDK, so changing them
        // there means changing them here.
        assertEquals("placeholder-application-id", config.applicationId);
        assertEquals("placeholder-access-token", config.accessToken);
        assertEquals("000000000000", config.senderId);
        assertEquals("http://localhost/", config.marketingCloudServerUrl);
        assertEquals(R.drawable.notification_icon, config.notificationCustomizationOptions.smallIconResId);
        // The application object itself serves as URL handler, launch-intent provider and
        // notification channel-id provider.
        assertSame(app, config.urlHandler);
        assertSame(app, config.notificationCustomizationOptions.launchIntentProvider);
        assertSame(app, config.notificationCustomizationOptions.channelIdProvider);
        // Only the first line under this tag is read, so any earlier log with the same tag would
        // break this check.
        assertEquals("InitializationStatus{status=SUCCESS}", ShadowLog.getLogsForTag("~#MainApplication").get(0).msg);
    }

    @Test
    public void launcherOpensMainActivityWithReactRootAfterSplash() {
        MainActivity activity = Start.launch();
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
        // The root view keeps the component name that MainActivity's getMainComponentName passes
        // through the delegate.
        assertEquals("primowater", Start.component(activity));
    }

    @Test
    public void hostCreatesBridgeModuleWithCurrentActivity() {
        MainActivity activity = Start.launch();
        assertEquals("ReactBridgeModule", Start.bridge().getName());
        // onHostResume sets the current activity when the activity resumes, and Start.launch
        // reaches that point through setup().
        assertSame(activity, ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getCurrentActivity());
    }
}
