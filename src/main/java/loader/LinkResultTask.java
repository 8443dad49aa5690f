/*
 * Runs on the main thread and passes the list, or null, and the exit flag to the activity.
 */
package loader;

import android.app.Activity;

import java.util.ArrayList;

import model.LinkItem;

/**
 * Hands the loaded list to the activity on the main thread.
 */
class LinkResultTask implements Runnable {

    final Activity activity;
    final ArrayList<LinkItem> items;
    final boolean isExit;

    LinkResultTask(Activity activity, ArrayList<LinkItem> items, boolean isExit) {
        this.activity = activity;
        this.items = items;
        this.isExit = isExit;
    }

    /**
     * The activity must implement LinkLoaderListener, or this cast throws ClassCastException on
     * the main thread.
     */
    @Override
    public void run() {
        ((LinkLoader.LinkLoaderListener) activity).onLinksLoaded(items, isExit);
    }
}
