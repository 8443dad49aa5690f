/*
 * Ad-event callbacks for the native ad that MyCreationActivity.loadNativeAd requests. They toggle
 * card_view in the activity's layout, so that id must exist in activity_my_creation.
 */
package just.caller.krishnaphotosuit.activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import just.caller.krishnaphotosuit.R;

/**
 * On load failure, hides card_view and logs the error code. onAdLoaded shows it again.
 */
class NativeAdListener extends AdListener {

    final MyCreationActivity activity;

    NativeAdListener(final MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The view is looked up again on each callback rather than cached.
        activity.findViewById(R.id.card_view).setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Undoes the GONE that an earlier failed load may have set.
        activity.findViewById(R.id.card_view).setVisibility(View.VISIBLE);
    }
}
