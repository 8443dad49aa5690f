/*
 * Handles an overlay's requests against EditActivity's shared state. It drops its own overlay from
 * placedViews and stickerContainer, moves the edit mark to a chosen overlay, or moves an overlay
 * to the end of placedViews.
 */
package just.caller.krishnaphotosuit.activity;

import just.caller.krishnaphotosuit.view.OverlayView;

class StickerOperationListener implements OverlayView.OverlayListener {

    final EditActivity activity;

    final OverlayView overlay;

    StickerOperationListener(EditActivity activity, OverlayView overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public void removeOverlay() {
        activity.placedViews.remove(overlay);
        activity.stickerContainer.removeView(overlay);
    }

    @Override
    public void selectOverlay(OverlayView view) {
        // Needs activeSticker to be set already, because the old sticker is unmarked before the
        // new one is marked.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = view;
        activity.activeSticker.setInEdit(true);
    }

    @Override
    public void moveOverlayToFront(OverlayView view) {
        int idx = activity.placedViews.indexOf(view);
        // The view is already at the end, so nothing needs to move.
        if (idx == activity.placedViews.size() - 1)
            return;

        OverlayView rm = (OverlayView) activity.placedViews.remove(idx);
        // Inserting at size() appends, which leaves the view last in placedViews.
        activity.placedViews.add(activity.placedViews.size(), rm);
    }
}
