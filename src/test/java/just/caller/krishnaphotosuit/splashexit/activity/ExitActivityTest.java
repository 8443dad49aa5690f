/*
 * Robolectric tests of the exit screen's link list, which reloads on a connectivity broadcast:
 * online from a local HTTP server, offline from JSON stored under exit_json. Each test compares
 * the row names the RecyclerView renders with the names its data holds, and the online test also
 * checks what was stored and where back leads.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;
import just.caller.krishnaphotosuit.R;
import linkserver.LinkServer;
import model.LinkItem;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private ExitActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The static link list outlives each activity, so every test starts from an empty one.
        AppConfig.linkItems = new ArrayList<>();
        activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        list = activity.findViewById(R.id.exitRecyclerView);
    }

    private void refresh(boolean online) {
        // Robolectric reports a connected network by default, so only offline needs a change: a
        // null active network.
        if (!online) shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> names(int count) throws Exception {
        // Polls up to 100 times, 50 ms apart, about 5 seconds, until the adapter holds count rows;
        // if it never does, the loop just ends and the caller's assertion fails showing the rows
        // there are.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView makes no child views until measured and laid out; at 1080x1920 only rows
        // that fit become children, so an expected list must fit that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.splash_link_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void onlineShowsServerLinksAndStoresThemThenBackThanks() throws Exception {
        File file = new File("stubs/linkserver/www/app_link/just_call_exit/index.json");
        String json = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        JSONArray data = new JSONObject(json).getJSONArray("data");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) expected.add(data.getJSONObject(i).getString("name"));
        // The port comes from the splash_link_server URL resource, so the server listens where the
        // activity connects.
        HttpServer server = LinkServer.start(URI.create(activity.getString(R.string.splash_link_server)).getPort(), new File("stubs/linkserver/www"));
        try {
            refresh(true);
            assertEquals(expected, names(expected.size()));
        } finally {
            // Stopped in finally so a failed assert does not leave the port bound for later tests.
            server.stop(0);
        }
        assertEquals(json, AppConfig.getStoredString(activity, "exit_json"));
        activity.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsStoredJsonAndKeepsListWhenDataMissing() throws Exception {
        AppConfig.setStoredString(activity, "exit_json", "{\"data\":[{\"name\":\"A\",\"link\":\"l\",\"icon\":\"i\"}]}");
        refresh(false);
        assertEquals(List.of("A"), names(1));
        // Stored JSON with no data array must leave the single row A shown before.
        AppConfig.setStoredString(activity, "exit_json", "{\"privacy_link\":\"p\"}");
        refresh(false);
        assertEquals(List.of("A"), names(1));
    }

    @Test
    public void failedRequestYieldsEmptyList() throws Exception {
        // Filled first so the check proves that a failed request, with no server running, empties
        // the list rather than leaving it.
        AppConfig.linkItems = new ArrayList<>(List.of(new LinkItem("A", "l", "i")));
        refresh(true);
        assertEquals(List.of(), names(0));
        assertTrue(AppConfig.linkItems.isEmpty());
    }
}
