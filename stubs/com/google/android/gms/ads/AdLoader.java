package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ad SDK's native ad loader. A load answers "no fill" through
 * AdListener.onAdFailedToLoad, posted on the main thread. Only when a test has set testAd is that
 * ad delivered instead, to the OnUnifiedNativeAdLoadedListener and then AdListener.onAdLoaded().
 */
public class AdLoader {
    /** Set by a test before loadAd: the ad, with the test's assets, that loads deliver. */
    public static UnifiedNativeAd testAd;

    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final UnifiedNativeAd ad = testAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                builder.adListener.onAdFailedToLoad(AdRequest.NO_FILL);
            } else {
                builder.loadedListener.onUnifiedNativeAdLoaded(ad);
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        /** The stand-in has no video, so the options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
