/*
 * Decides how the app starts. With a connected network it fetches and activates Remote Config,
 * copies three ad unit IDs into public static fields, then opens HomeOneActivity and closes
 * itself. Without a network it opens HomeOneActivity at once and skips the fetch. The static
 * fields are the state shared with the home screens: they read them at the time of each ad
 * request.
 */
package com.daltelio.alok.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.alok.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashActivity extends AppCompatActivity {
    /**
     * Filled only in the fetch callback below; on the offline path they keep whatever they already
     * held in this process.
     */
    public static String ADMOB_BANNER = "";
    public static String ADMOB_INTERSTITIAL = "";
    public static String ADMOB_NATIVEADS = "";

    /**
     * Remote Config keys looked up in the fetch callback; for the XML defaults to apply, the same
     * names must exist in R.xml.remoteconfig.
     */
    public static String ADMOB_BANNER_FKEY = "ADMOB_BANNER_FKEY";
    public static String ADMOB_INTERSTITIAL_FKEY = "ADMOB_INTERSTITIAL_FKEY";
    public static String ADMOB_NATIVEADS_FKEY = "ADMOB_NATIVEADS_FKEY";

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo net = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, which is why the null
        // check comes before isConnected().
        if (net != null && net.isConnected()) {
            fetchAdUnitIds();
        } else {
            // This screen never sets a content view; finish() ensures Back from HomeOneActivity
            // does not return to it.
            Intent i = new Intent(SplashActivity.this, HomeOneActivity.class);
            startActivity(i);
            finish();
        }

    }

    private void fetchAdUnitIds() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build();

        // Neither async setter is awaited before fetchAndActivate() is called below.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remoteconfig);

        // The listener is not tied to this activity, so the handoff still happens when the
        // splash was stopped during the fetch.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    Log.d("TAG", "Config params updated: " + updated);
                }
                // These reads wait for the fetch to complete, successful or not. They return the
                // values active then: those fetched now, those activated on an earlier launch,
                // or the XML defaults.
                ADMOB_BANNER = mFirebaseRemoteConfig.getString(ADMOB_BANNER_FKEY);
                ADMOB_INTERSTITIAL = mFirebaseRemoteConfig.getString(ADMOB_INTERSTITIAL_FKEY);
                ADMOB_NATIVEADS = mFirebaseRemoteConfig.getString(ADMOB_NATIVEADS_FKEY);
                Log.d("TAG", "VALUES" +ADMOB_BANNER+ " :: " + ADMOB_INTERSTITIAL + " :: " + ADMOB_NATIVEADS);

                // The toast displays the banner unit ID that was just read, on every online start.
                Toast.makeText(SplashActivity.this, "Banner Ad: " + ADMOB_BANNER ,
                        Toast.LENGTH_LONG).show();
                Intent i = new Intent(SplashActivity.this, HomeOneActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
