/*
 * Wraps a bitmap resource as a BitmapDrawable resource built against the Resources given at
 * construction.
 */
package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // Rejects a null Resources when the object is built, so the failure shows up there instead
        // of on the first transcode.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
    }

    @Override
    public Resource<BitmapDrawable> transcode(
            Resource<Bitmap> toTranscode,
            Options options
    ) {
        // Returns a resource that creates the drawable only when it is requested, so this call
        // makes no drawable itself.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
