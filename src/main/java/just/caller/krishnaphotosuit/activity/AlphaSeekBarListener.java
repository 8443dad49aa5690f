/*
 * Keeps the text field's opacity in step with a seek bar. Each progress change is scaled from the
 * bar's 0–255 range into a 0–1 view alpha.
 */
package just.caller.krishnaphotosuit.activity;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final AddTextActivity activity;

    AlphaSeekBarListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 255 treats 255 as the bar's maximum, so a progress of 128 gives an alpha of
        // about 0.50.
        activity.textInput.setAlpha(((float) progress) / 255.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
