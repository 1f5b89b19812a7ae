package net.jalvovia;

import download.HttpStack;

public class SizeBucketer implements HttpStack.ConnectionSizeSelector {
    @Override
    public int chooseBucket(int method, String url, String contentType, long numBytes) {
        // Upper limits are 1, 5, 50 and 100 MiB, each exclusive; 3 MiB gives bucket 2.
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
