/*
 * Dialog button handler whose onClick is empty, so pressing that button starts no action in
 * EditActivity.
 */
package just.caller.krishnaphotosuit.activity;

import android.content.DialogInterface;

class ColorCancelClickListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    ColorCancelClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
