package just.caller.krishnaphotosuit.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener
{
    final AddTextActivity activity;

    KeyboardToggleClickListener(AddTextActivity activity)
    {
        this.activity= activity;
    }

    /**
     * Shows the keyboard if hidden, hides it if shown. Focus then moves to the text field so
     * typing lands there.
     */
    @Override
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(activity.textInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        activity.textInput.requestFocus();
    }
}
