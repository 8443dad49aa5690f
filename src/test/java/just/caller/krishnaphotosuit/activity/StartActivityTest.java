package just.caller.krishnaphotosuit.activity;

import static android.Manifest.permission.*;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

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

    // Runs the crop screen on request 203 (pressing crop if asked), hands its result back, returns the next request.
    private IntentForResult crop(boolean press) {
        IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(203, request.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(found, "Crop", View.FIND_VIEWS_WITH_TEXT);
        if (press) found.get(0).performClick();
        shadow.receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void pickCropFreeCropComposeChain() throws Exception {
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(2011, shadow.getLastRequestedPermission().requestCode);
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.findViewById(R.id.btnStart).performClick();
        IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(200, next.requestCode);
        File file = new File(activity.getCacheDir(), "photo.png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        shadow.receiveResult(next.intent, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        next = crop(true);
        assertNotNull(BitmapHolder.bitmap);
        assertEquals(3000, next.requestCode);
        assertEquals(FreeCropActivity.class.getName(), next.intent.getComponent().getClassName());
        shadow.receiveResult(next.intent, RESULT_OK, null);
        next = shadow.getNextStartedActivityForResult();
        assertEquals(1000, next.requestCode);
        assertEquals(MainActivity.class.getName(), next.intent.getComponent().getClassName());
        shadow.receiveResult(next.intent, RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void storagePermissionDeniedToastsGrantedCropsAndCropErrorStartsNothing() {
        activity.onActivityResult(200, RESULT_OK, new Intent().setData(Uri.fromFile(new File("/missing.png"))));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(201, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadow.clearNextStartedActivities();
        activity.onRequestPermissionsResult(201, request.requestedPermissions, new int[]{-1});
        assertEquals("Cancelling, required permissions are not granted", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        activity.onRequestPermissionsResult(201, request.requestedPermissions, new int[]{0});
        assertNull(crop(false));
    }
}
