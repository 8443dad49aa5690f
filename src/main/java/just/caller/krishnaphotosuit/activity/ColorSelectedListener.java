/*
 * Gives a colour picker a selection callback tied to the edit activity; a live pick changes
 * nothing, and the activity is never read.
 */
package just.caller.krishnaphotosuit.activity;

class ColorSelectedListener implements colorpicker.SelectionListener {

    final EditActivity activity;

    ColorSelectedListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * The selected value is discarded.
     */
    @Override
    public void onSelected(int selectedColor) {
    }


}
