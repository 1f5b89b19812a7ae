/*
 * Stand-in for ZXingLite's DecodeFormatManager (com.king.zxing.DecodeFormatManager): the decode
 * hints the scan screen and decoders use. DEFAULT_HINTS reads the common 1D and 2D formats,
 * SCAN_HINTS QR codes only.
 */
package scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class DecodeFormats {
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = createHints(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
    public static final Map<DecodeHintType, Object> SCAN_HINTS = createHints(Collections.singletonList(BarcodeFormat.QR_CODE));

    private static Map<DecodeHintType, Object> createHints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }
}
