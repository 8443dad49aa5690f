/*
 * Robolectric tests walk the start screen through the screens it opens for results and through its
 * storage-permission branch. Each step pops the next started-for-result intent from the shadow,
 * checks its request code and target, then feeds a result back through receiveResult, so asserts
 * must follow the order in which the activity starts screens; crop runs the real crop activity so
 * the result fed back is the one it sets.
 */
package just.caller.krishnaphotosuit.activity;

import static android.Manifest.permission.*;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import just.caller.krishnaphotosuit.R;
import util.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    StartActivity activity;
    ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent next(int requestCode, Class<?> target) {
        // Removes the entry from the shadow's queue, so successive calls see successive starts;
        // when nothing was started it is null and the reads below throw.
        var next = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        assertEquals(target.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    // Runs the crop screen, pressing crop if asked, and hands its result back.
    private void crop(boolean press) {
        Intent request = next(203, CropImageActivity.class);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        if (press) crop.findViewById(android.R.id.button1).performClick();
        // receiveResult looks up the request code recorded when this intent was started, so the
        // intent the activity started must be the one passed back.
        shadow.receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void pickCropFreeCropComposeChain() throws Exception {
        activity.findViewById(R.id.btnStart).performClick();
        // Robolectric grants no permission by default, so the first click is expected to ask for
        // one under request code 2011.
        assertEquals(2011, shadow.getLastRequestedPermission().requestCode);
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.findViewById(R.id.btnStart).performClick();
        var pick = shadow.getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        // A real 40x30 PNG is written so the crop step has an image to load from the file URI
        // returned as the pick result.
        File file = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        shadow.receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        crop(true);
        assertNotNull(BitmapHolder.bitmap);
        shadow.receiveResult(next(3000, FreeCropActivity.class), RESULT_OK, null);
        shadow.receiveResult(next(1000, MainActivity.class), RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void storagePermissionThenCropError() {
        activity.onActivityResult(200, RESULT_OK, new Intent().setData(Uri.fromFile(new File("/missing.png"))));
        var request = shadow.getLastRequestedPermission();
        assertEquals(201, request.requestCode);
        assertEquals(READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadow.clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED, so a toast and no new screen are expected; the 0
        // below is PERMISSION_GRANTED and leads on to the crop screen.
        activity.onRequestPermissionsResult(201, request.requestedPermissions, new int[]{-1});
        assertEquals("Cancelling, required permissions are not granted", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        activity.onRequestPermissionsResult(201, request.requestedPermissions, new int[]{0});
        // The crop screen is handed back unpressed for the file that does not exist, and
        // afterwards the start screen must open nothing more.
        crop(false);
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
