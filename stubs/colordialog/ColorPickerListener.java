package colordialog;

import android.content.DialogInterface;

/**
 * Stand-in for the unserved colour picker library: the ok button's listener, given the dialog,
 * the picked colour and the colours shown.
 */
public interface ColorPickerListener {
    void onColorSelected(DialogInterface dialog, int color, Integer[] colors);
}
