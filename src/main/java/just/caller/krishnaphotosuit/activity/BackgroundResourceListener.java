package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

class BackgroundResourceListener implements AdapterView.OnItemClickListener {

    final EditActivity activity;

    BackgroundResourceListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes frameItems directly, so the adapter must list items in the same
        // order.
        activity.canvasContainer.setBackgroundResource(
                                activity.frameItems.get(i).getResourceId());
    }
}
