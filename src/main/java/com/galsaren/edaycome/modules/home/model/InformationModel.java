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
}
