/*
 * Declares resume and release, both with no arguments or results. Callers decide when each one
 * runs.
 */
package scan;

public interface ScanLifecycle {

    void resume();

    void release();
}
