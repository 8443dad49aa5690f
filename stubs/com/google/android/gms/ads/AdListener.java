package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener. Events arrive on the main thread.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The user left the app through the ad. The stand-in never calls this. */
    public void c() {
    }

    /** An ad was loaded. */
    public void d() {
    }

    /** The ad was opened. */
    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
