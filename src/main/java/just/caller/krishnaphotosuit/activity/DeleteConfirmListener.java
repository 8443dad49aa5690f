/*
 * Carries out a deletion once the user confirms it in MyCreationActivity. It removes the file at
 * the stored position if the file exists, drops that path from the shared static savedPaths,
 * refreshes the adapter, and shows the empty view once no paths remain.
 */
package just.caller.krishnaphotosuit.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final int _position;

    private final MyCreationActivity activity;

    DeleteConfirmListener(final MyCreationActivity activity, final int position) {
        this.activity = activity;
        _position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        Log.e("qqqq", "sd:" + MyCreationActivity.savedPaths.get(_position));
        File file = new File(MyCreationActivity.savedPaths.get(_position));
        if (file.exists()) {
            file.delete();
        }
        // The path leaves the list even when delete returns false. The position was captured when
        // the dialog opened, so the list must not change while the dialog is up.
        MyCreationActivity.savedPaths.remove(_position);
        activity.galleryAdapter.refresh();
        if (MyCreationActivity.savedPaths.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
