/*
 * Stand-in for CameraX's androidx.camera.core.ImageProxy (not served), as the tree's frame
 * decoders (app.scan.decode) read it: format, size and the planes' byte buffers.
 */
package camera;

import java.nio.ByteBuffer;

public interface ImageFrame {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
