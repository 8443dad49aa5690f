/*
 * Tests the eraser on a 100x100 picture of four vertical 25-px stripes, handed over through
 * MainActivity.sharedBitmap. The erase view is laid out at exactly 100x100 from the origin, so the
 * touch coordinates used here line up with the pixel coordinates. The tests cover drag erasing
 * with the radius and offset seek bars, erasing by colour with a threshold and refresh, and redraw
 * restoring the picture. Done copies the result back into sharedBitmap.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import just.caller.krishnaphotosuit.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseActivityTest {
    /**
     * The stripes move step by step away from pure red, so a colour threshold can take some
     * stripes and leave the others.
     */
    static final int RED = 0xFFFF0000, NEAR = 0xFFE80808, MID = 0xFFC02020, BLUE = 0xFF0000FF;
    EraseActivity activity;
    Bitmap picture;

    @Before
    public void setUp() {
        // Stripes 25 px wide: red, near red, mid red, blue.
        picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        int[] colors = {RED, NEAR, MID, BLUE};
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) picture.setPixel(x, y, colors[x / 25]);
        MainActivity.sharedBitmap = picture;
        activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View v = activity.eraseView;
        // Without this explicit measure and layout, the view would keep whatever size setup gave
        // it.
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 100, 100);
    }

    void touch(int action, float x, float y) {
        activity.eraseView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Waits 300 ms of real time and then runs the main looper, so results that arrive later than
     * the click are applied before any check.
     */
    void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void seek(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    /**
     * The coordinates come in x, y pairs, and the failure message names the pixel that failed.
     */
    static void assertPixels(Bitmap b, int color, int... xy) {
        for (int i = 0; i < xy.length; i += 2) assertEquals(xy[i] + "," + xy[i + 1], color, b.getPixel(xy[i], xy[i + 1]));
    }

    @Test
    public void dragErasesUnderBrushAndDoneHandsResultBack() throws Exception {
        // Even at radius 0 the brush erases 8 px beside the stroke (y = 38) but not 13 or 15 px (y
        // = 17 and 45).
        seek(R.id.eraseRadiusSeekBar, 0);
        touch(MotionEvent.ACTION_DOWN, 20, 30);
        touch(MotionEvent.ACTION_MOVE, 60, 30);
        touch(MotionEvent.ACTION_UP, 60, 30);
        // Before done, the handed-in picture is still untouched, so erasing works on a separate
        // bitmap.
        assertPixels(picture, NEAR, 40, 30);
        click(R.id.eraseDoneButton);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap b = MainActivity.sharedBitmap;
        // After done, every sampled point along the stroke from x = 20 to 60 at y = 30 is
        // transparent.
        assertPixels(b, Color.TRANSPARENT, 20, 30, 40, 30, 60, 30, 40, 38);
        assertPixels(b, NEAR, 40, 45, 40, 17);
        // Points 14 px before the stroke start and 20 px after its end keep their stripe colours.
        assertPixels(b, RED, 6, 30);
        assertPixels(b, BLUE, 80, 30);
    }

    @Test
    public void offsetAndRadiusMoveAndSizeTheCircle() {
        seek(R.id.eraseRadiusSeekBar, 10);
        // Offset 320 moves the erased circle 20 px below the touch, so the centre lands at (50,
        // 50). At radius 10, points 15 to 18 px from the centre are cleared, while points 23 px
        // away survive.
        seek(R.id.eraseOffsetSeekBar, 320);
        touch(MotionEvent.ACTION_DOWN, 50, 30);
        // The view's working bitmap is read here, not sharedBitmap.
        Bitmap b = activity.eraseView.getBitmap();
        assertPixels(b, Color.TRANSPARENT, 50, 50, 50, 68, 35, 50);
        assertPixels(b, MID, 50, 73, 50, 27);
    }

    @Test
    public void colourTapRefreshAndRedraw() throws Exception {
        // In colour mode, a tap on the red stripe clears every pixel close enough to red across
        // the whole picture, including the near-red stripe. At the default threshold the mid
        // stripe survives.
        click(R.id.eraseModeButton);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        Bitmap b = activity.eraseView.getBitmap();
        assertPixels(b, Color.TRANSPARENT, 10, 90, 30, 50);
        assertPixels(b, MID, 60, 50);
        // Threshold 90 plus refresh also clears the mid stripe but not the blue one. The change
        // shows up in the same bitmap object b, so refresh edits it in place.
        seek(R.id.eraseThresholdSeekBar, 90);
        click(R.id.eraseRefreshButton);
        assertPixels(b, Color.TRANSPARENT, 60, 50);
        assertPixels(b, BLUE, 90, 50);
        // Redraw brings back the original colours, and it is read through a fresh getBitmap call.
        click(R.id.eraseRedrawButton);
        assertPixels(activity.eraseView.getBitmap(), RED, 10, 10);
        assertPixels(activity.eraseView.getBitmap(), MID, 60, 50);
    }
}
