/*
 * Copies the encoded data behind a GifDrawable into a byte array and wraps it as a resource.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(
            Resource<GifDrawable>toTranscode,
            Options options
    ) {
        GifDrawable gifData = toTranscode.get();
        // The buffer holds the drawable's source GIF data, so the result is those bytes and not a
        // re-encoding of the frame currently shown.
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }

}
