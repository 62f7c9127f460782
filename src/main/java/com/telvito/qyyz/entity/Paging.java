/*
 * A generic page bean read through getters. pageSize and total have no getter, so only pageNo and
 * totalPage tell where a page stands, e.g. pageNo 3 with totalPage 3 is the last page.
 */
package com.telvito.qyyz.entity;

import java.util.List;

/**
 * One page of a paged list: JSON keys pageNo, pageSize, totalPage, total and data. Page numbers
 * start at 1.
 */
public class Paging<T> {
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<T> data;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
