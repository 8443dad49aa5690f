/*
 * Drives the editor's frame, sticker, filter, text, colour-picker, save and back paths. The tests
 * read its package-private fields and the static savedFile directly. Before creating the activity,
 * setUp seeds BitmapHolder.currentBitmap with a solid 100x100 colour, which keeps the filter
 * comparisons and the saved size predictable. The centre helper renders a view offscreen and
 * samples its middle pixel, so two images can be compared by one value.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import just.caller.krishnaphotosuit.view.OverlayView;
import util.BitmapHolder;
import util.EditBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    EditActivity a;

    @Before
    public void setUp() {
        BitmapHolder.currentBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapHolder.currentBitmap.eraseColor(0xFF806040);
        a = Robolectric.buildActivity(EditActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view must already be laid out with a non-zero size, because createBitmap rejects a zero
     * width or height.
     */
    static int centre(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /**
     * Sends only an ACTION_DOWN at (x, y), with both event times set to 0.
     */
    static void touch(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void frameSetsCanvasBackground() {
        click(2131296507);
        assertEquals(View.VISIBLE, a.framePanel.getVisibility());
        ((AdapterView<?>) a.findViewById(2131296451)).performItemClick(null, 0, 0);
        // Drawables are compared by constant state because getDrawable returns a new instance for
        // each call.
        assertEquals(a.getDrawable(2131230905).getConstantState(), a.canvasContainer.getBackground().getConstantState());
    }

    @Test
    public void stickersAreAddedSelectedAndDeleted() {
        AdapterView<?> list = a.findViewById(2131296449);
        // Two sticker items, positions 1 and 2, are placed in turn.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        idle();
        OverlayView first = (OverlayView) a.stickerContainer.getChildAt(0);
        assertEquals(2, a.placedViews.size());
        // The first sticker's middle pixel must equal pixel (24, 24) of the decoded resource
        // image.
        assertEquals(BitmapFactory.decodeResource(a.getResources(), 2131230857).getPixel(24, 24), centre(first));
        // Tapping a sticker selects it and moves it to the end of both placedViews and the
        // container, so it moves from index 0 to index 1.
        touch(first, first.getWidth() / 2f, first.getHeight() / 2f);
        assertSame(first, a.activeSticker);
        assertSame(first, a.placedViews.get(1));
        assertSame(first, a.stickerContainer.getChildAt(1));
        // This point is 24 px left of and 24 px above the sticker's centre, since (w - 48) / 2 =
        // w/2 - 24. Touching there removes the sticker from both the container and the list.
        touch(first, (first.getWidth() - 48) / 2f, (first.getHeight() - 48) / 2f);
        assertEquals(1, a.stickerContainer.getChildCount());
        assertFalse(a.placedViews.contains(first));
    }

    @Test
    public void filterChangesPictureAndFirstRestoresIt() {
        AdapterView<?> list = a.findViewById(2131296450);
        int before = centre(a.sourceView);
        list.performItemClick(null, 1, 1);
        // Filter 1 changes the middle pixel, and filter 0 must bring back exactly the original
        // value.
        assertNotEquals(before, centre(a.sourceView));
        list.performItemClick(null, 0, 0);
        assertEquals(before, centre(a.sourceView));
    }

    @Test
    public void textComesBackAsOverlayAtTwiceItsSizeWithItsOpacity() {
        // This control opens AddTextActivity with request code 111.
        click(2131296516);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(111, r.requestCode);
        // A black 30x10 bitmap with alpha 128 plays the part of what AddTextActivity leaves in the
        // holder before it returns OK.
        EditBitmapHolder.textBitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        EditBitmapHolder.textBitmap.eraseColor(Color.BLACK);
        EditBitmapHolder.textAlpha = 128;
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        // Exactly one view is placed, and it is the container's first child.
        assertEquals(List.of(a.stickerContainer.getChildAt(0)), a.placedViews);
        // The holder bitmap comes back at twice each side, 30x10 to 60x20. Pixel (30, 10) is its
        // centre, and its alpha must be 128 within 1, which allows for rounding.
        assertEquals(60, EditBitmapHolder.textBitmap.getWidth());
        assertEquals(20, EditBitmapHolder.textBitmap.getHeight());
        assertEquals(128, Color.alpha(EditBitmapHolder.textBitmap.getPixel(30, 10)), 1);
    }

    @Test
    public void pickerOkSetsCanvasColourAndCancelLeavesIt() {
        click(2131296528);
        // Cancel leaves the canvas without a background, and OK then sets a ColorDrawable.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(a.canvasContainer.getBackground());
        click(2131296528);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.canvasContainer.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void doneSavesTrimmedJpegAndOpensShare() throws Exception {
        click(2131296485);
        IntentForResult r = null;
        // Polls up to 200 times, 20 ms apart (about 4 s), running the main looper each time,
        // because the share screen may be started later than the click.
        for (int i = 0; i < 200 && (r = shadowOf(a).getNextStartedActivityForResult()) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(ShareActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(112, r.requestCode);
        // The picture is saved in the "Photo Suit" folder on external storage, under a name of 8
        // digits, an underscore, 6 digits and ".jpeg".
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Suit"), EditActivity.savedFile.getParentFile());
        assertTrue(EditActivity.savedFile.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        byte[] jpeg = Files.readAllBytes(EditActivity.savedFile.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        // The seeded picture is fully opaque, so trimming to visible pixels keeps all 100x100.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // An OK result from the share screen finishes the editor.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneWithNothingVisibleStaysAndSaysSaveFailed() throws Exception {
        // A fully transparent picture leaves nothing visible to save.
        a.sourceView.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        click(2131296485);
        // The wait ends at the first toast or started activity. The test then requires that no
        // activity was started and that the failure toast was shown.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && shadowOf(a).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNull(shadowOf(a).peekNextStartedActivityForResult());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropToAlphaTrimsToVisiblePixels() {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // An all-transparent bitmap trims to null.
        assertNull(a.cropToAlpha(b));
        // Any non-zero alpha counts as visible. The bounds become x 3..7 and y 2..4, both
        // inclusive, which gives 5 wide and 3 high.
        b.setPixel(3, 2, 0x80000000);
        b.setPixel(7, 4, Color.RED);
        Bitmap c = a.cropToAlpha(b);
        assertEquals(5, c.getWidth());
        assertEquals(3, c.getHeight());
    }

    @Test
    public void backClosesOpenPanelBeforeLeaving() {
        // After a panel is opened, the first press of the second control only hides the sticker
        // panel. The second press finishes the activity.
        click(2131296503);
        click(2131296482);
        assertEquals(View.GONE, a.stickerPanel.getVisibility());
        assertFalse(a.isFinishing());
        click(2131296482);
        assertTrue(a.isFinishing());
    }
}
