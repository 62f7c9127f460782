/*
 * Mutable bean for one response: each getter returns its field and each setter overwrites it with
 * no checks, so unset strings stay null and the flag stays false.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PunchEntity implements Serializable {
    private String continuousSignDays;
    private String dialogImage;
    private String dialogTitle;
    /**
     * Held as text, not a boolean, so callers compare the string themselves.
     */
    private String isCanSignIn;



    private boolean isDialog;



    public String getContinuousSignDays() {
        return continuousSignDays;
    }

    public String getDialogImage() {
        return dialogImage;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getIsCanSignIn() {
        return isCanSignIn;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public void setContinuousSignDays(String continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
    }

    /**
     * By JavaBeans naming, this setter and isDialog form a property called dialog, not isDialog.
     */
    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setDialogImage(String dialogImage) {
        this.dialogImage = dialogImage;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setIsCanSignIn(String isCanSignIn) {
        this.isCanSignIn = isCanSignIn;
    }

}
