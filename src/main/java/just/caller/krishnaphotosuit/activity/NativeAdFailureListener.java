/*
 * Shows or hides the share screen's ad card when a native ad load ends. A failure sets the card to
 * GONE, so it takes no space, and logs the error code. A successful load makes the card visible.
 */
package just.caller.krishnaphotosuit.activity;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import just.caller.krishnaphotosuit.R;

class NativeAdFailureListener extends AdListener
{
    final ShareActivity activity;

    NativeAdFailureListener(ShareActivity activity)
    {
        this.activity= activity;
    }


    @Override
    public void onAdFailedToLoad(int i) {
        CardView cardView = activity.findViewById(R.id.cardviewads);
        cardView.setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        CardView cardView = activity.findViewById(R.id.cardviewads);
        cardView.setVisibility(View.VISIBLE);
    }
}
