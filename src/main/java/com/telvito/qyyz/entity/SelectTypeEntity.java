/*
 * Holds one selectable option: a title, a position and a selection flag. The constructor sets only
 * title and position, so isSelector starts false; all three fields are public and also reachable
 * through accessors.
 */
package com.telvito.qyyz.entity;

public class SelectTypeEntity {
    public int position;
    public boolean isSelector;
    public String title;

    public SelectTypeEntity(String title,int position) {
        this.title = title;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
