/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource through Glide's
 * LazyBitmapDrawableResource, using the Resources passed at construction.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public BitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails here, at construction, rather than later during transcode.
    this.resources = Preconditions.checkNotNull(resources);
  }

  public final Resources resources;

  @Override
  public Resource<BitmapDrawable> transcode(
          Resource<Bitmap> toTranscode, Options options) {
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
