/*
 * Launches SplashActivity from the package's launch intent, once online and once offline. Each
 * test checks the three static ad unit IDs the splash leaves on SplashActivity, the toast it shows
 * and its hand-over to HomeOneActivity. setUp re-creates Firebase and blanks the IDs before each
 * test, so each test sees only what this launch wrote.
 */
package com.daltelio.alok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // Android creates the manifest's FirebaseInitProvider at process start; Robolectric does not.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daltelio.alok.firebaseinitprovider");
        // Other test classes set these static IDs. Without blanking them, leftover values could
        // satisfy the online checks or fail the offline ones.
        SplashActivity.ADMOB_BANNER = "";
        SplashActivity.ADMOB_INTERSTITIAL = "";
        SplashActivity.ADMOB_NATIVEADS = "";
    }

    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.daltelio.alok");
        // The manifest's launcher must be the splash.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void assertHandsOverToStartScreen(SplashActivity splash) {
        Screens.assertStarted(splash, HomeOneActivity.class.getName());
        // The splash must close itself after starting the start screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineLaunchTakesAdIdsFromRemoteConfigDefaults() {
        SplashActivity splash = launch();

        assertEquals("ca-app-pub-0000000000000000/1000000001", SplashActivity.ADMOB_BANNER);
        assertEquals("ca-app-pub-0000000000000000/1000000002", SplashActivity.ADMOB_INTERSTITIAL);
        assertEquals("ca-app-pub-0000000000000000/1000000003", SplashActivity.ADMOB_NATIVEADS);
        // Online, the toast names the banner ID that was just set.
        assertEquals("Banner Ad: ca-app-pub-0000000000000000/1000000001", ShadowToast.getTextOfLatestToast());
        assertHandsOverToStartScreen(splash);
    }

    @Test
    public void offlineLaunchOpensStartScreenAtOnceWithoutAdIds() {
        // Null active network info puts the launch in the offline case.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);

        SplashActivity splash = launch();

        // Offline, the IDs stay blank, which is the no-ad case the home screen tests cover.
        assertEquals("", SplashActivity.ADMOB_BANNER);
        assertEquals("", SplashActivity.ADMOB_INTERSTITIAL);
        assertEquals("", SplashActivity.ADMOB_NATIVEADS);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertHandsOverToStartScreen(splash);
    }
}
