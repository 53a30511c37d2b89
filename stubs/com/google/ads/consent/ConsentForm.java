// Stand-in for the Google ads consent SDK, which no registry reached here serves (see README).
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/** A plain dialog naming the privacy policy, with one button per option the builder enabled. */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Fails without a privacy policy URL. Reported later on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.privacyUrl == null) {
                builder.listener.onConsentFormError("No privacy policy URL was given");
            } else {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        // This stub shows a plain AlertDialog with native buttons, unlike the real consent SDK,
        // which renders its form as HTML in a WebView dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Your privacy")
                .setMessage("Choose how ads are shown to you. Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED, false));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED, false));
        }
        if (builder.adFree) {
            dialog.setNeutralButton("Ad-free", (d, which) -> close(ConsentStatus.UNKNOWN, true));
        }
        AlertDialog form = dialog.create();
        form.setOnShowListener(d -> builder.listener.onConsentFormOpened());
        form.show();
    }

    private void close(ConsentStatus consentStatus, boolean userPrefersAdFree) {
        // The choice is kept only in memory on the singleton, whereas the real SDK stores the
        // consent status in shared preferences.
        ConsentInformation.getInstance(builder.context).consentStatus = consentStatus;
        builder.listener.onConsentFormClosed(consentStatus, userPrefersAdFree);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
