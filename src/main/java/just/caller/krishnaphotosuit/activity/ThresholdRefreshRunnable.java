/*
 * Calls refresh on the erase view of the activity held by its owning runnable.
 */
package just.caller.krishnaphotosuit.activity;

class ThresholdRefreshRunnable implements Runnable {
    final DismissDialogRunnable owner;

    ThresholdRefreshRunnable(DismissDialogRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.eraseView.refresh();
    }
}
