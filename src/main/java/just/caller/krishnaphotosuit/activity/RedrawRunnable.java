/*
 * Calls redraw on the erase view of the activity its owning runnable holds.
 */
package just.caller.krishnaphotosuit.activity;

class RedrawRunnable implements Runnable {
    final DismissProgressRunnable owner;

    RedrawRunnable(DismissProgressRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.eraseView.redraw();
    }
}
