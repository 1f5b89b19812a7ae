package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import c5.j_2;

import g4.i;

import i4.v_2;

import p4.u_2;

/**
 * Wraps a bitmap resource for the given Resources; the wrapping is done by u_2.d.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = j_2.d(resources);
  }

  public final Resources resources;

  @Override
  public v_2<BitmapDrawable> transcode(
          v_2<Bitmap> toTranscode, i options) {
    return u_2.d(resources, toTranscode);
  }
}
