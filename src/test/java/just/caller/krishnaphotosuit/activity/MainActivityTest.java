/*
 * Covers the compose screen, where a blue 40x40 cut-out from BitmapHolder.bitmap sits over a
 * chosen background. The tests cover choosing a background by swipe and tap, dragging and pinching
 * the cut-out, handing the composed canvas to the editor, the eraser round trip through
 * sharedBitmap, and the intents sent by the share-menu dialog. The ev helper builds multi-pointer
 * events, and the pixel helper samples an ImageView's bitmap.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;
    private ImageView cut;
    private ImageView background;

    @Before
    public void setUp() {
        BitmapHolder.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        BitmapHolder.bitmap.eraseColor(Color.BLUE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cut = activity.findViewById(R.id.imagePreview);
        background = activity.findViewById(R.id.addPhotoButton);
    }

    /**
     * The coordinates come in x, y pairs, one pair per pointer, with ids 0..n-1. Both times are
     * set to now, and the x and y precision are 1.
     */
    private static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int pixel(ImageView v) {
        // The view's drawable must be a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void gallerySwipeAndTapChangesBackground() {
        activity.findViewById(R.id.shapeMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.findViewById(R.id.listGallery);
        // Actions 0, 2 and 1 are down, move and up. The swipe from x = 200 to 50 scrolls the list
        // by 150 px, and then a tap follows at x = 10.
        for (MotionEvent e : new MotionEvent[]{ev(0, 200, 10), ev(2, 50, 10), ev(1, 50, 10), ev(0, 10, 10), ev(1, 10, 10)}) {
            list.dispatchTouchEvent(e);
        }
        // Finds the tapped item from the scroll offset and the first child's width, taking the
        // items as equally wide. For example, scrollX 150 with 100-px items gives (10 + 150) / 100
        // = 1.
        int i = (10 + list.getScrollX()) / ((android.view.ViewGroup) list).getChildAt(0).getWidth();
        // An index above 0 proves the swipe scrolled past the first item.
        assertTrue(i > 0);
        int want = BitmapFactory.decodeResource(activity.getResources(), activity.galleryItems.get(i).getResourceId()).getPixel(0, 0);
        assertEquals(want, pixel(background));
    }

    @Test
    public void dragMovesAndPinchScalesCutOut() {
        cut.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 10, 10));
        cut.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 60, 40));
        // Dragging from (10, 10) to (60, 40) translates the cut-out by 50 and 30.
        assertEquals(50f, cut.getTranslationX(), 0.01f);
        assertEquals(30f, cut.getTranslationY(), 0.01f);
        // A second pointer goes down at index 1, 20 px from the first. The move spreads them to 40
        // px, and 40 / 20 gives a scale of 2.
        cut.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 30, 10));
        cut.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 10, 10, 50, 10));
        assertEquals(2f, cut.getScaleX(), 0.01f);
    }

    @Test
    public void saveHandsComposedCanvasToEditor() {
        activity.findViewById(R.id.saveButton).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Save opens the editor with request code 1025.
        assertEquals(1025, started.requestCode);
        assertEquals(EditActivity.class.getName(), started.intent.getComponent().getClassName());
        Bitmap out = BitmapHolder.currentBitmap;
        View canvas = activity.findViewById(R.id.canvas_layout);
        // The composed bitmap is as wide as the canvas, blue at its centre where the cut-out sits,
        // and matches the background at (0, 0).
        assertEquals(canvas.getWidth(), out.getWidth());
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(pixel(background), out.getPixel(0, 0));
        // An OK result from the editor finishes this screen with OK as well.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void eraserOkRedrawsPreview() {
        activity.findViewById(R.id.eraseMenu).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The eraser is opened with request code 1.
        assertEquals(1, started.requestCode);
        MainActivity.sharedBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // A cancelled result leaves the preview as it was. Only OK shows the sharedBitmap object
        // itself.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(MainActivity.sharedBitmap, ((BitmapDrawable) cut.getDrawable()).getBitmap());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertSame(MainActivity.sharedBitmap, ((BitmapDrawable) cut.getDrawable()).getBitmap());
    }

    @Test
    public void dialogOptionsSendIntentsAndClose() {
        String pkg = activity.getPackageName();
        int[] ids = {R.id.rate, R.id.share, R.id.feedback};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_SEND, Intent.ACTION_SENDTO};
        // Rate sends a VIEW of the market URI directly. Share and feedback are wrapped in a
        // chooser: share carries the store link in EXTRA_TEXT, and feedback carries a mailto: data
        // URI.
        String[] wants = {"market://details?id=" + pkg, "https://play.google.com/store/apps/details?id=" + pkg, "mailto:"};
        for (int k = 0; k < 3; k++) {
            activity.findViewById(R.id.shareMenu).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(ids[k]).performClick();
            // Each dialog option closes the dialog when chosen.
            assertFalse(d.isShowing());
            Intent sent = shadowOf(activity).getNextStartedActivity();
            if (k > 0) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(actions[k], sent.getAction());
            assertEquals(wants[k], k == 1 ? sent.getStringExtra(Intent.EXTRA_TEXT) : sent.getDataString());
        }
        // From here on, starting an intent that nothing resolves throws, so rate falls back to the
        // not-installed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.shareMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
