/*
 * Discards the text being edited. The field and the opacity bar go back to their defaults, and the
 * activity closes with RESULT_CANCELED without touching any shared bitmap holder.
 */
package just.caller.krishnaphotosuit.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

class ClearTextClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    ClearTextClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        activity.textInput.setText("");
        activity.textInput.clearFocus();
        activity.textInput.setAlpha(255);
        activity.opacitySeekBar.setProgress(255);
        activity.textInput.setBackgroundColor(Color.TRANSPARENT);
        activity.textInput.setTextColor(Color.BLACK);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
