/*
 * Posts a redraw of the activity's erase view to the UI thread, sleeps 500 ms on the running
 * thread, then dismisses the dialog.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.ProgressDialog;

class DismissProgressRunnable implements Runnable {
    final EraseActivity activity;
    final ProgressDialog dialog;

    DismissProgressRunnable(EraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        try {
            activity.runOnUiThread(new RedrawRunnable(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even if posting or sleeping throws.
        dialog.dismiss();
    }
}
