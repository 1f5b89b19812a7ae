package app.scan.decode;

import com.google.zxing.Result;

import camera.ImageFrame;

/**
 * Null means no code was found; only rotation 1 rotates the frame.
 */
public interface FrameDecoder {

    /**
     * 解析buffer中的二维码/条形码
     *
     * @param data      视频帧数据
     * @param rotation 方向，为 1 时先将数据顺时针旋转90度再解析
     * @return 解析结果，未识别到时为 null
     */
    Result decode(ImageFrame data, int rotation);

}
