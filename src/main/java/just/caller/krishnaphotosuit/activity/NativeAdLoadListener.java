/*
 * Receives each loaded native ad for MyCreationActivity.loadNativeAd. It inflates
 * R.layout.ad_unified, lets the activity fill it through populateNativeAdView, and places it in
 * the container given at construction.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import just.caller.krishnaphotosuit.R;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final MyCreationActivity activity;
    private final LinearLayout linearLayout;

    NativeAdLoadListener(final MyCreationActivity activity, final LinearLayout linearLayout) {
        this.activity = activity;
        this.linearLayout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with a null parent, so the layout attributes on the root of ad_unified are not
        // applied until addView assigns the container's default params.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
        // Old children are removed first, so the container holds only the newest ad even when
        // several loads complete.
        linearLayout.removeAllViews();
        linearLayout.addView(unifiedNativeAdView);
    }
}
