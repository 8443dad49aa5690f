/*
 * Applies the tapped colour from the shared strokeColors array to the text and to its hint, so an
 * empty field also previews the colour. The grid's highlight then moves to that cell.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener
{
    final AddTextActivity activity;

    ColorItemClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        activity.textInput.setTextColor(activity.strokeColors[i]);
        activity.textInput.setHintTextColor(activity.strokeColors[i]);
        // The adapter redraws its highlight only after notifyDataSetChanged, so both calls are
        // needed.
        activity.textColorAdapter.setSelectedPosition(i);
        activity.textColorAdapter.notifyDataSetChanged();
    }
}
