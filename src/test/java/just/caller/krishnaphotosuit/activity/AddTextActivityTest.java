/*
 * Drives the add-text screen under Robolectric, with a fresh activity built for each test. Each
 * test acts through the click and pick helpers and then checks the EditText, the visible panels or
 * the finished result. The done test reads the static EditBitmapHolder fields only after the
 * click, because the activity fills them on that click before it finishes.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import just.caller.krishnaphotosuit.R;
import util.EditBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextActivityTest {
    private AddTextActivity activity;
    private EditText text;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        text = activity.findViewById(R.id.textInput);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Fires the grid's item-click listener as if item i were tapped, with i passed as both
     * position and id. The view argument is null, so a listener that read it would get null.
     */
    private void pick(int grid, int i) {
        ((GridView) activity.findViewById(grid)).performItemClick(null, i, i);
    }

    @Test
    public void doneReturnsTextBitmapAndOpacity() {
        text.setText("Hi");
        ((SeekBar) activity.findViewById(R.id.opacitySeekBar)).setProgress(128);
        // Runs the pending main-looper work so that layout has given the EditText a width before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        int width = text.getWidth();
        click(R.id.doneButton);
        Bitmap b = EditBitmapHolder.textBitmap;
        // The returned bitmap is as wide as the input field, so the text is rendered at the
        // field's own width.
        assertEquals(width, b.getWidth());
        // A fresh bitmap of the same size and config is blank, so this fails if nothing was drawn
        // into the result.
        assertFalse(b.sameAs(Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig())));
        // A seek-bar progress of 128 is handed over unchanged as the alpha.
        assertEquals(128, EditBitmapHolder.textAlpha);
        assertEquals("", text.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextStaysAndCloseCancels() {
        click(R.id.doneButton);
        // With no text, done sets an error on the field and the activity keeps running.
        assertEquals("Please Enter Something !!", text.getError().toString());
        assertFalse(activity.isFinishing());
        click(R.id.closeButton);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksChangeTheText() {
        int[] colors = activity.getResources().getIntArray(R.array.stroke_colors);
        Typeface before = text.getTypeface();
        pick(R.id.fontGrid, 1);
        // Picking font 1 must install a different Typeface object.
        assertNotSame(before, text.getTypeface());
        pick(R.id.textColorGrid, 2);
        // The text-colour grid and the background grid both index the same stroke_colors array by
        // grid position, so item 2 gives colors[2] and item 3 gives colors[3].
        assertEquals(colors[2], text.getCurrentTextColor());
        pick(R.id.backgroundColorGrid, 3);
        assertEquals(colors[3], ((ColorDrawable) text.getBackground()).getColor());
    }

    @Test
    public void shadowTogglesOnAndOff() {
        click(R.id.optionShadow);
        // The shadow toggle switches the radius between 3 while on and 0 while off.
        assertEquals(3f, text.getShadowRadius(), 0);
        click(R.id.optionShadow);
        assertEquals(0f, text.getShadowRadius(), 0);
    }

    @Test
    public void eachOptionShowsOnlyItsPanel() {
        int[] buttons = {R.id.optionFont, R.id.optionTextColor, R.id.optionBackground, R.id.optionOpacity};
        int[] panels = {R.id.fontGridPanel, R.id.textColorPanel, R.id.backgroundColorPanel, R.id.opacityPanel};
        // Ending the sequence on 0 again checks that the first panel reopens after the others have
        // hidden it.
        for (int k : new int[] {0, 1, 2, 3, 0}) {
            click(buttons[k]);
            for (int p = 0; p < 4; p++) {
                assertEquals(p == k ? View.VISIBLE : View.GONE, activity.findViewById(panels[p]).getVisibility());
            }
        }
    }
}
