package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Hands the text picture of AddTextActivity and its opacity (0..255) back to EditActivity.
 */
public class EditBitmapHolder {
    public static Bitmap textBitmap;
    public static int textAlpha = 255;

    /**
     * The title's typeface: the first font in assets/font.
     */
    public static Typeface getTypeface(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "font/" + context.getAssets().list("font")[0]);
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }
}
