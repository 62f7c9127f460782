/*
 * Holds one row of the settings list: id and title are fixed at construction, while subtitle and
 * showRightIcon have setters so a row can be changed in place.
 */
package com.telvito.qyyz.entity;

/**
 * A row of the settings list; id tells the rows apart (9 is the push switch, whose state is
 * showRightIcon).
 */
public class SettingEntity {
    private int id;
    private String title;
    private String subtitle;
    private boolean showRightIcon;

    public SettingEntity(int id, String title, String subtitle, boolean showRightIcon) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.showRightIcon = showRightIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean getShowRightIcon() {
        return showRightIcon;
    }

    /**
     * Changes only this object; whatever shows the row must be told to redraw it.
     */
    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
    }
}
