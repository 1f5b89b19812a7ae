/*
 * Holds the resource IDs of the app's mipmap images as int constants sharing type byte 0x0e under
 * package byte 0x7f.
 */
package com.galsaren.edaycome;

public final class R$mipmap {
  public static final int ic_back = 0x7f0e0001;
  public static final int ic_cash = 0x7f0e0002;
  public static final int ic_down_arrow = 0x7f0e0003;
  public static final int ic_launcher = 0x7f0e0004;
  public static final int ic_picc = 0x7f0e0005;
  public static final int ic_top_arrow = 0x7f0e0006;

  private R$mipmap() {
  }
}
