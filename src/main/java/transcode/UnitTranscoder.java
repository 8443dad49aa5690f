/*
 * Identity transcoder for when no conversion is needed: it returns the input resource unchanged.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final UnitTranscoder<?>instance = new UnitTranscoder<>();


    /**
     * Any Z can share the single instance because transcode returns its argument without reading
     * it, so the unchecked cast never fails.
     */
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Override
    public Resource<Z> transcode(
            Resource<Z> toTranscode,
            Options options
    ) {
        return toTranscode;
    }
}
