package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import just.caller.krishnaphotosuit.splashexit.activity.ExitActivity;

/**
 * Reloads the exit links whenever connectivity changes (also once on registering, the broadcast
 * being sticky).
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    final ExitActivity activity;

    public ConnectivityReceiver(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshData();
    }
}
