/*
 * Runs the app's start screen: it sets up Firebase and Mobile Ads, puts a banner into the ad
 * container, preloads one interstitial and opens the consent form. The start button leads to
 * HomeTwoActivity. When a network is up and the interstitial has loaded, the button shows the ad
 * instead, and the ad's dismissal or show-failure callback does the navigation and then finishes
 * this screen. Both ad loaders read their unit IDs from SplashActivity's static fields at the
 * moment of the call, so they get whatever the splash stored before it launched this screen. The
 * other public methods take a View and share the app, show the rating dialog, or show the privacy
 * text in a dialog.
 */
package com.daltelio.alok.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.alok.Model.Constant;
import com.daltelio.alok.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.net.MalformedURLException;
import java.net.URL;

public class HomeOneActivity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Written only by the interstitial callbacks in onCreate and read by the start button: a
     * loaded ad sets it, and a shown ad, a failure to show or a failure to load clears it.
     */
    private InterstitialAd mInterstitialAd;
    private Button btn_start;
    /**
     * The container the code-built banner is added into; it is hidden when the banner fails to
     * load and made visible when one arrives.
     */
    RelativeLayout adslayout;
    private String TAG = "applog";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Kept as a field because the form's own listener calls show() on it once loading finishes,
     * which is after the builder chain has returned.
     */
    private ConsentForm form;
    /** AppRate keeps its click listener only through a weak reference, so this field holds it. */
    private OnClickButtonListener rateListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        FirebaseApp.initializeApp(this);
        // The empty completion listener means nothing waits for initialization; the banner and
        // interstitial requests below are issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        adslayout = findViewById(R.id.adslayout);
        // The banner view is created in code by this method and attached to adslayout only after
        // an ad loads.
        loadAdmobBannerAds(adslayout);

        btn_start =  findViewById(R.id.btn_start);
        // The font is read from the APK's assets folder on every onCreate, so the path must match
        // a file packaged there.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/ralewaymedium.ttf");
        btn_start.setTypeface(custom_font);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the interstitial is not considered at all. Both direct branches
                // start HomeTwoActivity without finishing, so Back returns here. Only the ad path
                // finishes this screen.
                if(Constant.isNetworkAvailable(HomeOneActivity.this)){
                    // Null until the load callback below delivers an ad, and set back to null once
                    // an ad has shown or failed to show. A tap before the ad arrives, or after it
                    // has shown, navigates directly.
                    if (mInterstitialAd != null) {
                        // Navigation does not happen here; it waits for the full-screen callback
                        // registered in onAdLoaded below.
                        mInterstitialAd.show(HomeOneActivity.this );
                    } else {
                        Intent intent = new Intent(HomeOneActivity.this, HomeTwoActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(HomeOneActivity.this, HomeTwoActivity.class);
                    startActivity(intent);
                }

            }
        });


        // Requested once per onCreate and never reloaded here, because the only paths that consume
        // the ad also finish this activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit ID is read from SplashActivity at this call, so a value assigned there later
        // does not affect this request.
        InterstitialAd.load(HomeOneActivity.this, SplashActivity.ADMOB_INTERSTITIAL, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // Starting HomeTwoActivity and then calling finish() removes this screen
                        // from the back stack, so Back from HomeTwoActivity leaves the app instead
                        // of showing the ad screen again.
                        Intent intent = new Intent(HomeOneActivity.this, HomeTwoActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show. The ad is dropped and the
                        // tap moves on as a closed ad does.
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        // Reusing the dismissal path means a tap whose ad cannot be displayed
                        // still reaches HomeTwoActivity.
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
                // No retry follows, so from here on every tap takes the direct branch of the click
                // listener.
                mInterstitialAd = null;
            }
        });

        // Called after the ad requests, so those requests go out without waiting for any consent
        // answer.
        requestConsent();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // True marks the share item as handled; any other item returns false and falls through to
        // the framework's default handling.
        if (id == R.id.action_share) {
            return true;
        }

        return false;

    }

    /**
     * Sends a plain-text ACTION_SEND intent; its View parameter fits a layout click handler.
     */
    public void  shareapp(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT,  "Totok HD video Calls Guide");
        // The package name is appended at run time, so the store link always names whichever
        // package this build is installed as.
        share.putExtra(Intent.EXTRA_TEXT,  "Please download this app. http://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser lets the user pick the receiving app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(share, "Share via"));

    }
    /**
     * Starts two independent consent tasks, a status update and the loading of the consent form;
     * neither waits for the other.
     */
    private void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The single publisher ID comes from a string resource; the update is requested for this
        // one ID.
        String[] publisherIds = {getString(R.string.admob_publisher_id)};
        // The status delivered to onConsentInfoUpdated is not used, so the form below is loaded
        // and shown whatever that status turns out to be.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e("applog",errorDescription.toString());
            }
        });
        // If the resource text is not a valid URL, the exception is only printed and privacyUrl
        // stays null when it is handed to the builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacyurl));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers three choices: personalized ads, non-personalized ads and ad-free.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG, "Requesting Consent: onConsentFormLoaded");
                        // The form is shown as soon as it finishes loading, so it can appear over
                        // this screen at any point after onCreate.
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d(TAG, "Requesting Consent: onConsentFormOpened");

                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "Requesting Consent: onConsentFormClosed");
                        // The choice is only logged here; this listener neither stores it nor
                        // changes any ad request.
                        if (userPrefersAdFree) {
                            Log.d(TAG, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(TAG, "Requesting Consent: Requesting consent again");
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        // load() has to come after form is assigned above, since onConsentFormLoaded calls show()
        // through that field.
        form.load();
    }
    /*
    Load Admob banner ads......
    */
    public void loadAdmobBannerAds(final ViewGroup vg) {
        // Each call builds a new AdView, so the container gains one more child per call once its
        // ad loads.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // Reads the banner unit ID from SplashActivity at call time, like the interstitial load
        // does.
        adView.setAdUnitId(SplashActivity.ADMOB_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
                vg.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                vg.setVisibility(View.VISIBLE);
                // The view is attached only after an ad has arrived. Until then the container
                // keeps the visibility set by the layout. A banner refresh reports another load,
                // and the view is then already in place.
                if (adView.getParent() == null) {
                    vg.addView(adView);
                }
            }
        });
    }
    public void show_rate_us(View v) {

        // AppRate is configured again on each call; the title, message, Later button and click
        // listener are set before monitor() and the dialog call below.
        AppRate.with(this)
                .setTitle("Rate Us")
                .setMessage("If you enjoy playing this app, would you mind taking a moment to rate it? It won\\'t take more than a minute. Thanks for your support!")
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(rateListener = new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // Only the button code is logged; no button triggers any other action from
                        // this activity.
                        Log.d("ratelog", Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.with(this).showRateDialog(this);
    }
    public void show_feadback(View v) {
        // Shows a fixed privacy-policy text in a dialog; nothing is loaded from the network.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The text is built once per call from string literals joined with newlines; edits to the
        // policy go directly into this literal.
        builder.setMessage("  " + "\n" +
                        "Welcome to appstudio.example Privacy Policy\n" +
                        "\n" +
                        "PLEASE READ THIS PRIVACY POLICY CAREFULLY. BY ACCESSING OR USING THE SERVICE, YOU AGREE TO BE BOUND BY THE TERMS AND CONDITIONS DESCRIBED HEREIN AND ALL TERMS AND CONDITIONS INCORPORATED BY REFERENCE. IF YOU DO NOT AGREE TO ALL OF THE TERMS AND CONDITIONS SET FORTH BELOW, YOU MAY NOT USE THE VIDEO TOOL STORE SERVICES.\n" +
                        "\n" +
                        "1. Information We Collect\n" +
                        "Personal Information\n" +
                        "Personal Information is the type of information that specifically identifies or contacts a person, such as your full name or email address. We may collect personally identification information whenever Users enter into our app, fill out the form, to use our services, features or resources present in our app.\n" +
                        "In the following circumstances, we may disclose your personal information according to your wish or regulations by law:\n" +
                        "\n" +
                        "   1) Your prior permission,\n" +
                        "   2) By the applicable law within or outside your country of residence, legal process, litigation requests,`1\n" +
                        "   3) By requests from public and governmental authorities,\n" +
                        "   4) To protect our legal rights and interests.\n" +
                        "\n" +
                        "Non-Personal Information\n" +
                        "Non-personal information is data in a form that does not permit direct association with any specific individual, such as your install, uninstall, Android ID, phone IMEI number, phone model etc.\n" +
                        "We may collect and use non-personal information in the following circumstances.\n" +
                        "   1) To have a better understanding in user’s behavior.\n" +
                        "   2) Solve problems in products and services.\n" +
                        "   3) Improve our products, services and advertising.\n" +
                        "We may collect non-personal information such as the data of install, frequency of use, country and channel.\n" +
                        "   \n" +
                        "Information we get by using our services\n" +
                        "We may collect information about the services that you use and how you use them, such as when you view and interact with our content. We may collect device-specific information (such as your hardware model, os version, and unique device identifiers). Video Tool Store will not share that information with third parties.\n" +
                        "\n" +
                        "Location information\n" +
                        "When you use a location-enabled Video Tool Store service, we may collect and process information about your actual location through GPS signals sent by a mobile device or Wifi in order to obtain your location for the purposes of providing our Service. We may also use various technologies to determine location, such as sensor data from your device that may, for example, provide information on nearby Wi-Fi access points and cell towers.\n" +
                        "\n" +
                        "Unique application numbers\n" +
                        "Certain services include a unique application number. This number and information about your installation (for example, the operating system type) may be sent to Video Tool Store when you install or uninstall that service or when that service periodically contacts our servers, such as for automatic updates.\n" +
                        "\n" +
                        "What do we use your information for?\n" +
                        "Any general information we may collect from you may be used in one of the following ways. To personalize your experience, your information helps us to better respond to your individual need.\n" +
                        "1) To improve our app.\n" +
                        "2) To provide best Services to users.\n" +
                        "3) To improve customer service\n" +
                        "Your information will not be made available to anyone. Your information will not be sold, exchanged, transferred, or given to any other third party for any reason whatsoever, without your consent.\n" +
                        "\n" +
                        "How do we use your information?\n" +
                        "\n" +
                        "1.       ACCESS_NETWORK_STATE:\n" +
                        "Some of our applications may use this permission to access information about networks. In our apps we will just give you information about the network, such as whether you are connected to a network or not. We don’t collect and share information to others.\n" +
                        "2.       ACCESS_COARSE_LOCATION\n" +
                        "Some of our applications may use this permission to access approximate location derived from network location sources such as cell towers and Wi-Fi. This information is untraceable. We don’t collect and share location information to others.\n" +
                        "3.       ACCESS_FINE_LOCATION\n" +
                        "Some of our applications may use this permission to access precise location derived from network location. This information is untraceable. We don’t collect and share location information to others.\n" +
                        "4.       WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE\n" +
                        "Some of our applications may use these permissions to access Media files form USB storage. We don’t collect, store or share information.\n" +
                        "5.       INTERNET:\n" +
                        "Some of our applications may use this permission to open network sockets. In our apps we are using INTERNET permission to use the internet only. We don’t collect or transfer network information.\n" +
                        "6.       READ_PHONE_STATE\n" +
                        "Some of our applications may use this permission to access phone state, including the phone number of the device, current cellular network information, the status of any ongoing calls, and a list of any phone Accounts registered on the device. We don’t collect, store or share any information.\n" +
                        "7.       CALL_PHONE\n" +
                        "Some of our applications may use this permission to initiate a phone call without going through the Dialer to check the USSD codes. We do not collect or share this information.\n" +
                        "8.       READ_CONTACTS\n" +
                        "\n" +
                        " \n" +
                        "5. Content Sharing\n" +
                        " You understand and agree that all Content that you have to be sent using our Services (For example data, sound, photographs, graphics or video), whether publicly posted or privately sent, is the sole responsibility of the person that sent the Content. This means that you, not us, are entirely responsible for all Content that you may upload, communicate, transmit or otherwise make available through our Services.\n" +
                        "\n" +
                        "6. Safeguards\n" +
                        " We store Personal information collected by us in secure operating environments that are not obtainable to the public and that are only accessible by authorized employees. We should also provide security measures in place to protect the loss, misuse, and alteration of the information under our control.\n" +
                        "\n" +
                        "7. Changes to our Privacy Policy\n" +
                        "Video Tool Store may, in its sole discretion, modifies or update this Privacy Policy from time to time, and so you should review this page periodically. When we change the policy, we will update the ‘last modified’ date at the top of this page.\n" +
                        "\n" +
                        "If you have any questions about this Privacy Policy, the practices of this site or your dealings with this site please feel free to contact us at: support@appstudio.example")
                .setCancelable(true)
                .setTitle("Privacy Policy")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // Cancelling closes the dialog; setCancelable(true) above also lets the Back
                    // key close it.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // create() builds the dialog from the builder's settings and show() displays it at once;
        // the dialog is not kept in a field.
        AlertDialog alert = builder.create();
        alert.show();

    }
}
