/*
 * Adds the tapped grid item as a sticker. Position i indexes activity.stickerItems directly, so
 * the grid must list the stickers in the same order.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final EditActivity activity;

    StickerItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.addSticker(activity.stickerItems.get(i).getResourceId());
    }

}
