/*
 * Encodes a Bitmap resource into a byte array with Bitmap.compress and returns it as a
 * BytesResource; the no-argument constructor uses JPEG at quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapEncoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }
  public BitmapEncoder(Bitmap.CompressFormat compressFormat, int quality) {
    super();
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @Override
  public Resource<byte[]> transcode(
          Resource<Bitmap> toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(compressFormat, quality, os);
    // The input resource is recycled right after compressing, so callers must not use it once
    // transcode returns.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
