/*
 * Runs when the colour picker dialog confirms a colour. It paints the edit screen's canvas
 * container with the chosen colour and ignores the full colour list.
 */
package just.caller.krishnaphotosuit.activity;

import android.content.DialogInterface;

class ColorOkClickListener implements colordialog.ColorPickerListener {

    final EditActivity activity;

    ColorOkClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.canvasContainer.setBackgroundColor(selectedColor);
    }
}
