package just.caller.krishnaphotosuit.activity;

import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import just.caller.krishnaphotosuit.R;

/**
 * On load failure, hides card_view and logs the error code. The d override shows it again.
 */
class NativeAdListener extends AdListener {

    final MyCreationActivity activity;

    NativeAdListener(final MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        ((CardView) activity.findViewById(R.id.card_view)).setVisibility(8);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((CardView) activity.findViewById(R.id.card_view)).setVisibility(0);
    }
}
