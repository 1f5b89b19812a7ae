package com.galsaren.edaycome.base.common.model;

import java.util.List;

/**
 * One page of a paged list.
 */
public class ListModel<T> {
    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
