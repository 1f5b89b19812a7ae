/*
 * Chooses which part of a luminance frame to decode and hands that rectangle to a subclass's
 * decodeRegion. Settings are copied from DecodeConfig once, in the constructor. Without a config,
 * the default hints and the field defaults apply: multi-decode on, a 0.8 centre square and no
 * offset. decodeBytes picks the region in priority order: the whole frame if full-area scan is
 * set, then the config's analyze rectangle, then a centred square.
 */
package app.scan.decode;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Map;

import scan.DecodeConfig;
import scan.DecodeFormats;

public abstract class ConfigurableFrameDecoder extends FrameDecoderBase {

    public DecodeConfig config;
    public Map<DecodeHintType, ?> hints;

    public boolean tryHarder = true;
    public float cropRatio = 0.8f;
    public int offsetX = 0;
    public int offsetY = 0;

    public ConfigurableFrameDecoder(DecodeConfig config) {
        this.config = config;
        if (config != null) {
            this.hints = config.getHints();
            // The multi-decode flag becomes tryHarder, which the subclass uses to decide whether a
            // second binarizer is tried.
            this.tryHarder = config.isMultiDecode();
            this.cropRatio = config.getAreaRectRatio();
            this.offsetX = config.getAreaRectHorizontalOffset();
            this.offsetY = config.getAreaRectVerticalOffset();
        } else {
            this.hints = DecodeFormats.DEFAULT_HINTS;
        }
    }

    @Override
    public Result decodeBytes(byte[] data, int imageWidth, int imageHeight) {
        int regionLeft;
        int regionTop;
        int regionWidth;
        int regionHeight;

        if (config != null) {
            if (config.isFullAreaScan()) { // 全区域
                regionLeft = 0;
                regionTop = 0;
                regionWidth = imageWidth;
                regionHeight = imageHeight;
                return decodeRegion(data, imageWidth, imageHeight, regionLeft, regionTop, regionWidth, regionHeight);
            }
            // 解析区域
            Rect analyzeAreaRect = config.getAnalyzeAreaRect();
            // The rectangle's coordinates are passed through unchanged, so they must already be in
            // the pixel space of the frame as received, after any rotation.
            if (analyzeAreaRect != null) {
                regionLeft = analyzeAreaRect.left;
                regionTop = analyzeAreaRect.top;
                regionWidth = analyzeAreaRect.width();
                regionHeight = analyzeAreaRect.height();
                return decodeRegion(data, imageWidth, imageHeight, regionLeft, regionTop, regionWidth, regionHeight);
            }
        }

        // 中心区域
        int mCropLength = (int) (Math.min(imageWidth, imageHeight) * cropRatio);
        regionLeft = (imageWidth - mCropLength) / 2 + offsetX;
        regionTop = (imageHeight - mCropLength) / 2 + offsetY;
        regionWidth = mCropLength;
        regionHeight = mCropLength;
        return decodeRegion(data, imageWidth, imageHeight, regionLeft, regionTop, regionWidth, regionHeight);
    }

    public abstract Result decodeRegion(byte[] data, int imageWidth, int imageHeight, int regionLeft, int regionTop, int regionWidth, int regionHeight);
}
