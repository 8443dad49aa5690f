package just.caller.krishnaphotosuit.activity;

import android.view.View;

/**
 * The back button of My Creation closes the screen.
 */
class BackButtonClickListener implements View.OnClickListener {

    final MyCreationActivity activity;

    BackButtonClickListener(final MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
