/*
 * Unlike the SDK's UnifiedNativeAd, an abstract class that apps only receive from a load, this
 * stub is concrete and its caller fills every asset through the constructor.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad. Loads never fetch one; a test builds it with its own
 * assets and sets it as AdLoader.testAd. It holds no video.
 */
public class UnifiedNativeAd {
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final String headline;
    private final NativeAd.Image icon;
    private final List<NativeAd.Image> images;
    private final String price;
    private final Double starRating;
    private final String store;
    private final VideoController videoController = new VideoController();

    /** The assets in the order of their getters. */
    public UnifiedNativeAd(String advertiser, String body, String callToAction, String headline,
            NativeAd.Image icon, List<NativeAd.Image> images, String price, Double starRating,
            String store) {
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.images = images;
        this.price = price;
        this.starRating = starRating;
        this.store = store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
