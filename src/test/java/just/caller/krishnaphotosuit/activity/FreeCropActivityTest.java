/*
 * Checks the free-form crop on a solid red 100x100 photo handed in through BitmapHolder.bitmap.
 * setUp traces a triangle on the crop view with one down, one move and one up event. Done replaces
 * BitmapHolder.bitmap with the traced region trimmed to its bounds, and reset discards the trace
 * so that done leaves the original bitmap in place.
 */
package just.caller.krishnaphotosuit.activity;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropActivityTest {
    FreeCropActivity activity;
    Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        photo.eraseColor(Color.RED);
        BitmapHolder.bitmap = photo;
        activity = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Traces the picture's triangle (25,25), (75,25), (25,75).
        View v = activity.freeCropView;
        // s is a quarter of the smaller view side, and the three corners sit at the view centre
        // plus or minus s.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, s = Math.min(x, y) / 2;
        float[][] moves = {{ACTION_DOWN, x - s, y - s}, {ACTION_MOVE, x + s, y - s}, {ACTION_UP, x - s, y + s}};
        for (float[] m : moves) v.dispatchTouchEvent(obtain(0, 0, (int) m[0], m[1], m[2], 0));
    }

    @Test
    public void doneKeepsTracedRegionTrimmed() {
        activity.findViewById(R.id.freeCropDone).performClick();
        Bitmap cut = BitmapHolder.bitmap;
        // The cut is 50x50 within 1 px. Pixel (5, 5) lies near the right-angle corner inside the
        // triangle, while (45, 45) lies beyond the hypotenuse (45 + 45 > 50), so it is
        // transparent.
        assertEquals(50, cut.getWidth(), 1);
        assertEquals(50, cut.getHeight(), 1);
        assertEquals(Color.RED, cut.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, cut.getPixel(45, 45));
        // -1 is the value of Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
    }

    @Test
    public void resetThenDoneKeepsThePicture() {
        activity.findViewById(R.id.freeCropReset).performClick();
        activity.findViewById(R.id.freeCropDone).performClick();
        // After reset, done keeps the very same bitmap object and makes no copy.
        assertSame(photo, BitmapHolder.bitmap);
    }
}
