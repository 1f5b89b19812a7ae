/*
 * setTorch switches the torch on or off, and isTorchOn reports its current state.
 */
package scan;

/**
 * 手电筒控制器
 */
public interface TorchController {

    void setTorch(boolean on);

    boolean isTorchOn();
}
