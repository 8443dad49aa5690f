package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An interface for converting one type of resource to another type of resource.
 *
 * @param <Z> The type of resource that will be converted.
 * @param <R> The type of resource that will be produced.
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Implementations may release the input, so do not reuse toTranscode after this call.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
