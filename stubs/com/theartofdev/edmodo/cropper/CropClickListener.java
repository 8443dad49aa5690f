/*
 * Small replacement for the android-image-cropper library (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves: the crop screen's button.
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
