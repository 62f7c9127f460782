/*
 * Describes the state of a lucky wheel for the current user: draw counts, daily-claim flags and
 * dialog text, an activity rule, the prize list as MhBigWheelAwardVoListBean items, and lists of
 * names and bitmaps for drawing the wheel. The draw counts arrive as strings and are turned into
 * ints on read through CommonUtils.isNumeric and Integer.parseInt, falling back to 0. The name and
 * bitmap lists are public and filled separately from the prize list. Nothing here keeps them in
 * the same order or length as mhBigWheelAwardVoList.
 */
package com.telvito.qyyz.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

/**
 * <p>LuckyRouletteInfoEntity</p>
 * <p>幸运大转盘 实体类 </p>
 */
public class LuckyRouletteInfoEntity {

    /**
     * drawCount and residueDrawCount are kept as text: their setters take a String while their
     * getters return an int.
     */
    private String drawCount;
    private String everyDayGetDialogText;
    private String everyDayisCanGet;
    /**
     * useFb and userFb are two separate int fields with their own accessors, and neither is
     * derived from the other.
     */
    private int useFb;
    /**
     * isCanDraw and everyDayisCanGet are returned as raw strings; no getter here turns them into
     * booleans.
     */
    private String isCanDraw;
    private String residueDrawCount;
    private int userFb;
    /**
     * 转盘名称列表
     * */
    public ArrayList<String> awardNameList;
    /**
     * 转盘图icon列表
     * */
    public ArrayList<Bitmap> awardIconList;
    private String activityRule;
    private List<MhBigWheelAwardVoListBean> mhBigWheelAwardVoList;

    public String getActivityRule() {
        return activityRule;
    }

    /**
     * Never returns null. A null field yields a fresh empty list that is not stored, so items
     * added to it are lost; set the list first through setAwardIconList or the public field if
     * additions must stick.
     */
    public ArrayList<Bitmap> getAwardIconList() {
        if (awardIconList == null) return new ArrayList<>();
        return awardIconList;
    }

    /**
     * Same null handling as getAwardIconList: a fresh empty list is returned but the field stays
     * null.
     */
    public ArrayList<String> getAwardNameList() {
        if (awardNameList == null) return new ArrayList<>();
        return awardNameList;
    }

    /**
     * Returns 0 when CommonUtils.isNumeric rejects the text. Accepted text goes to
     * Integer.parseInt, which throws NumberFormatException if the text is not a valid int, so the
     * value must fit in int range. Example: if "3" is set and accepted, the result is 3.
     */
    public int getDrawCount() {
        if (CommonUtils.isNumeric(drawCount)) {
            return Integer.parseInt(drawCount);
        }
        return 0;
    }

    public String getEveryDayGetDialogText() {
        return everyDayGetDialogText;
    }

    public String getEveryDayisCanGet() {
        return everyDayisCanGet;
    }

    public String getIsCanDraw() {
        return isCanDraw;
    }

    /**
     * May be null if never set; unlike the name and icon lists, there is no empty-list fallback.
     */
    public List<MhBigWheelAwardVoListBean> getMhBigWheelAwardVoList() {
        return mhBigWheelAwardVoList;
    }

    /**
     * Parsed the same way as getDrawCount: accepted numeric text becomes an int, and anything
     * rejected gives 0.
     */
    public int getResidueDrawCount() {
        if (CommonUtils.isNumeric(residueDrawCount)) {
            return Integer.parseInt(residueDrawCount);
        }
        return 0;
    }

    public int getUseFb() {
        return useFb;
    }

    public int getUserFb() {
        return userFb;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through
     * getAwardIconList.
     */
    public void setAwardIconList(ArrayList<Bitmap> awardIconList) {
        this.awardIconList = awardIconList;
    }

    public void setAwardNameList(ArrayList<String> awardNameList) {
        this.awardNameList = awardNameList;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setEveryDayGetDialogText(String everyDayGetDialogText) {
        this.everyDayGetDialogText = everyDayGetDialogText;
    }

    public void setEveryDayisCanGet(String everyDayisCanGet) {
        this.everyDayisCanGet = everyDayisCanGet;
    }

    public void setIsCanDraw(String isCanDraw) {
        this.isCanDraw = isCanDraw;
    }

    public void setMhBigWheelAwardVoList(List<MhBigWheelAwardVoListBean> mhBigWheelAwardVoList) {
        this.mhBigWheelAwardVoList = mhBigWheelAwardVoList;
    }

    public void setResidueDrawCount(String residueDrawCount) {
        this.residueDrawCount = residueDrawCount;
    }

    public void setUseFb(int useFb) {
        this.useFb = useFb;
    }

    public void setUserFb(int userFb) {
        this.userFb = userFb;
    }

    /**
     * One prize of the wheel as listed in this response. It has the same fields as
     * LuckyRouletteAwardEntity except awardGetText, and is filled only through its setters.
     */
    public static class MhBigWheelAwardVoListBean {

        private String status;
        private int awardCount;
        private String awardIcon;
        private String createDate;
        private String updateDate;
        private int revision;
        /**
         * Kept as a double exactly as set, with no range check.
         */
        private double probability;
        private String createUser;
        private String updateUser;
        private int sortNum;
        private String awardType;
        private String awardName;
        private String awardId;
        private int id;

        public int getAwardCount() {
            return awardCount;
        }

        public String getAwardIcon() {
            return awardIcon;
        }

        public String getAwardId() {
            return awardId;
        }

        public String getAwardName() {
            return awardName;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getId() {
            return id;
        }

        public double getProbability() {
            return probability;
        }

        public int getRevision() {
            return revision;
        }

        public int getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public void setAwardIcon(String awardIcon) {
            this.awardIcon = awardIcon;
        }

        public void setAwardId(String awardId) {
            this.awardId = awardId;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}
