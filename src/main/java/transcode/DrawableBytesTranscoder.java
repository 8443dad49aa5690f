/*
 * Converts a drawable resource to bytes by checking its runtime type and handing it to a delegate.
 * Bitmap drawables go to the bitmap transcoder, and GIF drawables go to the GIF transcoder. The
 * bitmap pool is used only to wrap the extracted bitmap as a resource for the bitmap transcoder.
 * Any other drawable type gives null, so callers must handle a null result.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final ResourceTranscoder<Bitmap, byte[]>bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;
    private final BitmapPool bitmapPool;

    public DrawableBytesTranscoder(
            BitmapPool bitmapPool,
            ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            ResourceTranscoder<GifDrawable, byte[]> gifTranscoder
    ) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(
            Resource<Drawable> toTranscode, Options options
    ) {
        Drawable drawable = toTranscode.get();
        // Only the Bitmap inside the drawable is passed on, wrapped in a new BitmapResource tied
        // to bitmapPool.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            // The same resource object is passed on after a cast, so the GIF transcoder works on
            // the caller's resource directly.
            return gifTranscoder.transcode(toGifResource(toTranscode), options);
        } else {
            // Drawables that are neither bitmap nor GIF, such as a ColorDrawable, have no byte
            // form here, so the result is null.
            return null;
        }
    }

    /**
     * Casting through Resource<?> is needed because Java will not cast Resource<Drawable> straight
     * to Resource<GifDrawable>. Nothing is checked at runtime.
     */
    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> toGifResource(Resource<Drawable> resource) {
        // Only called once the wrapped drawable has been checked to be a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
