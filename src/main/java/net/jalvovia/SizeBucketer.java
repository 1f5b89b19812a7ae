/*
 * Picks how many connections a download uses from its size: under 1 MiB one, under 5 MiB two,
 * under 50 MiB three, under 100 MiB four, otherwise five.
 */
package net.jalvovia;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class SizeBucketer implements FileDownloadHelper.ConnectionCountAdapter {
    @Override
    public int determineConnectionCount(int method, String url, String contentType, long numBytes) {
        if (numBytes < 1048576)
            return 1;
        if (numBytes < 5242880)
            return 2;
        if (numBytes < 52428800)
            return 3;
        if (numBytes < 104857600)
            return 4;
        return 5;
    }
}
