package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the background image to the full picture of the tapped gallery item.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    GalleryItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.backgroundImage.setImageResource(activity.galleryItems.get(i).getResourceId());
    }
}
