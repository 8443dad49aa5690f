/*
 * Switches the text field's typeface to the font file at the tapped position in
 * AddTextActivity.fontNames, loading it from assets on every tap. The choice is recorded in
 * fontSelected and selectedIndex before the font grid's highlight moves.
 */
package just.caller.krishnaphotosuit.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener
{
    final AddTextActivity activity;

    FontItemClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), AddTextActivity.fontNames[i]));
        activity.fontSelected = true;
        activity.selectedIndex = i;
        activity.fontAdapter.setSelectedPosition(i);
        activity.fontAdapter.notifyDataSetChanged();

    }
}
