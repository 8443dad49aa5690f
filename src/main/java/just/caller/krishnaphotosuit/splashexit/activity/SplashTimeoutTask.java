package just.caller.krishnaphotosuit.splashexit.activity;

/**
 * Posted by FirstSplashActivity for 4 s after start: moves on to the home screen.
 */
class SplashTimeoutTask implements Runnable {

    final FirstSplashActivity activity;

    SplashTimeoutTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToSecondSplash();
    }
}
