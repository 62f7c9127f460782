/*
 * Holds a user's level summary: identity, current level, payment amounts, a list of level
 * configurations and a list of privilege entries. Every field has a getter, but the two lists and
 * sumPayMoney have no setter here, so within this class they can only be read. None of the getters
 * substitutes a default, so any of them can return null.
 */
package com.telvito.qyyz.entity.response;

import java.util.List;

public class WelfareCenterEntity{

  private String headerUrl;
  private String levelCard;
  private String levelRuleImage;
  private String loginName;
  /**
   * nextLevelPayMoney is a boxed Integer that can be null; assigning it to an int unboxes it and
   * throws NullPointerException when it is null.
   */
  private Integer nextLevelPayMoney;
  /**
   * thisLevelId is a primitive int, so it reads 0 when unset.
   */
  private int thisLevelId;
  private String thisLevelName;
  /**
   * Both lists are returned by reference, so changes a caller makes to the returned list change
   * this object's list as well.
   */
  private List<WelfareLevelConfigEntity> mhLevelList;
  private List<WelfarePrivilegeEntity> mhLevelConfigAwardVoList;
  //总金额
  private String sumPayMoney;

  public String getHeaderUrl() {
    return headerUrl;
  }

  public void setHeaderUrl(String headerUrl) {
    this.headerUrl = headerUrl;
  }

  public String getLevelCard() {
    return levelCard;
  }

  public void setLevelCard(String levelCard) {
    this.levelCard = levelCard;
  }

  public String getLevelRuleImage() {
    return levelRuleImage;
  }

  public void setLevelRuleImage(String levelRuleImage) {
    this.levelRuleImage = levelRuleImage;
  }

  public String getLoginName() {
    return loginName;
  }

  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public Integer getNextLevelPayMoney() {
    return nextLevelPayMoney;
  }

  public void setNextLevelPayMoney(Integer nextLevelPayMoney) {
    this.nextLevelPayMoney = nextLevelPayMoney;
  }

  public int getThisLevelId() {
    return thisLevelId;
  }

  public void setThisLevelId(int thisLevelId) {
    this.thisLevelId = thisLevelId;
  }

  public String getThisLevelName() {
    return thisLevelName;
  }

  public void setThisLevelName(String thisLevelName) {
    this.thisLevelName = thisLevelName;
  }

  public List<WelfareLevelConfigEntity> getMhLevelList() {
    return mhLevelList;
  }



  public List<WelfarePrivilegeEntity> getMhLevelConfigAwardVoList() {
    return mhLevelConfigAwardVoList;
  }


  /**
   * The total is kept as a String, so callers must parse it before doing arithmetic.
   */
  public String getSumPayMoney() {
    return sumPayMoney;
  }

}
