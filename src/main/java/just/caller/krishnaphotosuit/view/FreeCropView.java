/*
 * Fits the picture into the view, keeps the aspect ratio, and centres it in imageRect. Finger
 * traces are added to outline in view coordinates. getCutOut maps outline into bitmap pixels and
 * cuts the picture along it. fit runs both from setBitmap and from onSizeChanged because a bitmap
 * set before layout finds a zero size and returns early.
 */
package just.caller.krishnaphotosuit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view and records the outline the user traces with a finger.
 */
public class FreeCropView extends View {
    private Bitmap bitmap;
    /** The picture's place in the view. */
    private final RectF imageRect = new RectF();
    /** The traced outline, in view coordinates; each touch adds a closed part. */
    private final Path outline = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public FreeCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF4081);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    public void reset() {
        outline.reset();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit();
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For a 1080x1920 view and a 2000x1000 picture the scale is min(0.54, 1.92) = 0.54. The
        // drawn size is then 1080x540, and the picture sits from y = 690 to y = 1230.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, imageRect, paint);
        }
        canvas.drawPath(outline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch begins a separate contour, so earlier closed parts stay in the
                // outline.
                outline.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                outline.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                outline.lineTo(event.getX(), event.getY());
                outline.close();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The picture inside the outline, transparent outside and trimmed to the outline's bounds;
     * the picture itself when the outline encloses no area of it.
     */
    public Bitmap getCutOut() {
        // Requires a bitmap to be set. The matrix maps imageRect onto the bitmap's pixel
        // rectangle, so view points on the picture become pixel positions.
        Matrix toBitmap = new Matrix();
        toBitmap.setRectToRect(imageRect, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), Matrix.ScaleToFit.FILL);
        Path path = new Path(outline);
        path.transform(toBitmap);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect area = new Rect();
        bounds.roundOut(area);
        // The bounds are clipped to the picture. An empty outline, or one drawn only outside the
        // picture, ends here and returns the bitmap unchanged.
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || area.isEmpty()) {
            return bitmap;
        }
        Bitmap cutOut = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cutOut);
        // Shifts drawing so the area's top-left pixel lands at (0, 0) of the smaller bitmap.
        canvas.translate(-area.left, -area.top);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The paint's default fill style paints the outline's inside opaque. SRC_IN then keeps the
        // picture only where that paint has coverage, so everything outside stays transparent.
        canvas.drawPath(path, fill);
        fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), fill);
        return cutOut;
    }
}
