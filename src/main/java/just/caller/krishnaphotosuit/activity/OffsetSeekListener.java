package just.caller.krishnaphotosuit.activity;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraseActivity activity;

    OffsetSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress is shifted down by 300. Progress 0 gives -300, and 300 gives 0.
        activity.eraseView.setOffset(i - 300);
        // invalidate redraws the erase view with the new offset right away.
        activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
