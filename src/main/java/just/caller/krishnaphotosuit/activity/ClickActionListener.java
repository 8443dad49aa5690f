/*
 * Click handler that tells EditActivity's historyManager to clear its edit state, whichever view
 * was clicked.
 */
package just.caller.krishnaphotosuit.activity;

import android.view.View;

class ClickActionListener implements View.OnClickListener{

    final EditActivity activity;

    ClickActionListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyManager.clearEditState();
    }
}
