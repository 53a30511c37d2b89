/*
 * Drives HomeOneActivity, the start screen, as a user would: the Start button with and without an
 * interstitial, the consent form shown on launch, the Share, Rate us and Privacy policy buttons,
 * the banner container and the share menu item. The ad IDs are static fields on SplashActivity and
 * outlive a single test. setUp therefore writes them before every test, and tests that need the
 * no-ad path overwrite them before starting the screen. Each screen is started through
 * Screens.start, which drains the main looper, so the consent and ad callbacks have already run
 * when the assertions begin.
 */
package com.daltelio.alok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltelio.alok.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeOneActivityTest {
    /**
     * Kept as a constant so that the no-ad test can put the ID back after blanking it.
     */
    private static final String INTERSTITIAL = "ca-app-pub-0000000000000000/1000000002";

    @Before
    public void setUp() {
        // The IDs the splash sets when online.
        SplashActivity.ADMOB_BANNER = "ca-app-pub-0000000000000000/1000000001";
        SplashActivity.ADMOB_INTERSTITIAL = INTERSTITIAL;
    }

    @Test
    public void startButtonShowsLoadedAdThenOpensMenuWhenItCloses() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        Screens.click(activity, "Start");
        // The interstitial shows as a dialog, and the menu must not open while it is up.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The idle lets any callback posted by the dismissal run before the started activity is
        // read.
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        Screens.assertStarted(activity, HomeTwoActivity.class.getName());
        // Only the ad path finishes the start screen; the two paths in the next test leave it
        // running.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startButtonOpensMenuAtOnceWhenNoAdLoadedOrOffline() {
        // With a blank ID, no interstitial is loaded.
        SplashActivity.ADMOB_INTERSTITIAL = "";
        HomeOneActivity noAd = Screens.start(HomeOneActivity.class);
        Screens.click(noAd, "Start");
        Screens.assertStarted(noAd, HomeTwoActivity.class.getName());
        assertFalse(noAd.isFinishing());

        SplashActivity.ADMOB_INTERSTITIAL = INTERSTITIAL;
        // No active network info is the offline case, even though an interstitial ID is set.
        shadowOf(noAd.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeOneActivity offline = Screens.start(HomeOneActivity.class);
        // The consent form is captured first. The assertSame below then proves that clicking Start
        // opened no new dialog, meaning no ad was shown.
        Dialog consentForm = ShadowDialog.getLatestDialog();
        Screens.click(offline, "Start");
        assertSame(consentForm, ShadowDialog.getLatestDialog());
        Screens.assertStarted(offline, HomeTwoActivity.class.getName());
        assertFalse(offline.isFinishing());
    }

    @Test
    public void consentFormShowsItsOptionsAndReportsTheChoice() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        // The form is already up because Screens.start ran the consent load result that was posted
        // to the main looper.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(shadowOf(form).getMessage().toString().contains(activity.getString(R.string.privacyurl)));
        // Both buttons being visible shows that the builder enabled the personalized and
        // non-personalized options, since AlertDialog hides a button that was never set.
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The neutral button is Ad-free. In the consent classes it records UNKNOWN with
        // userPrefersAdFree true, and the activity logs that choice.
        form.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(form.isShowing());
        assertTrue(ShadowLog.getLogsForTag("applog").stream()
                .anyMatch(log -> log.msg.equals("Requesting Consent: User prefers AdFree")));
        // The consent status request, made with the publisher ID from strings, did not fail.
        assertTrue(ShadowLog.getLogsForTag("applog").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void shareButtonOffersTheStoreLink() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        Screens.click(activity, "Share");

        // Screens.sharedIntent already checks the chooser, type and text. This test adds only a
        // non-empty subject.
        assertFalse(Screens.sharedIntent(activity).getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
    }

    @Test
    public void rateUsButtonShowsRateDialogAndLogsThePress() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        Screens.click(activity, "Rate us");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you enjoy playing this app"));
        // Pressing Later, the neutral button, should log the button's which value.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        // BUTTON_NEUTRAL is -3, so the first ratelog message must read "-3".
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEUTRAL), ShadowLog.getLogsForTag("ratelog").get(0).msg);
    }

    @Test
    public void privacyPolicyButtonShowsCancelablePolicy() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        Screens.click(activity, "Privacy policy");
        // This dialog is an AppCompat AlertDialog, not a framework one. Its title and message are
        // therefore read from its views by ID instead of through ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("Welcome to appstudio.example Privacy Policy"));
        // The positive button must close the policy.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerIsAddedAndShownWhenItLoads() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        ViewGroup adslayout = activity.findViewById(R.id.adslayout);
        assertEquals(View.VISIBLE, adslayout.getVisibility());
        // After a successful load, the container holds exactly one view, the AdView.
        assertEquals(1, adslayout.getChildCount());
        assertTrue(adslayout.getChildAt(0) instanceof AdView);

        // A refresh reports another load to the same listener.
        ((AdView) adslayout.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        // The count is still 1, so a second onAdLoaded must not add the banner again.
        assertEquals(1, adslayout.getChildCount());
    }

    @Test
    public void shareMenuItemIsConsumedAndDoesNothing() {
        HomeOneActivity activity = Screens.start(HomeOneActivity.class);

        // A true result means the item was consumed. The null check then confirms that no share
        // chooser was started, unlike with the Share button.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
