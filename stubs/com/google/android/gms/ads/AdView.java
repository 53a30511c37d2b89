// Stand-in for Google Mobile Ads, which no registry reached here serves (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that, once loaded, shows a solid placeholder of its size with the word "Ad". */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** An empty unit ID fails; any other loads. Reported later on the main looper. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit ID was given"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setWidth(Math.round(adSize.width * density));
            setHeight(Math.round(adSize.height * density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(0xFFFFC107);
            setTextColor(Color.BLACK);
            setText("Ad");
            adListener.onAdLoaded();
        });
    }
}
