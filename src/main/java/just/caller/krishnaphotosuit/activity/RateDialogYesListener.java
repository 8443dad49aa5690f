/*
 * Handles the rate dialog's yes button. The dialog closes, the Rate_Dialog flag is stored so the
 * dialog is not offered again, and this app's store page opens through a market: URI.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import config.AppConfig;

class RateDialogYesListener implements View.OnClickListener
{
    final ShareActivity activity;
    final Dialog dialog;
    RateDialogYesListener(ShareActivity activity, Dialog dialog)
    {
        this.activity= activity;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first ensures the dialog is gone even if the store launch below fails.
        dialog.dismiss();
        AppConfig.setFlag(activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
