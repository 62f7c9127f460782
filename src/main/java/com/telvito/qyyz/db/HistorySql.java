/*
 * One saved search stored as a LitePal row. LitePalSupport supplies the save and query operations,
 * and the three public String fields are written through plain setters and read directly.
 */
package com.telvito.qyyz.db;

import org.litepal.crud.LitePalSupport;

/**
 * A search history row stored with LitePal: the searched title, the category id it was searched
 * in, and the time of the search as epoch milliseconds in a string.
 */
public class HistorySql extends LitePalSupport {
    public String title;
    public String typeid;
    public String date;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
