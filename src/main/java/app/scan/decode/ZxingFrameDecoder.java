/*
 * Decodes a chosen region with ZXing's MultiFormatReader and moves through fallbacks until one
 * yields a result. It first tries the region as is. If that fails and a config is present, it
 * tries the frame rotated 90° clockwise when vertical codes are supported, then the
 * inverted-luminance region when inversion is supported. Each attempt goes through decodeSource.
 * Exceptions are swallowed, so a miss returns null, and the reader is reset after every call.
 */
package app.scan.decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import log.Logger;
import scan.DecodeConfig;

public class ZxingFrameDecoder extends ConfigurableFrameDecoder {

    /**
     * One reader serves all frames for this decoder; decodeRegion sets its hints again on each
     * call.
     */
    public MultiFormatReader reader;

    public ZxingFrameDecoder() {
        this(null);
    }

    public ZxingFrameDecoder(DecodeConfig config) {
        super(config);
        initReader();
    }

    public final void initReader() {
        reader = new MultiFormatReader();
    }

    @Override
    public Result decodeRegion(byte[] data, int imageWidth, int imageHeight, int regionLeft, int regionTop, int regionWidth, int regionHeight) {
        Result rawResult = null;
        try {
            long start = System.currentTimeMillis();
            reader.setHints(hints);
            LuminanceSource source = new PlanarYUVLuminanceSource(data, imageWidth, imageHeight, regionLeft, regionTop, regionWidth, regionHeight, false);

            rawResult = decodeSource(source, tryHarder);
            if (null == rawResult) {
                if (config != null) {
                    if (null == rawResult && config.isSupportVerticalCode()) {
                        int dataHeight = imageHeight;
                        int dataWidth = imageWidth;
                        byte[] rawBytes = data;
                        byte[] rotatedBytes = new byte[rawBytes.length];
                        // 顺时针旋转90度
                        for (int w = 0; w < dataHeight; w++) {
                            for (int h = 0; h < dataWidth; h++) {
                                rotatedBytes[(h * dataHeight + dataHeight - w - 1)] = rawBytes[w * dataWidth + h];
                            }
                        }
                        // The rotated source is built with the width and height swapped, and with
                        // the region's left/top and width/height swapped.
                        LuminanceSource rotatedSource = new PlanarYUVLuminanceSource(rotatedBytes, imageHeight, imageWidth, regionTop, regionLeft, regionHeight, regionWidth, false);
                        rawResult = decodeSource(rotatedSource, config.isSupportVerticalCodeMultiDecode());
                    }
                    // 亮度反转后重试
                    if (null == rawResult && config.isSupportLuminanceInvert()) {
                        // Inverts the unrotated region source, because the rotation step built a
                        // separate source and left this one unchanged.
                        source = source.invert();
                        rawResult = decodeSource(source, config.isSupportLuminanceInvertMultiDecode());
                    }

                }
            }

            if (null != rawResult) {
                // The timing covers every attempt made in this call, including the fallbacks.
                long consume = System.currentTimeMillis() - start;
                Logger.info("Found barcode in " + consume + " ms");
            }
        } catch (Exception e) {
        } finally {
            // Runs whether or not decoding succeeded, resetting the reader that decodeWithState
            // reuses before the next frame.
            reader.reset();
        }
        return rawResult;
    }

    /**
     * Tries HybridBinarizer first, then GlobalHistogramBinarizer only when multiDecode is true and
     * the first attempt found nothing. An exception from either attempt counts as no result.
     */
    public final Result decodeSource(LuminanceSource source, boolean multiDecode) {
        Result rawResult = null;
        // 先用默认的算法解析
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            rawResult = reader.decodeWithState(bitmap);
        } catch (Exception e) {
        }
        // 再用全局直方图算法解析
        if (multiDecode && null == rawResult) {
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                rawResult = reader.decodeWithState(bitmap);
            } catch (Exception e) {
            }
        }
        return rawResult;
    }

}
