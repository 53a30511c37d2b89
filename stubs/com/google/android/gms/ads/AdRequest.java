// Stand-in for Google Mobile Ads, which no registry reached here serves (see README).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
