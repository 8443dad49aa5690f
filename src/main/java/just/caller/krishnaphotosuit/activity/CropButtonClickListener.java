/*
 * Starts the image pick for StartActivity. If the cropper library says camera permission must be
 * requested explicitly, it is requested with code 2011. Otherwise the pick chooser opens, and its
 * result comes back to StartActivity.onActivityResult.
 */
package just.caller.krishnaphotosuit.activity;

import android.Manifest;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

class CropButtonClickListener implements View.OnClickListener
{
    final StartActivity activity;

    CropButtonClickListener(StartActivity activity)
    {
        this.activity= activity;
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
