package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Chooses a byte encoder by the drawable's runtime type: BitmapDrawable goes to bitmapTranscoder,
 * GifDrawable to gifTranscoder.
 */
public final class DrawableBytesTranscoder
        implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;


  public DrawableBytesTranscoder(
          BitmapPool bitmapPool,
          ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
          ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public Resource<byte[]> transcode(
          Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();
    // Any other drawable type gives a null result, so callers must check for null.
    if (drawable instanceof BitmapDrawable) {
      // Only the extracted bitmap, wrapped with bitmapPool, is passed on; the incoming wrapper
      // itself is not.
      return bitmapTranscoder.transcode(
              BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      return gifTranscoder.transcode(castToGifResource(toTranscode), options);
    } else {
      // Only BitmapDrawable and GIF drawable resources are handled.
      return null;
    }
  }

  /**
   * Unchecked cast; it is only valid once get() has been checked to be a GifDrawable.
   */
  public static Resource<GifDrawable> castToGifResource(Resource<Drawable> resource) {
    // We can trust this cast since we've verified the type in the caller.
    return (Resource<GifDrawable>) (Resource) resource;
  }
}
