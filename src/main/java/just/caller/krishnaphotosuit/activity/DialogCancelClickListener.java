package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * "share" in the share-menu dialog: closes the dialog and shares the app's store address as text.
 */
class DialogCancelClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    DialogCancelClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share app using"));
    }
}
