// Stand-in for Google Mobile Ads, which no registry reached here serves (see README).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
