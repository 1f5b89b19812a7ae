/*
 * Holds the identifier of one XML resource, photo_path, as a compile-time constant.
 */
package com.galsaren.edaycome;

public final class R$xml {
    public static final int photo_path = 2132017154;

    private R$xml() {
    }
}
