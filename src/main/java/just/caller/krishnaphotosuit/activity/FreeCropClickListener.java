/*
 * One listener serves both buttons of FreeCropActivity and tells them apart by view id.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;

import just.caller.krishnaphotosuit.R;

/**
 * Reset clears the traced outline; done hands the cut-out on.
 */
class FreeCropClickListener implements View.OnClickListener {

    final FreeCropActivity activity;

    FreeCropClickListener(FreeCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any id other than reset counts as done, so any view given this listener finishes the
        // crop unless it is the reset button.
        if (view.getId() == R.id.freeCropReset) {
            activity.freeCropView.reset();
        } else {
            activity.done();
        }
    }
}
