package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial. A load answers "no fill" through
 * AdListener.onAdFailedToLoad, posted on the main thread, and isLoaded stays false. Only when a
 * test has set testFill does a load succeed (onAdLoaded); show() then reports onAdOpened and
 * onAdClosed, as nothing is displayed.
 */
public class InterstitialAd {
    /** Set by a test before loadAd to have the load succeed. */
    public static boolean testFill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = testFill;
        // The listener is read when the answer arrives, so one set just after loadAd gets it.
        handler.post(() -> {
            loaded = fill;
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(() -> {
                adListener.onAdOpened();
                adListener.onAdClosed();
            });
        }
    }
}
