/*
 * Holds one entry with an id, a picture string in pic and a markingName, all Strings, read and
 * written through plain accessors. It is Serializable, so it can be passed as a whole.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

public class MkLatestModel implements Serializable{
    private String pic;
    private String markingName;
    private String id;

    public String getId() {
        return id;
    }

    public String getMarkingName() {
        return markingName;
    }

    public String getPic() {
        return pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarkingName(String markingName) {
        this.markingName = markingName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
