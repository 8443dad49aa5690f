/*
 * Dismisses the dialog before anything else. It then tries a market: URI, which only a store app
 * handles, and shows a long toast when no app takes it.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * "rate" in the share-menu dialog: closes the dialog and opens the app's store page.
 */
class DialogOptionClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    DialogOptionClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // startActivity throws ActivityNotFoundException when no installed app handles market:
        // links; catching it turns that case into the toast instead of a crash.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
