package loader;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.LinkItem;

/**
 * Asks the link server (base address: string splash_link_server) for a path off the main thread
 * and answers the activity, a LinkLoaderListener, on the main thread.
 */
public class LinkLoader {

    public interface LinkLoaderListener {
        void onLinksLoaded(ArrayList<LinkItem> links, boolean isExit);
    }

    /**
     * With isExit true the JSON received is stored as "exit_json". The answer is null when the
     * request or the parsing fails.
     */
    public void load(Activity activity, String path, boolean isExit) {
        new Thread(new LinkRequestTask(this, activity, path, isExit)).start();
    }

    public ArrayList<LinkItem> parseLinks(JSONArray jSONArray) {
        ArrayList<LinkItem> items = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject item = jSONArray.optJSONObject(i);
            if (item != null) {
                items.add(new LinkItem(item.optString("name"), item.optString("link"), item.optString("icon")));
            }
        }
        return items;
    }
}
