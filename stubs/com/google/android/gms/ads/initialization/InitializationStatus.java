// Stand-in for Google Mobile Ads, which no registry reached here serves (see README).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
