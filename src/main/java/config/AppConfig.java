/*
 * Keeps process-wide state in static fields: the loaded link list and two link strings. Its static
 * helpers read and write typed values in one SharedPreferences file named after the package and
 * private to the app. A missing key reads as an empty string or as false. isNetworkAvailable
 * reports whether an active, connected network exists.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.LinkItem;

/**
 * The "more apps" links last loaded, and the app's stored settings.
 */
public class AppConfig {

    public static ArrayList<LinkItem> linkItems = new ArrayList<>();
    public static String acLink = "";
    public static String privacyLink = "";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getStoredString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStoredString(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is visible at once to later
        // reads in this process.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getFlag(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both end as null here, so the method
        // returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
