/*
 * Turns a camera ImageFrame into a plain luminance array and passes it to decodeBytes with a
 * matching width and height. Only YUV_420_888 frames are accepted; any other format is logged and
 * yields null. The Y plane is copied whole, and when rotation is 1 it is rotated 90° clockwise and
 * the reported width and height are swapped.
 */
package app.scan.decode;

import android.graphics.ImageFormat;

import com.google.zxing.Result;

import java.nio.ByteBuffer;

import camera.ImageFrame;
import log.Logger;

public abstract class FrameDecoderBase implements FrameDecoder {

    @Override
    public Result decode(ImageFrame data, int rotation) {
        int imageFormat = data.getFormat();
        if (imageFormat != ImageFormat.YUV_420_888) {
            Logger.error("imageFormat: " + imageFormat);
            return null;
        }
        // 只取 Y 数据
        ByteBuffer yBuffer = data.getPlanes()[0].getBuffer();
        // Copies from the buffer's position to its limit; the indexing below treats the copy as
        // width*height bytes with rows packed end to end.
        int capacity = yBuffer.remaining();
        byte[] dataArray = new byte[capacity];
        yBuffer.get(dataArray);

        int dataWidth = data.getWidth();
        int dataHeight = data.getHeight();
        if (rotation == 1) {
            byte[] rotatedBytes = new byte[capacity];
            // 顺时针旋转90度
            for (int w = 0; w < dataHeight; w++) {
                for (int h = 0; h < dataWidth; h++) {
                    // Pixel (row w, column h) moves to row h, column dataHeight-1-w. For example,
                    // in a 4-wide, 3-tall frame, pixel (0,0) lands at index 2.
                    rotatedBytes[(h * dataHeight + dataHeight - w - 1)] = dataArray[w * dataWidth + h];
                }
            }
            return decodeBytes(rotatedBytes, dataHeight, dataWidth);
        } else {
            return decodeBytes(dataArray, dataWidth, dataHeight);
        }
    }

    public abstract Result decodeBytes(byte[] bytes, int width, int height);
}
