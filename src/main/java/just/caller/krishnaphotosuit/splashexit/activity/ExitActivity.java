/*
 * Shows a three-column grid of link items on the exit screen. refreshData loads items through
 * LinkLoader when the network is up, and otherwise reads JSON stored under "exit_json". Both paths
 * store the list in AppConfig.linkItems and pass it to populateList, which builds the adapter once
 * and updates it afterwards. A new ConnectivityReceiver is registered in each onResume and
 * unregistered in onPause. Pressing back opens ThankYouActivity and closes this screen.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.LinkAdapter;
import config.AppConfig;
import model.LinkItem;
import loader.LinkLoader;
import receiver.ConnectivityReceiver;

public class ExitActivity extends AppCompatActivity implements LinkLoader.LinkLoaderListener {

    private RecyclerView recyclerView;
    private LinkAdapter adapter;
    private GridLayoutManager layoutManager;
    private LinkLoader linkLoader;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * The first call creates the adapter and attaches layoutManager, so onCreate must have built
     * layoutManager first. Later calls only replace the adapter's items.
     */
    private void populateList(ArrayList<LinkItem> linkItemArrayList) {

        if (adapter == null) {
            adapter = new LinkAdapter(this, linkItemArrayList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(linkItemArrayList);
        }

    }

    /**
     * isExit picks the remote path and is passed through to the loader, so onLinksLoaded can tell
     * which list came back.
     */
    private void loadLinks(boolean isExit) {
        if (isExit) {
            linkLoader.load(this, "/app_link/just_call_exit/", isExit);
        } else {
            linkLoader.load(this, "/app_link/just_call_splash/", isExit);
        }
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(2131296623);
    }

    private void loadCachedData() {
        String jsonString = AppConfig.getStoredString(this, "exit_json");

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // optString gives a string even for a missing key, so only a non-empty value
                // replaces the current AppConfig link. A missing or empty value keeps the old one.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    AppConfig.acLink = jsonObject.optString("ac_link");
                }

                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                }

                // getJSONArray throws when "data" is missing or not an array. The catch then skips
                // the list update, but any links set just above stay changed.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // An empty array becomes a fresh empty list without parsing, so the grid ends up
                // with no items.
                if (jsonArray.length() != 0) {
                    AppConfig.linkItems = linkLoader.parseLinks(jsonArray);
                } else {
                    AppConfig.linkItems = new ArrayList<>();
                }

                populateList(AppConfig.linkItems);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onLinksLoaded(ArrayList<LinkItem> links, boolean isExit) {

        // Splash results are ignored; only the exit list updates the grid.
        if (!isExit)
            return;

        // A null result is stored as an empty list, so this path never leaves AppConfig.linkItems
        // null.
        if (links == null) {
            links = new ArrayList<>();
        }

        AppConfig.linkItems = links;
        populateList(AppConfig.linkItems);
    }


    @Override
    public void onBackPressed() {
        // finish() runs right after the start, so this screen is removed from the back stack
        // instead of waiting behind ThankYouActivity.
        startActivityForResult(new Intent(this, ThankYouActivity.class), 1023);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492900);

        linkLoader = new LinkLoader();
        bindViews();
        // Built here but attached only when populateList first creates the adapter.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume; each resume makes a new receiver, so the one
        // removed here is the latest.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Online, the items already held are shown at once, then a fresh load replaces them through
     * onLinksLoaded. Offline, only the cached JSON is read. AppConfig.linkItems must be non-null
     * before this is called.
     */
    public void refreshData() {
        if (AppConfig.isNetworkAvailable(this)) {
            if (AppConfig.linkItems.size() > 0) {
                populateList(AppConfig.linkItems);
            }

            loadLinks(true);

        } else {
            loadCachedData();
        }

    }
}
