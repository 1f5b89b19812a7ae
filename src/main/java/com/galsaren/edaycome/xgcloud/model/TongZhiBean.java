package com.galsaren.edaycome.xgcloud.model;

/**
 * A push's custom content: type 1 notice, 2 activity, 3 order; for an order its status (80 = not
 * paid); the picture to show.
 */
public class TongZhiBean {

    private int type;
    private int status;
    private String pic;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }
}
