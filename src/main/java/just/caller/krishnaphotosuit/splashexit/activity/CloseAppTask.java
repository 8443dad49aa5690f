package just.caller.krishnaphotosuit.splashexit.activity;

/**
 * Closes every screen of the app once the thank-you has been shown.
 */
class CloseAppTask implements Runnable {

    final ThankYouActivity activity;

    CloseAppTask(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAffinity();
    }
}
