/*
 * Carries a box list and a product list together as one object, holding the lists it is given as
 * they are, without copying them.
 */
package com.galsaren.edaycome.modules.home.model;

import java.util.ArrayList;
import java.util.List;

public class BoxEventModel {

    private List<BoxModel> data;
    /**
     * Typed as ArrayList, unlike the box list, so callers must pass that concrete type.
     */
    private ArrayList<BoxProductModel> boxProductModelList;

    public BoxEventModel(List<BoxModel> data, ArrayList<BoxProductModel> boxProductModelList) {
        this.data = data;
        this.boxProductModelList = boxProductModelList;
    }

    public ArrayList<BoxProductModel> getBoxProductModelList() {
        return boxProductModelList;
    }

    public List<BoxModel> getData() {
        return data;
    }

    public void setBoxProductModelList(ArrayList<BoxProductModel> boxProductModelList) {
        this.boxProductModelList = boxProductModelList;
    }

    public void setData(List<BoxModel> data) {
        this.data = data;
    }
}
