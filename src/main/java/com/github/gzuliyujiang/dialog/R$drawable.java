/*
 * Integer IDs naming drawable resources, each sharing package byte 0x7f and type byte 0x08.
 */
package com.github.gzuliyujiang.dialog;

public final class R$drawable {
    public static final int shape_28459a_2 = 0x7f0801a7;
    public static final int shape_gray = 0x7f0801c6;
    public static final int shape_gray2 = 0x7f0801c7;

    private R$drawable() {
    }
}
