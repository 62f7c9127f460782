/*
 * Serializable holder for a sign-in status reply: streak days, two sign-eligibility ints, a list
 * of SignEntity rewards, an open flag, level text and rate, a sign type name and a next payment
 * amount. Accessors pass fields through unchanged.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;
import java.util.List;

public class ClockEntity implements Serializable {

    /**
     * continuousSignDays : 0
     * isCanSignIn : 0
     * mhSignAwardRes : [{"goodsVos":null,"goodsId":0,"moneys":null,"scoreNum":0,"fuBiNum":0,"type":false}]
     */

    private String continuousSignDays;

    /**
     * isCanSign and isCanSignIn are separate ints with their own accessors. The sample shows only
     * isCanSignIn, at 0, so isCanSign stays 0 when absent.
     */
    private int isCanSign;

    private int isCanSignIn;

    /**
     * May be null when never set; the sample shows a one-item list whose entry carries goods,
     * money, score and type data.
     */
    private List<SignEntity> mhSignAwardRes;

    private boolean isCanOpen;

    private String levelDialogText;

    private int nextLevelRate;

    /**
     * signTypeName : aaa
     */

    private String signTypeName;

    /**
     * Has a getter but no setter in this class, so it stays null unless the field is filled some
     * other way.
     */
    private String nextPayMoneyInt;

    public String getContinuousSignDays() {
        return continuousSignDays;
    }

    public int getIsCanSign() {
        return isCanSign;
    }

    public int getIsCanSignIn() {
        return isCanSignIn;
    }

    public String getLevelDialogText() {
        return levelDialogText;
    }

    public List<SignEntity> getMhSignAwardRes() {
        return mhSignAwardRes;
    }

    public int getNextLevelRate() {
        return nextLevelRate;
    }

    public String getNextPayMoneyInt() {
        return nextPayMoneyInt;
    }

    public String getSignTypeName() {
        return signTypeName;
    }

    public boolean isCanOpen() {
        return isCanOpen;
    }

    public void setCanOpen(boolean canOpen) {
        isCanOpen = canOpen;
    }

    public void setContinuousSignDays(String continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
    }

    public void setIsCanSign(int isCanSign) {
        this.isCanSign = isCanSign;
    }

    public void setIsCanSignIn(int isCanSignIn) {
        this.isCanSignIn = isCanSignIn;
    }

    public void setLevelDialogText(String levelDialogText) {
        this.levelDialogText = levelDialogText;
    }

    public void setMhSignAwardRes(List<SignEntity> mhSignAwardRes) {
        this.mhSignAwardRes = mhSignAwardRes;
    }

    public void setNextLevelRate(int nextLevelRate) {
        this.nextLevelRate = nextLevelRate;
    }

    public void setSignTypeName(String signTypeName) {
        this.signTypeName = signTypeName;
    }

    @Override
    public String toString() {
        // Leaves out isCanSign, signTypeName and nextPayMoneyInt, so log output built from it will
        // not show those three.
        return "ClockEntity{" +
                "continuousSignDays='" + continuousSignDays + '\'' +
                ", isCanSignIn=" + isCanSignIn +
                ", mhSignAwardRes=" + mhSignAwardRes +
                ", isCanOpen=" + isCanOpen +
                ", levelDialogText='" + levelDialogText + '\'' +
                ", nextLevelRate=" + nextLevelRate +
                '}';
    }
}
