/*
 * Turns the radius seek bar's progress into a radius on EraseActivity.eraseView and redraws the
 * view.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.SeekBar;

class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraseActivity activity;

    RadiusSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 10 keeps the radius at 10 or more: progress 0 gives 10, and progress 40 gives 50.
        activity.eraseView.setRadius(progress + 10);
        activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
