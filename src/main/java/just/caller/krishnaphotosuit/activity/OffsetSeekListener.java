/*
 * Turns the offset seek bar's progress into an offset on EraseActivity.eraseView and redraws the
 * view.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraseActivity activity;

    OffsetSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted down by 300: progress 300 gives offset 0, progress 0 gives -300, and
        // progress 500 gives 200.
        activity.eraseView.setOffset(progress - 300);
        activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
