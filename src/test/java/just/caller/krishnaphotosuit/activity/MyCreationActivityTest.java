/*
 * Tests the saved-pictures list, which reads the "Photo Suit" folder on external storage. The
 * write helper creates zero-filled files of a chosen size, open builds the activity and runs the
 * main looper, and row returns a view from the first list row. The checks read the static
 * savedPaths and the recyclerView and emptyView fields.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import just.caller.krishnaphotosuit.R;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * This is the same folder that EditActivityTest expects saved pictures to go into.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "Photo Suit");

    @Before
    public void setUp() {
        dir.mkdirs();
    }

    /**
     * The files hold only zeros. Only their name and size matter to these tests.
     */
    File write(String name, int size) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    MyCreationActivity open() {
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    View row(MyCreationActivity a, int id) {
        // Always row 0. The lookup returns null if that row is not laid out, so the chained call
        // would throw.
        return a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsImagesOver1KbNewestFirstElseEmptyView() throws IOException {
        // Three 2000-byte images are listed. A 1024-byte picture and a non-image file are left
        // out. The expected order b, a, c follows the names from newest to oldest, not the write
        // order a, b, c.
        File a = write("20200101_000000.jpeg", 2000), b = write("20210101_000000.jpg", 2000), c = write("20190101_000000.png", 2000);
        write("20220101_000000.jpg", 1024);
        write("20230101_000000.txt", 2000);
        MyCreationActivity activity = open();
        assertEquals(Arrays.asList(b.getPath(), a.getPath(), c.getPath()), MyCreationActivity.savedPaths);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Both an emptied folder and a missing folder show the empty view.
        for (File f : dir.listFiles()) f.delete();
        assertEquals(View.VISIBLE, open().emptyView.getVisibility());
        dir.delete();
        activity = open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRemovesFileAndRowAfterYes() throws IOException {
        File a = write("1.jpg", 2000), b = write("2.jpg", 2000);
        MyCreationActivity activity = open();
        // Row 0 is 2.jpg. Answering no keeps it, and each yes then deletes the file in the first
        // row.
        row(activity, R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(b.exists());
        for (File f : new File[]{b, a}) {
            row(activity, R.id.deleteButton).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(f.exists());
        }
        // Once both are gone, the list has no rows and the empty view shows.
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void shareSendsFileUri() throws IOException {
        File a = write("1.jpg", 2000);
        MyCreationActivity activity = open();
        row(activity, R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a file URI of the picture itself.
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
