package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * One information (news) entry of the home list; its id is appended to the focus page URL.
 */
public class InformationModel implements Serializable {
    private String id;
    private String title;
    private String brief;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImg() {
        return img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
