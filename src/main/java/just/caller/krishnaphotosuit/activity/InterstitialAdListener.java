package just.caller.krishnaphotosuit.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Clears activity.interstitialAd when the ad closes or fails to load, so later code sees null
 * rather than a spent ad.
 */
class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.interstitialAd = null;
    }
}
