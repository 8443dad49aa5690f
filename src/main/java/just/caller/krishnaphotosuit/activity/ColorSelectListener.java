package just.caller.krishnaphotosuit.activity;

import android.content.DialogInterface;

class ColorSelectListener implements colordialog.ColorPickerListener {

    final EditActivity activity;

    ColorSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int i, Integer[] numArr) {
        activity.canvasContainer.setBackgroundColor(i);
    }
}
