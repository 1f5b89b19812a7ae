package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import g4.i;

import i4.v_2;

import j4.d_2;

import p4.e_2;

import t4.c_2;

/**
 * Chooses a byte encoder by the drawable's runtime type: BitmapDrawable goes to bitmapTranscoder,
 * c_2 to gifTranscoder.
 */
public final class DrawableBytesTranscoder
        implements ResourceTranscoder<Drawable, byte[]> {
  public final d_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<c_2, byte[]> gifTranscoder;


  public DrawableBytesTranscoder(
          d_2 bitmapPool,
          ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
          ResourceTranscoder<c_2, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public v_2<byte[]> transcode(
          v_2<Drawable> toTranscode, i options) {
    Drawable drawable = toTranscode.get();
    // Any other drawable type gives a null result, so callers must check for null.
    if (drawable instanceof BitmapDrawable) {
      // Only the extracted bitmap, wrapped with bitmapPool, is passed on; the incoming wrapper
      // itself is not.
      return bitmapTranscoder.transcode(
              e_2.d(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof c_2) {
      return gifTranscoder.transcode(castToGifResource(toTranscode), options);
    } else {
      // Only BitmapDrawable and GIF drawable resources are handled.
      return null;
    }
  }

  /**
   * Unchecked cast; it is only valid once get() has been checked to be a c_2.
   */
  public static v_2<c_2> castToGifResource(v_2<Drawable> resource) {
    // We can trust this cast since we've verified the type in the caller.
    return (v_2<c_2>) (v_2) resource;
  }
}
