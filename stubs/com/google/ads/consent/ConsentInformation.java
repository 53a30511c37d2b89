// Stand-in for the Google ads consent SDK, which no registry reached here serves (see README).
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Holds the status last chosen in a ConsentForm while the app runs. */
public class ConsentInformation {
    private static ConsentInformation instance;

    ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Fails when no publisher ID or an empty one is given. Reported later on the main looper. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean missing = publisherIds.length == 0;
            for (String publisherId : publisherIds) {
                missing |= TextUtils.isEmpty(publisherId);
            }
            if (missing) {
                listener.onFailedToUpdateConsentInfo("No publisher ID was given");
            } else {
                listener.onConsentInfoUpdated(consentStatus);
            }
        });
    }
}
