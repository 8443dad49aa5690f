package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import model.FilterItem;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final EditActivity activity;

    StickerItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Each entry in stickerItems must be a FilterItem, or this cast throws ClassCastException.
        activity.addSticker(((FilterItem) activity.stickerItems.get(i)).getResourceId());
    }

}
