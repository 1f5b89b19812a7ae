/*
 * Holds mutable decoding options for scanning with ZXing: the hint map, the multiDecode flag,
 * inverted-luminance and vertical-code flags, and scan-area settings. Setters return this so calls
 * can be chained. Only some fields have setters; the vertical-code flags, analyzeAreaRect and both
 * offsets change only through their public fields.
 */
package scan;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    //解码提示，key为DecodeHintType枚举
    public Map<DecodeHintType, Object> hints = DecodeFormats.DEFAULT_HINTS;
    //是否解码多个
    public boolean multiDecode = true;

    //解析设置
    public boolean supportLuminanceInvert;
    public boolean supportLuminanceInvertMultiDecode;
    /**
     * Both vertical-code flags start false and have no setter in this class.
     */
    public boolean supportVerticalCode;
    public boolean supportVerticalCodeMultiDecode;

    /**
     * Starts null, and no method here assigns it.
     */
    public Rect analyzeAreaRect;



    public boolean fullAreaScan = false;
    /**
     * Starts at 0.8f. setAreaRectRatio stores any float without a range check.
     */
    public float areaRectRatio = 0.8f;
    public int areaRectVerticalOffset;
    public int areaRectHorizontalOffset;

    public Rect getAnalyzeAreaRect() {
        return analyzeAreaRect;
    }

    public int getAreaRectHorizontalOffset() {
        return areaRectHorizontalOffset;
    }

    public float getAreaRectRatio() {
        return areaRectRatio;
    }

    public int getAreaRectVerticalOffset() {
        return areaRectVerticalOffset;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }

    public boolean isMultiDecode() {
        return multiDecode;
    }

    public boolean isSupportLuminanceInvert() {
        return supportLuminanceInvert;
    }

    public boolean isSupportLuminanceInvertMultiDecode() {
        return supportLuminanceInvertMultiDecode;
    }

    public boolean isSupportVerticalCode() {
        return supportVerticalCode;
    }

    public boolean isSupportVerticalCodeMultiDecode() {
        return supportVerticalCodeMultiDecode;
    }

    /**
     * Despite its name, this setter writes supportLuminanceInvert.
     */
    public DecodeConfig setLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public DecodeConfig setAreaRectRatio(float areaRectRatio) {
        this.areaRectRatio = areaRectRatio;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes to that map affect this
     * config. The default is the shared DecodeFormats.DEFAULT_HINTS instance, so changing it in
     * place affects every config still using it.
     */
    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setSupportLuminanceInvertMultiDecode(boolean supportLuminanceInvertMultiDecode) {
        this.supportLuminanceInvertMultiDecode = supportLuminanceInvertMultiDecode;
        return this;
    }

    @Override
    public String toString() {
        // Prints all eleven fields. The boolean labels carry an "is" prefix that the field names
        // do not have.
        return "DecodeConfig{" +
                "hints=" + hints +
                ", isMultiDecode=" + multiDecode +
                ", isSupportLuminanceInvert=" + supportLuminanceInvert +
                ", isSupportLuminanceInvertMultiDecode=" + supportLuminanceInvertMultiDecode +
                ", isSupportVerticalCode=" + supportVerticalCode +
                ", isSupportVerticalCodeMultiDecode=" + supportVerticalCodeMultiDecode +
                ", analyzeAreaRect=" + analyzeAreaRect +
                ", isFullAreaScan=" + fullAreaScan +
                ", areaRectRatio=" + areaRectRatio +
                ", areaRectVerticalOffset=" + areaRectVerticalOffset +
                ", areaRectHorizontalOffset=" + areaRectHorizontalOffset +
                '}';
    }
}
