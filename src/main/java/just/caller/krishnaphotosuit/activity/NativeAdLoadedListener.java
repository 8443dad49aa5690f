/*
 * Receives a loaded native ad for ShareActivity. It inflates the ad layout, lets
 * ShareActivity.populateAdView bind the ad's assets to it, and places it in the given container.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import just.caller.krishnaphotosuit.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final ShareActivity activity;
    final LinearLayout layout;
    NativeAdLoadedListener(ShareActivity activity, LinearLayout layout)
    {
        this.activity= activity;
        this.layout= layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflating with a null parent gives an unattached view, which is added to the container
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateAdView(nativeAd, adView);
        // Clearing the container first means a later load replaces the old ad instead of stacking
        // a second one.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
