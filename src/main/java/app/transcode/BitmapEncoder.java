package app.transcode;

import android.graphics.Bitmap;

import g4.i;

import i4.v_2;

import q4.b_2;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap resource into compressed bytes, using the format and quality fixed at
 * construction.
 */
public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapEncoder() {
    // Defaults to JPEG at quality 100.
    this(Bitmap.CompressFormat.JPEG, 100);
  }
  public BitmapEncoder(Bitmap.CompressFormat compressFormat, int quality) {
    super();
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @Override
  public v_2<byte[]> transcode(
          v_2<Bitmap> toTranscode, i options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(compressFormat, quality, os);
    // Recycled only after compress has finished reading the bitmap, so the input must not be used
    // after this call.
    toTranscode.recycle();
    return new b_2(os.toByteArray());
  }
}
