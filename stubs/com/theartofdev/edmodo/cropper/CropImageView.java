/*
 * Small replacement for the unserved android-image-cropper library: the crop view and result.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture fitted to the view with a crop rectangle: a corner drag resizes it, a drag
 * inside moves it. It starts as the whole picture.
 */
public class CropImageView extends View {
    private Bitmap bitmap;
    /** The picture's place in the view. */
    private final RectF imageRect = new RectF();
    /** The crop rectangle, in view coordinates. */
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float handle;
    /** 0..3 the corners clockwise from top left, 4 the whole rectangle, -1 nothing. */
    private int dragged = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        handle = 24 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Package-private and named setBitmap here, while the library's public method is
     * setImageBitmap; once the view has a size, each call resets the crop rectangle to the whole
     * picture.
     */
    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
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
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        cropRect.set(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        // Dim the picture outside the rectangle.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, paint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, paint);
        paint.setColor(0xFFFFFFFF);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), handle / 3, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 8);
        canvas.drawRect(cropRect, paint);
    }

    private float cornerX(int i) {
        return i == 0 || i == 3 ? cropRect.left : cropRect.right;
    }

    private float cornerY(int i) {
        return i < 2 ? cropRect.top : cropRect.bottom;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = -1;
            for (int i = 0; i < 4 && dragged < 0; i++) {
                if (Math.hypot(x - cornerX(i), y - cornerY(i)) <= handle) {
                    dragged = i;
                }
            }
            if (dragged < 0 && cropRect.contains(x, y)) {
                dragged = 4;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged == 4) {
            cropRect.offset(clamp(x - lastX, imageRect.left - cropRect.left, imageRect.right - cropRect.right),
                    clamp(y - lastY, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            // The rectangle stays on the picture and keeps at least a handle's size.
            if (dragged == 0 || dragged == 3) {
                cropRect.left = clamp(x, imageRect.left, cropRect.right - handle);
            } else {
                cropRect.right = clamp(x, cropRect.left + handle, imageRect.right);
            }
            if (dragged < 2) {
                cropRect.top = clamp(y, imageRect.top, cropRect.bottom - handle);
            } else {
                cropRect.bottom = clamp(y, cropRect.top + handle, imageRect.bottom);
            }
        }
        invalidate();
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * The part of the picture inside the crop rectangle, in the picture's own pixels.
     */
    Bitmap getCroppedImage() {
        // Package-private here, unlike the library's public getCroppedImage; one scale maps the
        // view rectangle back to picture pixels, so a picture 1000 wide shown 500 wide gives scale
        // 2, and a crop 50 view pixels right of the picture's edge starts at pixel 100.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    /**
     * What the crop screen returned: the cropped picture's uri or the error.
     */
    public static class CropResult {
        /**
         * Holds only the uri and the error, where the library's result also gives the original
         * picture, crop rectangle and rotation.
         */
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
