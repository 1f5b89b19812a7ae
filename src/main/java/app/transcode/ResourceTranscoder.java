package app.transcode;

import g4.i;

import i4.v_2;

/**
 * Converts a resource holding Z into one holding R, using the given options.
 */
public interface ResourceTranscoder<Z, R> {
  v_2<R> transcode(
          v_2<Z> toTranscode, i options);
}
