package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view under one finger and scales it with two. Event coordinates are the
 * view's own, so a move is scaled back to the parent's.
 */
public class TouchHighlightListener implements View.OnTouchListener {

    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event) * view.getScaleX();
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // Once moved, the finger is back at (lastX, lastY) in the view's coordinates.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - lastX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - lastY) * view.getScaleY());
                }
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
