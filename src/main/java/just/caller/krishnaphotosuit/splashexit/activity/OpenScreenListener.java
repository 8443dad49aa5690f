/*
 * Each instance is bound to one target class. A click starts that class with an explicit intent
 * and does not finish the home screen, so back returns to it.
 */
package just.caller.krishnaphotosuit.splashexit.activity;

import android.content.Intent;
import android.view.View;

/**
 * Home screen button: opens the given activity.
 */
class OpenScreenListener implements View.OnClickListener {

    final SecondSplashActivity activity;
    final Class<?> target;

    OpenScreenListener(SecondSplashActivity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, target));
    }
}
