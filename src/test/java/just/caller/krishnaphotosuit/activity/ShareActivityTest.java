/*
 * Tests the share screen shown after a save. setUp points EditActivity.savedFile at "Photo
 * Suit/1.jpeg" and gives BitmapHolder.currentBitmap a 4x4 bitmap. The tests check that the chooser
 * and the three app buttons send that file's URI, that the preview shows the bitmap, that back and
 * next both finish with OK, and that the rate prompt appears until it is accepted.
 */
package just.caller.krishnaphotosuit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    ShareActivity activity;

    @Before
    public void setUp() {
        // The file is never written, because only its URI is compared.
        EditActivity.savedFile = new File(Environment.getExternalStorageDirectory(), "Photo Suit/1.jpeg");
        BitmapHolder.currentBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity = open();
    }

    ShareActivity open() {
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void shareButtonsSendSavedFileToTheirApp() throws Exception {
        Uri uri = Uri.fromFile(EditActivity.savedFile);
        activity.findViewById(R.id.btnShareMore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // From here on, a start that nothing resolves throws, so an app button with no matching
        // activity shows the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Each row holds the button id, the target package and the label used in the toast.
        Object[][] apps = {{R.id.btnShareFDBook, "com.facebook.katana", "Facebook"},
                {R.id.btnShareInsta, "com.instagram.android", "Instagram"},
                {R.id.btnShareWhatsappBook, "com.whatsapp", "WhatsApp"}};
        for (Object[] app : apps) {
            activity.findViewById((Integer) app[0]).performClick();
            assertEquals(app[2] + " isn't Installed", ShadowToast.getTextOfLatestToast());
            ComponentName c = new ComponentName((String) app[1], "Send");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(c);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(c, filter);
            activity.findViewById((Integer) app[0]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The intent is aimed at the package, and its text starts with the doneString
            // resource.
            assertEquals(app[1], sent.getPackage());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.doneString)));
        }
    }

    @Test
    public void showsSavedPictureAndBackOrNextReturnsOk() {
        ImageView saved = activity.findViewById(R.id.savedImage_share);
        // The preview shows the very same bitmap object.
        assertSame(BitmapHolder.currentBitmap, ((BitmapDrawable) saved.getDrawable()).getBitmap());
        for (int id : new int[]{R.id.btnBack, R.id.nextbtn}) {
            // A fresh activity is used for each button, so the first one finishing does not affect
            // the second.
            ShareActivity a = open();
            a.findViewById(id).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void ratePromptShowsUntilYes() {
        for (int button : new int[]{R.id.btnRateDialogNo, R.id.btnRateDialogYes}) {
            // The prompt shows once the looper has advanced by 1 s. No closes it but it returns on
            // the next open, while yes closes it and starts the market view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            activity = open();
        }
        // Reads the market-view intent started by the yes click.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second on a fresh screen shows no new dialog, so the yes answer is kept across
        // instances.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
