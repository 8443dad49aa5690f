/*
 * Passes each seek bar change to the erase view as a new threshold.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.SeekBar;

class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    ThresholdSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adds 10 to the bar's current progress, so 0 gives 10 and 50 gives 60.
        activity.eraseView.setThreshold(seekBar.getProgress() + 10);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
