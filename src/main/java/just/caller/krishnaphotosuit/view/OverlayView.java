/*
 * matrix maps bitmap pixels to view coordinates and is the only state that drawing and hit tests
 * read. place sets it once per bitmap. A single-finger drag adds translations to it. A pinch
 * rebuilds it on each move from the startMatrix snapshot, with scale and rotation around the first
 * midpoint. In edit, the corners from corners() give both the border and the delete target, so
 * they always follow the current transform.
 */
package just.caller.krishnaphotosuit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the edit canvas: one finger moves it, two fingers scale and turn it. In edit
 * it shows a border and a delete corner at the picture's top left. Touches outside the picture
 * pass on to the views below.
 */
public class OverlayView extends View {

    public interface OverlayListener {
        void removeOverlay();

        void selectOverlay(OverlayView view);

        void moveOverlayToFront(OverlayView view);
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * A snapshot taken when the second finger lands; pinch moves are computed from it so rounding
     * errors don't pile up.
     */
    private final Matrix startMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private OverlayListener listener;
    private boolean inEdit;
    /**
     * Prevents a later size change from resetting the user's moves; setBitmap clears it so a new
     * picture is centred again.
     */
    private boolean placed;
    private boolean twoFingers;
    private float lastX, lastY, startDistance, startAngle, midX, midY;

    public OverlayView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 14 * density;
        linePaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the picture once the view has a size, shrunk to fit when it is larger.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The scale is capped at 1, so a small picture is not enlarged. For example, a 2000x1000
        // picture in a 1000x800 view scales by 0.5 to 1000x500 and is shifted down by 150.
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // The picture's corners in view coordinates: top left, top right, bottom right, bottom left.
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // Inverting the matrix maps the touch back into bitmap pixels, so the test stays correct
        // after rotation and scaling.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] < bitmap.getWidth() && p[1] < bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            linePaint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last corner back to the first: i = 6 joins bottom left to
                // top left.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], linePaint);
            }
            linePaint.setColor(Color.RED);
            // A red circle with a white X on the top-left corner marks the delete target tested in
            // onTouchEvent.
            canvas.drawCircle(c[0], c[1], cornerRadius, linePaint);
            linePaint.setColor(Color.WHITE);
            float d = cornerRadius / 2;
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, linePaint);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, linePaint);
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // The direction from pointer 0 to pointer 1 in degrees, in the range −180..180.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX(), y = event.getY();
                if (inEdit) {
                    float[] c = corners();
                    // The delete corner is tested before the picture bounds, because part of the
                    // circle lies outside the picture.
                    if (Math.hypot(x - c[0], y - c[1]) <= cornerRadius) {
                        if (listener != null) {
                            listener.removeOverlay();
                        }
                        return true;
                    }
                }
                if (!onPicture(x, y)) {
                    // Returning false on the first touch means this view gets none of the
                    // gesture's later events, so the views below receive it.
                    return false;
                }
                // A touch on an overlay not in edit selects it and brings it to the front.
                if (!inEdit && listener != null) {
                    listener.selectOverlay(this);
                    listener.moveOverlayToFront(this);
                    bringToFront();
                }
                lastX = x;
                lastY = y;
                twoFingers = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startMatrix.set(matrix);
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    // A zero spacing would divide by zero in the move step, so the pinch stays off
                    // then. twoFingers stays set until the next first touch, so a lone finger left
                    // after a pinch does not drag.
                    twoFingers = startDistance > 0;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    // Spacing growing from 200 to 300 pixels gives 1.5. The angle difference in
                    // degrees is added as rotation around the starting midpoint.
                    float scale = distance(event) / startDistance;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                    matrix.postRotate(angle(event) - startAngle, midX, midY);
                } else if (!twoFingers) {
                    // Moves by the change since the previous event and then stores the new
                    // position, so each step adds only its own offset.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
