/*
 * Runnable that loads MainActivity.sharedBitmap into EraseActivity, reading the static field when
 * it runs rather than when it is built.
 */
package just.caller.krishnaphotosuit.activity;

class EraseRefreshTask implements Runnable {

    final EraseActivity activity;

    EraseRefreshTask(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setBitmap(MainActivity.sharedBitmap);
    }
}
