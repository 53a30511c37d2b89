/*
 * Shows the second menu screen with a banner and five buttons, each leading to one of the five
 * page activities. Each button records its target in pageIndex and then either shows the loaded
 * interstitial or, if none is loaded, starts the page at once. When an ad is dismissed or fails to
 * show, the callback reloads the interstitial and opens the page that pageIndex names. The banner
 * and interstitial read their unit IDs from SplashActivity's static fields.
 */
package com.daltelio.alok.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.alok.R;
import com.daltelio.alok.pages.PageFiveActivity;
import com.daltelio.alok.pages.PageFourActivity;
import com.daltelio.alok.pages.PageOneActivity;
import com.daltelio.alok.pages.PageThreeActivity;
import com.daltelio.alok.pages.PageTwoActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HomeTwoActivity extends AppCompatActivity {
    /**
     * Set by onAdLoaded and cleared once the ad shows, fails to show or fails to load. Between a
     * show and the next completed load, taps navigate directly.
     */
    private InterstitialAd mInterstitialAd;
    private String TAG = "applog";
    /**
     * Shared between the five button handlers and the dismissal callback: a handler writes 1 to 5
     * before showing the ad, and the callback reads it afterward. Any other value, such as the
     * initial 0, opens no page.
     */
    public int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_two);

        // Nothing waits for initialization to finish; the ad requests below are issued at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        ViewGroup adslayout =  findViewById(R.id.adslayout);
        loadAdmobBannerAds(adslayout);
        loadInterstitialAd();
    }

    /**
     * Each call starts a new load, and each load that succeeds registers a fresh full-screen
     * callback on its own ad. Because the dismissal callback calls this method, every dismissed ad
     * is followed by another request.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(HomeTwoActivity.this, SplashActivity.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");

                        // The reload runs before the page is started, so a new ad may be ready
                        // when the user comes back to this screen.
                        loadInterstitialAd();

                        // For example, after PageThree sets pageIndex to 3 and the ad is closed,
                        // this chain starts PageThreeActivity; this screen stays on the back
                        // stack.
                        if(pageIndex == 1){
                            Intent intent = new Intent(HomeTwoActivity.this, PageOneActivity.class);
                            startActivity(intent);
                        }else if(pageIndex == 2){
                            Intent intent = new Intent(HomeTwoActivity.this, PageTwoActivity.class);
                            startActivity(intent);
                        }else if(pageIndex == 3){
                            Intent intent = new Intent(HomeTwoActivity.this, PageThreeActivity.class);
                            startActivity(intent);
                        }else if(pageIndex == 4){
                            Intent intent = new Intent(HomeTwoActivity.this, PageFourActivity.class);
                            startActivity(intent);
                        }else if(pageIndex == 5){
                            Intent intent = new Intent(HomeTwoActivity.this, PageFiveActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show. The ad is dropped and the
                        // tap moves on as a closed ad does.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        // Routing through the dismissal path both reloads and opens the chosen
                        // page, so a tap is never lost because an ad could not display.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Failing to load does not retry; the next load happens only after an ad is
                // dismissed or fails to show, so until this activity is created again every tap
                // navigates directly.
                mInterstitialAd = null;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // Shares a plain-text message whose store link is built from this package's name, through
        // a chooser, and marks the item handled.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT,  "Guide App");
            share.putExtra(Intent.EXTRA_TEXT,  "Please download this app. http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
            return true;
        }

        // Other items return false so the framework's default handling can run.
        return false;

    }

    /**
     * The same pattern repeats in all five handlers below: store the target first, since the
     * dismissal callback reads pageIndex later; then show the ad, or navigate at once when none is
     * loaded.
     */
    public void PageOne(View v){
        pageIndex = 1;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeTwoActivity.this );
        } else {
            Intent intent = new Intent(HomeTwoActivity.this, PageOneActivity.class);
            startActivity(intent);
        }
    }

    public void PageTwo(View v){
        pageIndex = 2;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeTwoActivity.this );
        } else {
            Intent intent = new Intent(HomeTwoActivity.this, PageTwoActivity.class);
            startActivity(intent);
        }
    }

    public void PageThree(View v){
        pageIndex = 3;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeTwoActivity.this );
        } else {
            Intent intent = new Intent(HomeTwoActivity.this, PageThreeActivity.class);
            startActivity(intent);
        }
    }

    public void PageFour(View v){
        pageIndex = 4;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeTwoActivity.this );
        } else {
            Intent intent = new Intent(HomeTwoActivity.this, PageFourActivity.class);
            startActivity(intent);
        }
    }

    public void PageFive(View v){
        pageIndex = 5;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeTwoActivity.this );
        } else {
            Intent intent = new Intent(HomeTwoActivity.this, PageFiveActivity.class);
            startActivity(intent);
        }
    }

    /*
   Load Admob banner ads......
   */
    public void loadAdmobBannerAds(final ViewGroup vg) {
        // A new AdView is built on each call and added to the container only after an ad arrives;
        // if loading fails, the container is set to GONE.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(SplashActivity.ADMOB_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                vg.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                vg.setVisibility(View.VISIBLE);
                // A banner refresh reports another load, and the view is then already in place.
                if (adView.getParent() == null) {
                    vg.addView(adView);
                }
            }
        });
    }
}
