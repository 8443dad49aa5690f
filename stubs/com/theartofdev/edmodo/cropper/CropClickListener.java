/*
 * Small replacement for the unserved android-image-cropper library: the crop screen's button.
 */
package com.theartofdev.edmodo.cropper;

import android.view.View;

class CropClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.crop();
    }
}
