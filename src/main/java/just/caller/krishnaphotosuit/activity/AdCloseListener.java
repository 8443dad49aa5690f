package just.caller.krishnaphotosuit.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Clears activity.interstitialAd in onAdClosed and on a failed load, so later code sees null
 * rather than a spent ad.
 */
class AdCloseListener extends AdListener {
    final EditActivity activity;

    AdCloseListener(EditActivity activity) {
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
        // The error code is only logged. No retry is made here.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
