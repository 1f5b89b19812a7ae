/*
 * Stand-in for ZXingLite's CameraScan as scan.ScanHelper names it; a_3 is its scan-result type.
 */
package com.king.zxing;

public class a_2 {

    public static class a_3 {
    }
}
