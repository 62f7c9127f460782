/*
 * Holds three String values, boxId, dialogImage and isCanDialog, with plain getters and setters
 * and no defaults or checks.
 */
package com.telvito.qyyz.entity;

public class NewPlayerBoxAfterNextEntity {

    private String boxId;
    private String dialogImage;
    /**
     * isCanDialog is a String, not a boolean, and nothing here parses it.
     */
    private String isCanDialog;

    public String getBoxId() {
        return boxId;
    }

    public String getDialogImage() {
        return dialogImage;
    }

    public String getIsCanDialog() {
        return isCanDialog;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setDialogImage(String dialogImage) {
        this.dialogImage = dialogImage;
    }

    public void setIsCanDialog(String isCanDialog) {
        this.isCanDialog = isCanDialog;
    }
}
