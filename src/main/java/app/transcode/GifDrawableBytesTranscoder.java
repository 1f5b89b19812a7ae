package app.transcode;

import g4.i;

import i4.v_2;

import c5.a_2;

import q4.b_2;

import t4.c_2;

import java.nio.ByteBuffer;

/**
 * Takes its bytes from the ByteBuffer returned by c(); the pixels are not compressed here.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<c_2, byte[]> {

  @Override
  public v_2<byte[]> transcode(v_2<c_2> toTranscode, i options) {
    c_2 gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.c();
    return new b_2(a_2.d(byteBuffer));
  }
}
