/*
 * Starts picking an image when the title view is tapped. If the cropper library says camera
 * permission has to be requested explicitly, CAMERA is requested with code 2011. Otherwise the
 * picker opens, and its result returns to MyCreationActivity as request 200.
 */
package just.caller.krishnaphotosuit.activity;

import android.Manifest;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

class ImagePickClickListener implements View.OnClickListener {

    final MyCreationActivity activity;

    ImagePickClickListener(final MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(activity)) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(activity);
        }
    }
}
