/*
 * Groups four strings for one image: facePath, gifPath, path and type. Nothing here checks or
 * resolves them, so any of them may be null.
 */
package com.galsaren.edaycome.modules.me.model;

import java.io.Serializable;

public class ImageListModel implements Serializable {
    private String facePath;
    private String gifPath;
    private String path;
    private String type;

    public String getFacePath() {
        return facePath;
    }

    public String getGifPath() {
        return gifPath;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
