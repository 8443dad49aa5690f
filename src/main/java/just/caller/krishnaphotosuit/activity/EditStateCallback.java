/*
 * When the editor asks for its edit state to be cleared, clears the edit mark on EditActivity's
 * activeSticker, and does nothing if no sticker is active.
 */
package just.caller.krishnaphotosuit.activity;

import just.caller.krishnaphotosuit.view.OverlayView;

class EditStateCallback implements editor.EditStateListener {

    final EditActivity activity;

    EditStateCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearEditState() {
        OverlayView overlayView = activity.activeSticker;
        if (overlayView != null) {
            overlayView.setInEdit(false);
        }
    }
}
