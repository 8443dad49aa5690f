package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener. Events arrive on the main thread.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The user left the app through the ad. The stand-in never calls this. */
    public void onAdLeftApplication() {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
