package com.theartofdev.edmodo.cropper;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    @Test
    public void cropReturnsResizedAndMovedRectangle() throws Exception {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        photo.setPixels(new int[2500], 0, 50, 0, 50, 50, 50);
        File file = File.createTempFile("crop", ".png");
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra(CropImage.EXTRA_SOURCE, Uri.fromFile(file))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.cropImageView;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, h = Math.min(x, y);
        // Top-left corner to the centre, then the rectangle left past the edge: the bottom-left quarter.
        float[][] moves = {{ACTION_DOWN, x - h, y - h}, {ACTION_MOVE, x, y}, {ACTION_UP, x, y},
                {ACTION_DOWN, x + h / 2, y + h / 2}, {ACTION_MOVE, x - 2 * h, y + h / 2}, {ACTION_UP, x, y}};
        for (float[] m : moves) view.dispatchTouchEvent(obtain(0, 0, (int) m[0], m[1], m[2], 0));
        activity.findViewById(android.R.id.button1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = CropImage.getActivityResult(shadowOf(activity).getResultIntent()).j();
        Bitmap cropped = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        assertEquals(0, cropped.getPixel(0, 0));
        assertEquals(0, cropped.getPixel(49, 49));
    }
}
