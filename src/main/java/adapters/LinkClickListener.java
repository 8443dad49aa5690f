/*
 * Holds one link and, on click, starts an ACTION_VIEW intent for it, letting Android choose the
 * app that handles that URI.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the tapped entry's link.
 */
class LinkClickListener implements View.OnClickListener {

    final Context context;
    final String link;

    LinkClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // If no installed app handles the parsed link, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
