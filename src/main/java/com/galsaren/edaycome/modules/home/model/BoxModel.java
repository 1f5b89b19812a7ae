package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

/**
 * One box line of a consolidation order: count, total weight (KG) and size (cm). The id is local
 * to the list it sits in.
 */
public class BoxModel implements Serializable {
    private int id;
    private int boxNum;
    private double boxWeightTotal;
    private double length;
    private double width;
    private double height;

    public int getId() {
        return id;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public double getBoxWeightTotal() {
        return boxWeightTotal;
    }

    public double getLength() {
        return length;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public void setBoxWeightTotal(double boxWeightTotal) {
        this.boxWeightTotal = boxWeightTotal;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
