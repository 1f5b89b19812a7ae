package app.transcode;

import g4.i;

import i4.v_2;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every type, because transcode never reads the value.
   */
  public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) IDENTITY;
  }

  @Override
  public v_2<Z> transcode(
          v_2<Z> toTranscode, i options) {
    // Returns the same resource object; nothing is copied or recycled.
    return toTranscode;
  }
}
