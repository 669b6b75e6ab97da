package com.net.api.bean;

import java.util.List;

/**
 * One page of a list and the total count of the whole list.
 */
public class ResultList<T> {
    private List<T> list;
    private String total;

    public List<T> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}
