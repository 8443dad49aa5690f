/*
 * Turns a bitmap resource into the bytes of its compressed image, using the format and quality
 * fixed at construction.
 */
package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder() {
        // Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress
        // accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }
    public BitmapBytesTranscoder(
            Bitmap.CompressFormat compressFormat,
            int quality
    ) {
        this.format = compressFormat;
        this.quality = quality;
    }
    @Override
    public Resource<byte[]> transcode(
            Resource<Bitmap> toTranscode,
            Options options
    ) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The input is recycled once its bytes are written, so callers must not use toTranscode
        // after this call. The returned resource holds only the byte array.
        toTranscode.recycle();

        return new BytesResource(os.toByteArray());
    }
}
