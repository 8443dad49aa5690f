/*
 * Robolectric tests feed the transcoders Glide resources built from a fresh 7x5 bitmap or a tiny
 * GIF and check what comes out: bytes that decode back to 7x5, a drawable around the same bitmap,
 * a choice made on the drawable's runtime type, the GIF's own bytes, or the very input resource.
 * Native graphics mode makes compress and decode produce real images.
 */
package transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscodersTest {
    // A 1x1 GIF89a picture.
    private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, -1, -1, -1, 0, 0, 0,
            33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};
    /**
     * Glide's BitmapPoolAdapter keeps nothing and recycles each bitmap put into it, so a
     * transcoder that releases its input resource leaves that bitmap recycled, as the first test
     * checks.
     */
    private final BitmapPool pool = new BitmapPoolAdapter();
    private final Options options = new Options();

    /**
     * Width and height differ, so a result with them swapped fails the 7x5 checks.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
    }

    private GifDrawable gif() {
        ByteBuffer data = ByteBuffer.wrap(GIF);
        // Header parser and decoder read the same wrapped buffer, and the GIF tests expect exactly
        // those bytes back.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool),
                new GifHeaderParser().setData(data).parseHeader(), data);
        Context context = RuntimeEnvironment.getApplication();
        // Frame width and height of 1 match the one-pixel picture; the 7x5 bitmap is passed as the
        // first frame.
        return new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 1, 1, bitmap());
    }

    private static void assertDecodesTo7x5(Resource<byte[]> bytes) {
        byte[] data = bytes.get();
        // decodeByteArray gives null for bytes that are no image, so such output fails here with a
        // NullPointerException.
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(7, decoded.getWidth());
        assertEquals(5, decoded.getHeight());
    }

    @Test
    public void bitmapToJpegBytesRecyclesTheInput() {
        Bitmap input = bitmap();
        assertDecodesTo7x5(new BitmapBytesTranscoder().transcode(BitmapResource.obtain(input, pool), options));
        assertTrue(input.isRecycled());
    }

    @Test
    public void bitmapToDrawable() {
        Bitmap input = bitmap();
        BitmapDrawable drawable = new BitmapDrawableTranscoder(RuntimeEnvironment.getApplication().getResources())
                .transcode(BitmapResource.obtain(input, pool), options).get();
        // assertSame: the drawable must wrap the input bitmap itself, not a copy.
        assertSame(input, drawable.getBitmap());
    }

    @Test
    public void drawableToBytesByItsType() {
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(pool, new BitmapBytesTranscoder(),
                new GifDrawableBytesTranscoder());
        // A BitmapDrawable goes the bitmap path to decodable bytes, a GifDrawable gives back its
        // bytes, and a ColorDrawable, neither type, gives null.
        assertDecodesTo7x5(transcoder.transcode(resource(new BitmapDrawable(null, bitmap())), options));
        assertArrayEquals(GIF, transcoder.transcode(resource(gif()), options).get());
        assertNull(transcoder.transcode(resource(new ColorDrawable(0xff00ff00)), options));
    }

    @Test
    public void gifToItsBuffer() {
        assertArrayEquals(GIF, new GifDrawableBytesTranscoder().transcode(new GifDrawableResource(gif()), options).get());
    }

    @Test
    public void unitGivesTheVeryResource() {
        Resource<Bitmap> resource = BitmapResource.obtain(bitmap(), pool);
        assertSame(resource, UnitTranscoder.<Bitmap>get().transcode(resource, options));
    }

    /**
     * Typed as plain Drawable so the transcoder must choose by runtime class; recycle does
     * nothing, so the wrapped bitmap is not released by this resource.
     */
    private static Resource<Drawable> resource(Drawable drawable) {
        return new DrawableResource<Drawable>(drawable) {
            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                return 1;
            }

            @Override
            public void recycle() {
            }
        };
    }
}
