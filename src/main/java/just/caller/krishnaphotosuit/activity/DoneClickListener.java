/*
 * Finishes text entry. A non-empty field is rendered to a bitmap and handed on, with the chosen
 * opacity, through the static EditBitmapHolder. The field is then reset and the activity returns
 * RESULT_OK. An empty field only shows an error, and the screen stays open.
 */
package just.caller.krishnaphotosuit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import util.EditBitmapHolder;

class DoneClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    DoneClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    @Override
    @SuppressLint({"Range"})
    public void onClick(View view) {
        if (activity.textInput.length() != 0) {
            AddTextActivity.fontsLoaded = true;
            EditBitmapHolder.textAlpha = activity.opacitySeekBar.getProgress();
            // The cursor is hidden before the capture so that it is not drawn into the bitmap.
            activity.textInput.setCursorVisible(false);
            EditBitmapHolder.textBitmap = AddTextActivity.captureView(activity.textInput);
            // The reset comes after the capture, so the bitmap keeps the user's colours, opacity
            // and background.
            activity.textInput.setText("");
            activity.textInput.clearFocus();
            activity.textInput.setAlpha(255);
            activity.opacitySeekBar.setProgress(255);
            activity.textInput.setBackgroundColor(Color.TRANSPARENT);
            activity.textInput.setTextColor(Color.BLACK);
            activity.textInput.setHintTextColor(Color.BLACK);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        activity.textInput.setError("Please Enter Something !!");
    }
}
