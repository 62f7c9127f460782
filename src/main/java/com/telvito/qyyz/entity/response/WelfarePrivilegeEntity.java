/*
 * Describes one privilege or award entry in a level: its code, name, icons, explanatory text,
 * type, count and status fields. Each field except isMyAward has a plain getter and setter that
 * store and return values unchanged, with no defaults and no checks. isMyAward can only be read
 * here. There is no shared state and no required call order.
 */
package com.telvito.qyyz.entity.response;

public class WelfarePrivilegeEntity {

  private String awardCode;

  /**
   * awardCount, id, revision and sortNum are primitive ints, so unset values read back as 0, never
   * null.
   */
  private int awardCount;

  private String awardDialogIcon;

  private String awardExplain;

  private String awardIcon;

  private String awardId;

  private String awardName;

  private String awardType;

  private String createDate;

  private String createUser;

  private int id;

  /**
   * isOpen is a String rather than a boolean, and getIsOpen returns it raw, so callers compare the
   * string themselves and must allow for null.
   */
  private String isOpen;

  private int revision;

  private int sortNum;

  /**
   * status is a String here, while VersionEntity keeps its status as an int, so values from the
   * two types cannot be compared directly.
   */
  private String status;

  private String updateDate;

  private String updateUser;

  //判断是否是我的特权
  private boolean isMyAward;

  /**
   * The no-argument constructor leaves every field at its default: null for Strings, 0 for ints
   * and false for isMyAward.
   */
  public WelfarePrivilegeEntity() {
    super();
  }

  public String getAwardCode() {
    return awardCode;
  }

  public void setAwardCode(String awardCode) {
    this.awardCode = awardCode;
  }

  public int getAwardCount() {
    return awardCount;
  }

  public void setAwardCount(int awardCount) {
    this.awardCount = awardCount;
  }

  public String getAwardDialogIcon() {
    return awardDialogIcon;
  }

  public void setAwardDialogIcon(String awardDialogIcon) {
    this.awardDialogIcon = awardDialogIcon;
  }

  public String getAwardExplain() {
    return awardExplain;
  }

  public void setAwardExplain(String awardExplain) {
    this.awardExplain = awardExplain;
  }

  public String getAwardIcon() {
    return awardIcon;
  }

  public void setAwardIcon(String awardIcon) {
    this.awardIcon = awardIcon;
  }

  public String getAwardId() {
    return awardId;
  }

  public void setAwardId(String awardId) {
    this.awardId = awardId;
  }

  public String getAwardName() {
    return awardName;
  }

  public void setAwardName(String awardName) {
    this.awardName = awardName;
  }

  public String getAwardType() {
    return awardType;
  }

  public void setAwardType(String awardType) {
    this.awardType = awardType;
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

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getIsOpen() {
    return isOpen;
  }

  public void setIsOpen(String isOpen) {
    this.isOpen = isOpen;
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
   * This has no matching setter in this class, so the flag stays false unless something writes the
   * field directly.
   */
  public boolean isMyAward() {
    return isMyAward;
  }
}
