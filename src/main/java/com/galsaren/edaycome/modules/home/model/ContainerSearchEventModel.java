/*
 * Carries a search string together with two int values, startPortld and endPortld. All three are
 * set at construction and can be changed later through setters.
 */
package com.galsaren.edaycome.modules.home.model;

public class ContainerSearchEventModel {

    private String searchKey;
    private int startPortld;
    private int endPortld;

    /**
     * This is the only constructor, so every instance starts with all three values supplied by the
     * caller.
     */
    public ContainerSearchEventModel(String searchKey, int startPortld, int endPortld) {
        this.searchKey = searchKey;
        this.startPortld = startPortld;
        this.endPortld = endPortld;
    }

    public int getEndPortld() {
        return endPortld;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public int getStartPortld() {
        return startPortld;
    }

    public void setEndPortld(int endPortld) {
        this.endPortld = endPortld;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStartPortld(int startPortld) {
        this.startPortld = startPortld;
    }
}
