/*
 * The worker thread builds the address from the splash_link_server string plus path and downloads
 * the body with fetch. It reads the body's "data" array through the loader's parseLinks and, for
 * exit loads, stores the raw JSON. Whatever happens, it posts a LinkResultTask to the activity's
 * main thread.
 */
package loader;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

import config.AppConfig;
import just.caller.krishnaphotosuit.R;
import model.LinkItem;

/**
 * Runs on a worker thread: fetches the path, parses its "data" array and posts the list (null on
 * failure) to the activity's main thread.
 */
class LinkRequestTask implements Runnable {

    final LinkLoader loader;
    final Activity activity;
    final String path;
    final boolean isExit;

    LinkRequestTask(LinkLoader loader, Activity activity, String path, boolean isExit) {
        this.loader = loader;
        this.activity = activity;
        this.path = path;
        this.isExit = isExit;
    }

    @Override
    public void run() {
        // Stays null if the download, the JSON parsing or the store throws, and the listener
        // receives null.
        ArrayList<LinkItem> items = null;
        try {
            String json = fetch(activity.getString(R.string.splash_link_server) + path);
            items = loader.parseLinks(new JSONObject(json).getJSONArray("data"));
            if (isExit) {
                // Stored only after the array has parsed, so a response without a "data" array is
                // not saved.
                AppConfig.setStoredString(activity, "exit_json", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the try succeeded, so every load gets exactly one answer.
        activity.runOnUiThread(new LinkResultTask(activity, items, isExit));
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and each read wait at most ten seconds before throwing, and that failure then
        // goes through run's catch.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 counts as a failure, including redirects that the
                // connection does not follow itself.
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + address);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The body is read in 4096-byte chunks and decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
