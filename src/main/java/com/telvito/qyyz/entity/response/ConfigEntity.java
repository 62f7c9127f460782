/*
 * Holds one configuration record as mutable fields with plain getters and setters, and implements
 * Serializable so instances can be written with Java object serialization. Every accessor passes
 * its value through unchanged except getLevelList, which replaces a null list with an empty one.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigEntity implements Serializable {

    /**
     * The agreement, guide and rule texts are plain Strings returned exactly as set; nothing here
     * checks or trims their content.
     */
    private String buyerAgreement;
    private String createDate;
    private String createUser;
    private int csBl;
    private String guide;
    private String hotLine;
    private int id;
    /**
     * Serializing a ConfigEntity also serializes this list, so a non-empty list needs Serializable
     * GiftEntity elements, or writing the object fails with NotSerializableException.
     */
    private List<GiftEntity> levelList;
    private String rule;
    private int sortNum;
    private int status;
    private String updateDate;
    private String updateUser;
    private String yhAgreement;
    private String ysAgreement;
    private String zxAgreement;

    public String getBuyerAgreement() {
        return buyerAgreement;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getCsBl() {
        return csBl;
    }

    public String getGuide() {
        return guide;
    }

    public String getHotLine() {
        return hotLine;
    }

    public int getId() {
        return id;
    }

    /**
     * When the field is null, each call returns a new empty ArrayList that is not stored, so
     * elements added to it are lost. When the field is set, the stored list itself is returned,
     * and changes to it reach this entity.
     */
    public List<GiftEntity> getLevelList() {
        return levelList == null ? new ArrayList<>() : levelList;
    }

    public String getRule() {
        return rule;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getYhAgreement() {
        return yhAgreement;
    }

    public String getYsAgreement() {
        return ysAgreement;
    }

    public String getZxAgreement() {
        return zxAgreement;
    }

    public void setBuyerAgreement(String buyerAgreement) {
        this.buyerAgreement = buyerAgreement;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCsBl(int csBl) {
        this.csBl = csBl;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the reference as given, including null, which getLevelList then replaces with an
     * empty list on every read.
     */
    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setYhAgreement(String yhAgreement) {
        this.yhAgreement = yhAgreement;
    }

    public void setYsAgreement(String ysAgreement) {
        this.ysAgreement = ysAgreement;
    }

    public void setZxAgreement(String zxAgreement) {
        this.zxAgreement = zxAgreement;
    }
}
