/*
 * Holds shared ZXing hint maps. Decoding is limited to QR codes, and encoding uses
 * error-correction level L, the lowest redundancy level.
 */
package utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QrCodeHints {
    /**
     * Both maps are public, static and mutable, and getDecodeHints returns this same instance. A
     * change made by any caller therefore affects every later decode.
     */
    public static Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
    public static Map<EncodeHintType, Object> encodeHints = new EnumMap<>(EncodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.QR_CODE);
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
    }

    /**
     * 二维码扫描参数
     *
     * @return hints
     */
    public static Map<DecodeHintType, Object> getDecodeHints() {
        return decodeHints;
    }
}
