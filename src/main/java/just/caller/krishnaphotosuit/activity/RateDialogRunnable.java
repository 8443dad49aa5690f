/*
 * Posted by ShareActivity with a delay. It reads the stored Rate_Dialog flag into rateDialogShown
 * and shows the rate dialog only while that flag is still false.
 */
package just.caller.krishnaphotosuit.activity;

import config.AppConfig;

class RateDialogRunnable implements Runnable
{
    final ShareActivity activity;

    RateDialogRunnable(ShareActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void run() {
        activity.rateDialogShown = AppConfig.getFlag(activity, "Rate_Dialog");
        if (!activity.rateDialogShown) {
            activity.showRateDialog();
        }
    }
}
