/*
 * Identity transcoder: transcode returns the given resource unchanged, and get() hands out one
 * shared instance cast to any type, which holds because no conversion happens.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) IDENTITY;
  }

  @Override
  public Resource<Z> transcode(
          Resource<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
