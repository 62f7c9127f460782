/*
 * Describes one level configuration, with display text, logo, card, status fields and its own list
 * of privilege entries. setData copies most fields from another instance through its getters and
 * setters, while groupUpValue and isMyLevel can only be read and are left alone by that copy. The
 * isDialog flag has two accessor pairs that read and write the same field.
 */
package com.telvito.qyyz.entity.response;

import java.util.List;

public class WelfareLevelConfigEntity {





  private String createDate;

  private String createUser;

  private String dialogText;

  private int id;

  private String isDefault;

  private String levelCard;

  private String levelLogo;

  private String levelName;

  private String platform;

  private int revision;

  private int sortNum;

  private String status;

  private String updateDate;

  private String updateUser;

  /**
   * This list is held by reference. setData passes the source's list straight to the setter, so
   * after a copy both objects share one list instance.
   */
  private List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList;

  /**
   * isIsDialog/setIsDialog and isDialog/setDialog all read or write this single field, so a write
   * through either setter is seen through both getters.
   */
  private boolean isDialog;

  /**
   * groupUpValue has a getter but no setter in this class and is not copied by setData, so it
   * keeps its own value, which defaults to 0.0.
   */
  private double groupUpValue;

  //判断是否为当前等级
  private boolean isMyLevel;

  public WelfareLevelConfigEntity() {
    super();
  }

  /**
   * Copies sixteen fields from entity into this object, one getter/setter pair per field. The
   * award list is copied as a reference, not as a new list, and groupUpValue and isMyLevel are not
   * copied. A null entity throws NullPointerException at the first getter call.
   */
  public void setData(WelfareLevelConfigEntity entity) {
    setCreateDate(entity.getCreateDate());
    setCreateUser(entity.getCreateUser());
    setDialogText(entity.getDialogText());
    setId(entity.getId());
    setIsDefault(entity.getIsDefault());
    // isDialog() and isIsDialog() return the same field, so using either here gives the same
    // result.
    setIsDialog(entity.isDialog());
    setLevelCard(entity.getLevelCard());
    setLevelLogo(entity.getLevelLogo());
    setLevelName(entity.getLevelName());
    setMhLevelConfigAwardVoList(entity.getMhLevelConfigAwardVoList());
    setPlatform(entity.getPlatform());
    setRevision(entity.getRevision());
    setSortNum(entity.getSortNum());
    setStatus(entity.getStatus());
    setUpdateDate(entity.getUpdateDate());
    setUpdateUser(entity.getUpdateUser());
  }

  public String getCreateDate() {
    return createDate;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public String getCreateUser() {
    return createUser;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public String getDialogText() {
    return dialogText;
  }

  public void setDialogText(String dialogText) {
    this.dialogText = dialogText;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(String isDefault) {
    this.isDefault = isDefault;
  }

  public String getLevelCard() {
    return levelCard;
  }

  public void setLevelCard(String levelCard) {
    this.levelCard = levelCard;
  }

  public String getLevelLogo() {
    return levelLogo;
  }

  public void setLevelLogo(String levelLogo) {
    this.levelLogo = levelLogo;
  }

  public String getLevelName() {
    return levelName;
  }

  public void setLevelName(String levelName) {
    this.levelName = levelName;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public int getRevision() {
    return revision;
  }

  public void setRevision(int revision) {
    this.revision = revision;
  }

  public int getSortNum() {
    return sortNum;
  }

  public void setSortNum(int sortNum) {
    this.sortNum = sortNum;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(String updateDate) {
    this.updateDate = updateDate;
  }

  public String getUpdateUser() {
    return updateUser;
  }

  public void setUpdateUser(String updateUser) {
    this.updateUser = updateUser;
  }

  /**
   * This is the same value as isDialog(); both read the one field.
   */
  public boolean isIsDialog() {
    return isDialog;
  }

  public void setIsDialog(boolean dialog) {
    isDialog = dialog;
  }

  public List<WelfarePrivilegeEntity> getMhLevelConfigAwardVoList() {
    return mhLevelConfigAwardVoList;
  }

  public void setMhLevelConfigAwardVoList(List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList) {
    this.mhLevelConfigAwardVoList = mhLevelConfigAwardVoList;
  }

  public boolean isDialog() {
    return isDialog;
  }

  public void setDialog(boolean dialog) {
    isDialog = dialog;
  }

  public double getGroupUpValue() {
    return groupUpValue;
  }

  /**
   * isMyLevel has no setter here and is not copied by setData, so it stays false unless it is
   * written some other way.
   */
  public boolean isMyLevel() {
    return isMyLevel;
  }
}
