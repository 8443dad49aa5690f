/*
 * Handles the "NO" button of the delete dialog that MyCreationActivity shows. Pressing it only
 * cancels the dialog, so no file is deleted.
 */
package just.caller.krishnaphotosuit.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final MyCreationActivity activity;

    CancelClickListener(final MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
