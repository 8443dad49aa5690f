/*
 * Handles a tap in the background colour grid. The text field's background is painted with the
 * tapped entry of the activity's shared strokeColors array, and that cell is marked as selected.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

class BackgroundColorItemClickListener implements AdapterView.OnItemClickListener
{
    final AddTextActivity activity;

    BackgroundColorItemClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.textInput.setBackgroundColor(activity.strokeColors[i]);
        // The grid position is used directly as the index into strokeColors, so the grid cells
        // must line up with that array.
        activity.backgroundColorAdapter.setSelectedPosition(i);
        activity.backgroundColorAdapter.notifyDataSetChanged();
    }
}
