package just.caller.krishnaphotosuit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view and erases it. In finger mode a drag clears a circle of the
 * radius at the touched point moved down by the offset; in colour mode a tap clears every pixel
 * whose colour lies within the threshold of the tapped pixel's colour.
 */
public class EraseView extends View {

    private Bitmap original;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Starting values match the seek bars' starting progress in activity_erase.xml.
    private int radius = 30;
    private int offset = 0;
    private int threshold = 30;

    private boolean colorMode;
    // Colour of the last colour tap; 0 when none, since a tapped colour is never transparent.
    private int lastColor;

    // Fit of the picture in the view: scale and top-left corner.
    private float scale;
    private float left;
    private float top;

    // Last brush point, in view and in picture coordinates; touchX is -1 before any touch.
    private float touchX = -1;
    private float touchY;
    private float lastX;
    private float lastY;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(3);
        brushPaint.setColor(Color.RED);
    }

    /**
     * Keeps the picture as it came in and erases a copy of it.
     */
    public void setBitmap(Bitmap bitmap) {
        original = bitmap;
        redraw();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Switches between finger and colour mode and returns true for colour mode.
     */
    public boolean toggleMode() {
        colorMode = !colorMode;
        invalidate();
        return colorMode;
    }

    /**
     * Restores the picture as it came in and forgets the last colour tap.
     */
    public void redraw() {
        bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        lastColor = 0;
        invalidate();
    }

    /**
     * Re-applies the last colour erase with the current threshold. Does nothing before a colour tap.
     */
    public void refresh() {
        if (lastColor == 0) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]) - Color.red(lastColor);
            int g = Color.green(pixels[i]) - Color.green(lastColor);
            int b = Color.blue(pixels[i]) - Color.blue(lastColor);
            if (r * r + g * g + b * b <= threshold * threshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    private void fit() {
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        left = (getWidth() - bitmap.getWidth() * scale) / 2;
        top = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    private void eraseColor(int x, int y) {
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        int color = bitmap.getPixel(x, y);
        // An erased pixel has no colour to match.
        if (Color.alpha(color) != 0) {
            lastColor = color;
            refresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        fit();
        float x = (event.getX() - left) / scale;
        float y = (event.getY() - top) / scale;
        if (colorMode) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                eraseColor((int) x, (int) y);
            }
            return true;
        }
        y += offset / scale;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            clearPaint.setStrokeWidth(2 * radius / scale);
            bitmapCanvas.drawLine(lastX, lastY, x, y, clearPaint);
        }
        bitmapCanvas.drawCircle(x, y, radius / scale, clearPaint);
        lastX = x;
        lastY = y;
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fit();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        // The brush shows where the finger erases.
        if (!colorMode && touchX >= 0) {
            canvas.drawCircle(touchX, touchY + offset, radius, brushPaint);
        }
    }
}
