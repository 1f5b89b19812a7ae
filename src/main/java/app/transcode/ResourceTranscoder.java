/*
 * Extends Glide's ResourceTranscoder and re-declares transcode, which converts a resource of type
 * Z into one of type R.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> {
  Resource<R> transcode(
          Resource<Z> toTranscode, Options options);
}
