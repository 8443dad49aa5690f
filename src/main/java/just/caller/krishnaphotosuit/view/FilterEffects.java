/*
 * Each public method builds a 4x5 ColorMatrix from the helpers below and passes it to apply, which
 * puts a new ColorMatrixColorFilter on the view; applyFilter0 clears the filter instead. Each
 * output channel is a weighted sum of the input channels plus an offset, and the result is clamped
 * to 0..255. Calls are independent and keep no state.
 */
package just.caller.krishnaphotosuit.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Seventeen colour effects, set as a colour filter on an ImageView. Each replaces the previous
 * one; applyFilter0 shows the picture as it is.
 */
public class FilterEffects {

    /**
     * setColorFilter replaces any filter already on the view, so effects never stack.
     */
    private static void apply(ImageView imageView, ColorMatrix colorMatrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * With 0 every pixel becomes its grey value, 1 leaves colours unchanged, and values above 1
     * push colours away from grey.
     */
    private static ColorMatrix saturation(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m;
    }

    // Scales each channel, then adds an offset (0..255) to all three.
    private static ColorMatrix scale(float r, float g, float b, float offset) {
        // Rows are red, green, blue and alpha, with five columns each (R, G, B, A, offset); alpha
        // passes through unchanged. For example, scale(1.3f, 0.9f, 0.9f, 0) turns (100, 100, 100)
        // into (130, 90, 90).
        return new ColorMatrix(new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix sepia(float strength) {
        ColorMatrix m = saturation(0);
        // postConcat applies the tint after the greying. A grey value of 100 becomes (120, 100,
        // 75) at strength 1 and (110, 100, 87.5) at strength 0.5.
        m.postConcat(scale(1f + 0.2f * strength, 1f, 1f - 0.25f * strength, 0));
        return m;
    }

    public static void applyFilter0(ImageView imageView) {
        imageView.clearColorFilter();
    }

    // Grey
    public static void applyFilter1(ImageView imageView) {
        apply(imageView, saturation(0));
    }

    public static void applyFilter2(ImageView imageView) {
        apply(imageView, sepia(1));
    }

    // Negative
    public static void applyFilter3(ImageView imageView) {
        // Each channel becomes 255 minus itself, so 200 becomes 55.
        apply(imageView, scale(-1, -1, -1, 255));
    }

    // Vivid
    public static void applyFilter4(ImageView imageView) {
        apply(imageView, saturation(2));
    }

    // Bright
    public static void applyFilter5(ImageView imageView) {
        apply(imageView, scale(1.3f, 1.3f, 1.3f, 0));
    }

    // Dark
    public static void applyFilter6(ImageView imageView) {
        apply(imageView, scale(0.7f, 0.7f, 0.7f, 0));
    }

    public static void applyFilter7(ImageView imageView) {
        apply(imageView, scale(1.3f, 0.9f, 0.9f, 0));
    }

    public static void applyFilter8(ImageView imageView) {
        apply(imageView, scale(0.9f, 1.3f, 0.9f, 0));
    }

    public static void applyFilter9(ImageView imageView) {
        apply(imageView, scale(0.9f, 0.9f, 1.3f, 0));
    }

    // High contrast
    public static void applyFilter10(ImageView imageView) {
        // 1.5·v − 64 keeps 128 at 128, sends 40 to −4 (clamped to 0) and 200 to 236.
        apply(imageView, scale(1.5f, 1.5f, 1.5f, -64));
    }

    // Faded
    public static void applyFilter11(ImageView imageView) {
        // 0.7·v + 50 lifts black to 50 and brings white down to about 228.
        apply(imageView, scale(0.7f, 0.7f, 0.7f, 50));
    }

    // Warm
    public static void applyFilter12(ImageView imageView) {
        apply(imageView, scale(1.15f, 1.05f, 0.8f, 0));
    }

    // Cool
    public static void applyFilter13(ImageView imageView) {
        apply(imageView, scale(0.85f, 1f, 1.2f, 0));
    }

    // Vintage: half sepia, faded
    public static void applyFilter14(ImageView imageView) {
        ColorMatrix m = sepia(0.5f);
        // Runs after the half sepia: a grey value of 100 goes to (110, 100, 87.5) and then to
        // about (123.5, 115, 104).
        m.postConcat(scale(0.85f, 0.85f, 0.85f, 30));
        apply(imageView, m);
    }

    public static void applyFilter15(ImageView imageView) {
        apply(imageView, scale(1.2f, 0.8f, 1.2f, 0));
    }

    // Channels swapped: red, green, blue become blue, red, green.
    public static void applyFilter16(ImageView imageView) {
        // Red output takes input blue, green output takes input red and blue output takes input
        // green.
        apply(imageView, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}));
    }
}
