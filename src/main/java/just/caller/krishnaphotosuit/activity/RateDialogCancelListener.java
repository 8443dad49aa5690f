/*
 * Dismisses the rate dialog without saving the Rate_Dialog flag, so RateDialogRunnable offers the
 * dialog again the next time ShareActivity is created.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Dialog;
import android.view.View;

class RateDialogCancelListener implements View.OnClickListener
{
    final ShareActivity activity;
    final Dialog dialog;
    RateDialogCancelListener(ShareActivity activity, Dialog dialog)
    {
        this.activity= activity;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
