// Stand-in for the Google ads consent SDK, which no registry reached here serves (see README).
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
