/*
 * Drives HomeTwoActivity, the menu of five guide pages. It covers each page button with and
 * without a loaded interstitial, the banner container when the load fails and when the banner
 * refreshes, and the Share item in the action bar. setUp writes the static ad IDs before each
 * test, because tests blank them and the fields outlive a test. Started page activities are built
 * from their intents to check the title and text each page shows.
 */
package com.daltelio.alok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltelio.alok.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTwoActivityTest {
    @Before
    public void setUp() {
        SplashActivity.ADMOB_BANNER = "ca-app-pub-0000000000000000/1000000001";
        SplashActivity.ADMOB_INTERSTITIAL = "ca-app-pub-0000000000000000/1000000002";
    }

    @Test
    public void pageButtonShowsAdThenOpensThePageAndRequestsNextAd() {
        HomeTwoActivity activity = Screens.start(HomeTwoActivity.class);

        // The button is found by the page's title string.
        Screens.click(activity, activity.getString(R.string.page_three_title));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        Screens.assertStarted(activity, "com.daltelio.alok.pages.PageThreeActivity");

        // A second click shows a new ad dialog rather than the dismissed one. After each ad is
        // shown, another must be loaded for the next button.
        Screens.click(activity, activity.getString(R.string.page_one_title));
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachPageButtonOpensItsGuidePageWhenNoAdLoaded() throws Exception {
        SplashActivity.ADMOB_INTERSTITIAL = "";
        HomeTwoActivity activity = Screens.start(HomeTwoActivity.class);
        // The entry in pages completes the class name, and row i of strings holds that same page's
        // title and text IDs.
        String[] pages = {"One", "Two", "Three", "Four", "Five"};
        int[][] strings = {
                {R.string.page_one_title, R.string.page_one_text},
                {R.string.page_two_title, R.string.page_two_text},
                {R.string.page_three_title, R.string.page_three_text},
                {R.string.page_four_title, R.string.page_four_text},
                {R.string.page_five_title, R.string.page_five_text}};

        for (int i = 0; i < pages.length; i++) {
            String title = activity.getString(strings[i][0]);
            Screens.click(activity, title);
            // With no ad loaded, each click must start its page at once.
            Intent intent = Screens.assertStarted(activity, "com.daltelio.alok.pages.Page" + pages[i] + "Activity");

            Activity page = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The page's title must equal the text of the button that opened it.
            assertEquals(title, page.getTitle().toString());
            assertEquals(activity.getString(strings[i][1]),
                    ((TextView) page.findViewById(R.id.page_text)).getText().toString());
        }
    }

    @Test
    public void bannerContainerIsHiddenWhenTheBannerFails() {
        // The AdView fails its load on an empty unit ID. The container must then be GONE with no
        // AdView left in it.
        SplashActivity.ADMOB_BANNER = "";
        HomeTwoActivity activity = Screens.start(HomeTwoActivity.class);

        ViewGroup adslayout = activity.findViewById(R.id.adslayout);
        assertEquals(View.GONE, adslayout.getVisibility());
        assertEquals(0, adslayout.getChildCount());
    }

    @Test
    public void bannerStaysOneViewWhenItRefreshes() {
        HomeTwoActivity activity = Screens.start(HomeTwoActivity.class);
        ViewGroup adslayout = activity.findViewById(R.id.adslayout);

        // A banner reloads on its own and reports each load to the same listener.
        ((AdView) adslayout.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, adslayout.getVisibility());
        // After the reload, the container is still visible and holds one view.
        assertEquals(1, adslayout.getChildCount());
    }

    @Test
    public void shareInTheActionBarOffersTheStoreLink() {
        HomeTwoActivity activity = Screens.start(HomeTwoActivity.class);

        // The search starts at the decor view because the Share item sits in the action bar,
        // outside android.R.id.content, where Screens.click(activity, ...) would search.
        Screens.click(activity.getWindow().getDecorView(), "Share");

        // Here the subject must be exactly "Guide App"; the HomeOne test only requires a non-empty
        // one.
        assertEquals("Guide App", Screens.sharedIntent(activity).getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
