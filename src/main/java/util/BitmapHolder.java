package util;

import android.graphics.Bitmap;

/**
 * Hands pictures from one screen to the next: bitmap is the picked and cut-out picture,
 * currentBitmap the composed one that the editor shows and saves.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
    public static Bitmap currentBitmap;
}
