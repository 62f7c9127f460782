/*
 * Describes one sign entry of a response as a serializable bean that can nest further entries of
 * the same type through children, forming a tree. Getters return the stored fields, except
 * getIsToday, which turns the stored text into a boolean.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields changes the JVM-derived one and breaks
 * reading of older serialized instances.
 */
public class SignEntity implements Serializable {
    private String awardName;
    private String awardPrice;
    private int awardType;
    /**
     * Same type as the parent, so entries nest to any depth; it is null until set, and serializing
     * an instance needs this list and every child to be serializable.
     */
    private List<SignEntity> children;
    private String icon;
    /**
     * An int here, while isToday is text, so each needs its own comparison.
     */
    private int isCanSign;
    private String isToday;
    private String showAwardIcon;
    private String showAwardName;
    private String signDays;
    private String signTime;
    private int signType;
    private String signTypeName;

    public String getAwardName() {
        return awardName;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public int getAwardType() {
        return awardType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this entry.
     */
    public List<SignEntity> getChildren() {
        return children;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsCanSign() {
        return isCanSign;
    }

    /**
     * True only for the exact text "1". "1" gives true, while "true", "01" or null give false, and
     * the raw text cannot be read back.
     */
    public boolean getIsToday() {
        return "1".equals(isToday);
    }

    public String getShowAwardIcon() {
        return showAwardIcon;
    }

    public String getShowAwardName() {
        return showAwardName;
    }

    public String getSignDays() {
        return signDays;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSignType() {
        return signType;
    }

    public String getSignTypeName() {
        return signTypeName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public void setChildren(List<SignEntity> children) {
        this.children = children;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCanSign(int isCanSign) {
        this.isCanSign = isCanSign;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    public void setShowAwardIcon(String showAwardIcon) {
        this.showAwardIcon = showAwardIcon;
    }

    public void setShowAwardName(String showAwardName) {
        this.showAwardName = showAwardName;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSignTypeName(String signTypeName) {
        this.signTypeName = signTypeName;
    }
}
