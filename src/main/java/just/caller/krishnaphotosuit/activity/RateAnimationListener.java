/*
 * Listener for the rate dialog's animation that acts as soon as the animation starts. It stores
 * the Rate_Dialog flag and opens this app's store page. onAnimationEnd and onAnimationRepeat do
 * nothing.
 */
package just.caller.krishnaphotosuit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import config.AppConfig;

class RateAnimationListener implements Animation.AnimationListener
{
    final ShareActivity activity;

    RateAnimationListener(ShareActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The flag is saved before the launch, so RateDialogRunnable skips the dialog later even
        // if the store cannot be opened.
        AppConfig.setFlag(activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
