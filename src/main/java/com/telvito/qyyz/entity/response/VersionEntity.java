/*
 * Carries one version and configuration record as plain fields, and is Serializable so the whole
 * record can go through Java serialization. Most accessors store and return a field unchanged. The
 * getters for the box, picked, surprised, coupon, sign, wish and seckill switches return "1" in
 * place of a null or empty value. getLimitPrice turns its stored string into a boolean. There is
 * no shared state beyond the fields and no required call order.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Describe:版本信息
 */
public class VersionEntity implements Serializable {
  /**
   * Each reference field starts as null and each primitive at zero or false until its setter runs,
   * and no setter checks its input.
   */
  private String apkMd5;

  /**
   * apkSize, id, sortNum, status and versionCode are primitive ints, so a value that was never set
   * reads back as 0, not null.
   */
  private int apkSize;

  private String appType;

  private String banner;

  private String createDate;

  private String createUser;

  private String downloadUrl;

  private int id;

  /**
   * isExamine is returned raw by getIsExamine, so callers must handle null or empty themselves.
   */
  private String isExamine;

  /**
   * limitPrice is stored as a String but has no String getter; it is only read back as a boolean
   * through getLimitPrice.
   */
  private String limitPrice;

  private String modifyContent;

  private int sortNum;

  private int status;

  private int versionCode;

  private String versionName;

  private String versionType;

  private String updateDate;

  private String updateStatus;

  private String updateUser;

  private String uploadTime;

  /**
   * The next five switch fields, plus switchWish and switchSeckill, are read through getters that
   * put "1" in place of a missing value; the setters store whatever they get, including null.
   */
  private String switchBox;

  private String switchPicked;

  private String switchSurprised;

  private String switchCoupon;

  private String switchSign;
  //粉丝时效
  private String pinkAgeText;
  //开关控制分享领券
  private String switchExchangeCoupon;

  public String getPinkAgeText() {
    return pinkAgeText;
  }

  public void setPinkAgeText(String pinkAgeText) {
    this.pinkAgeText = pinkAgeText;
  }

  public String getWxflUrl() {
    return wxflUrl;
  }

  public void setWxflUrl(String wxflUrl) {
    this.wxflUrl = wxflUrl;
  }

  /**
   * This field is declared below its accessors, which Java allows because field order within a
   * class does not affect access.
   */
  private String wxflUrl;

  /**
   * Unlike switchBox and its group, switchWxfl has no default, so its getter can return null.
   */
  private String switchWxfl;

  private String surprisedShareImags;

  private String limitBoxMoney;

  /**
   * isBoxShow is a primitive boolean that defaults to false, and it is exposed through isBoxShow
   * and setBoxShow rather than get/set names.
   */
  private boolean isBoxShow;

  private String couponEmptyImags;

  private String switchWish;

  private String groupRoomRule;
  private String switchLevel;
  //华为审核规则
  private String huaWeiRule;

  private String iosStr;

  //大转盘开关
  private String switchBigWheel;
  //全返抓礼物跳转压盒id
  private String fullReturnJumpBoxId;
  //全返抓礼物置换图片
  private String fullReturnImage;
//定制签到  空广告位空位图片
  private String signEmptyImags;
//限时秒杀分享
  private String shareSeckillImags;

  public String getShareSeckillImags() {
    return shareSeckillImags;
  }

  public void setShareSeckillImags(String shareSeckillImags) {
    this.shareSeckillImags = shareSeckillImags;
  }

  public String getSignEmptyImags() {
    return signEmptyImags;
  }

  public void setSignEmptyImags(String signEmptyImags) {
    this.signEmptyImags = signEmptyImags;
  }

  //棋牌任务 控制开关
  private String switchChessTask;

  /**
   * waitingPayTime is a float that defaults to 0.0f when unset.
   */
  private float waitingPayTime;

  //签到空广告位 空位图片
  private String cardEmptyImags;
  //每日上限控制开关
  private String switchDailyLimitAward;

//单品限时秒杀开关
  private  String switchSeckill;

  public String getIsExamine() {
    return isExamine;
  }

  public void setIsExamine(String isExamine) {
    this.isExamine = isExamine;
  }

  public float getWaitingPayTime() {
    return waitingPayTime;
  }

  public void setWaitingPayTime(float waitingPayTime) {
    this.waitingPayTime = waitingPayTime;
  }

  public String getHuaWeiRule() {
    return huaWeiRule;
  }

  public void setHuaWeiRule(String huaWeiRule) {
    this.huaWeiRule = huaWeiRule;
  }



  public String getApkMd5() {
    return apkMd5;
  }

  public void setApkMd5(String apkMd5) {
    this.apkMd5 = apkMd5;
  }

  public int getApkSize() {
    return apkSize;
  }

  public void setApkSize(int apkSize) {
    this.apkSize = apkSize;
  }

  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  public String getBanner() {
    return banner;
  }

  public void setBanner(String banner) {
    this.banner = banner;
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

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Maps the stored string to a boolean, and only the exact value "1" gives false. For example,
   * null or "" returns true through the isEmpty branch, "1" returns false, and "0", "2" or " 1"
   * fall through and return true. The empty check runs before equals, so a null field never
   * reaches limitPrice.equals.
   */
  public boolean getLimitPrice() {
    if (TextUtils.isEmpty(limitPrice)) {
      return true;
    } else if (limitPrice.equals("1")) {
      return false;
    }
    return true;
  }

  public void setLimitPrice(String limitPrice) {
    this.limitPrice = limitPrice;
  }

  public String getModifyContent() {
    return modifyContent;
  }

  public void setModifyContent(String modifyContent) {
    this.modifyContent = modifyContent;
  }

  public int getSortNum() {
    return sortNum;
  }

  public void setSortNum(int sortNum) {
    this.sortNum = sortNum;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public String getVersionType() {
    return versionType;
  }

  public void setVersionType(String versionType) {
    this.versionType = versionType;
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(String updateDate) {
    this.updateDate = updateDate;
  }

  public String getUpdateStatus() {
    return updateStatus;
  }

  public void setUpdateStatus(String updateStatus) {
    this.updateStatus = updateStatus;
  }

  public String getUpdateUser() {
    return updateUser;
  }

  public void setUpdateUser(String updateUser) {
    this.updateUser = updateUser;
  }

  public String getUploadTime() {
    return uploadTime;
  }

  public void setUploadTime(String uploadTime) {
    this.uploadTime = uploadTime;
  }

  public String getSwitchBox() {
    // TextUtils.isEmpty is true for both null and "", so either case returns "1". Any other value,
    // including "0" or a single space, is returned unchanged.
    return TextUtils.isEmpty(switchBox) ? "1" : switchBox;
  }

  public void setSwitchBox(String switchBox) {
    this.switchBox = switchBox;
  }

  public String getSwitchPicked() {
    // Uses the same rule as getSwitchBox: a null or empty value reads as "1".
    return TextUtils.isEmpty(switchPicked) ? "1" : switchPicked;
  }

  public void setSwitchPicked(String switchPicked) {
    this.switchPicked = switchPicked;
  }

  public String getSwitchSurprised() {
    // Uses the same rule: a null or empty value reads as "1".
    return TextUtils.isEmpty(switchSurprised) ? "1" : switchSurprised;
  }

  public void setSwitchSurprised(String switchSurprised) {
    this.switchSurprised = switchSurprised;
  }

  public String getSwitchCoupon() {
    // Uses the same rule: a null or empty value reads as "1".
    return TextUtils.isEmpty(switchCoupon) ? "1" : switchCoupon;
  }

  public void setSwitchCoupon(String switchCoupon) {
    this.switchCoupon = switchCoupon;
  }

  public String getSwitchSign() {
    // Uses the same rule: a null or empty value reads as "1".
    return TextUtils.isEmpty(switchSign) ? "1" : switchSign;
  }

  public void setSwitchSign(String switchSign) {
    this.switchSign = switchSign;
  }

  public String getSwitchWxfl() {
    // Returns the raw value with no default, which may be null.
    return switchWxfl;
  }

  public void setSwitchWxfl(String switchWxfl) {
    this.switchWxfl = switchWxfl;
  }

  public String getSurprisedShareImags() {
    return surprisedShareImags;
  }

  public void setSurprisedShareImags(String surprisedShareImags) {
    this.surprisedShareImags = surprisedShareImags;
  }

  public String getLimitBoxMoney() {
    return limitBoxMoney;
  }

  public void setLimitBoxMoney(String limitBoxMoney) {
    this.limitBoxMoney = limitBoxMoney;
  }

  public boolean isBoxShow() {
    return isBoxShow;
  }

  public void setBoxShow(boolean boxShow) {
    this.isBoxShow = boxShow;
  }

  public String getCouponEmptyImags() {
    return couponEmptyImags;
  }

  public void setCouponEmptyImags(String couponEmptyImags) {
    this.couponEmptyImags = couponEmptyImags;
  }

  public String getSwitchWish() {
    // Like getSwitchBox, a null or empty value reads as "1"; a value such as "0" passes through
    // unchanged.
    return TextUtils.isEmpty(switchWish) ? "1" : switchWish;
  }

  public void setSwitchWish(String switchWish) {
    this.switchWish = switchWish;
  }

  public String getGroupRoomRule() {
    return groupRoomRule;
  }

  public void setGroupRoomRule(String groupRoomRule) {
    this.groupRoomRule = groupRoomRule;
  }

  public String getSwitchExchangeCoupon() {
    // Returns the raw value with no "1" default, unlike the switch getters above.
    return switchExchangeCoupon;
  }

  public void setSwitchExchangeCoupon(String switchExchangeCoupon) {
    this.switchExchangeCoupon = switchExchangeCoupon;
  }

  public String getSwitchLevel() {
    return switchLevel;
  }

  public void setSwitchLevel(String switchLevel) {
    this.switchLevel = switchLevel;
  }

  public String getIosStr() {
    return iosStr;
  }

  public void setIosStr(String iosStr) {
    this.iosStr = iosStr;
  }

  public String getSwitchBigWheel() {
    // Returns the raw value with no default, so a missing value comes back as null.
    return switchBigWheel;
  }

  public void setSwitchBigWheel(String switchBigWheel) {
    this.switchBigWheel = switchBigWheel;
  }

  public String getFullReturnJumpBoxId() {
    return fullReturnJumpBoxId;
  }

  public void setFullReturnJumpBoxId(String fullReturnJumpBoxId) {
    this.fullReturnJumpBoxId = fullReturnJumpBoxId;
  }

  public String getFullReturnImage() {
    return fullReturnImage;
  }

  public void setFullReturnImage(String fullReturnImage) {
    this.fullReturnImage = fullReturnImage;
  }

  public String getSwitchChessTask() {
    // Returns the raw value with no default.
    return switchChessTask;
  }

  public void setSwitchChessTask(String switchChessTask) {
    this.switchChessTask = switchChessTask;
  }

  public String getSwitchDailyLimitAward() {
    // Returns the raw value with no default.
    return switchDailyLimitAward;
  }

  public void setSwitchDailyLimitAward(String switchDailyLimitAward) {
    this.switchDailyLimitAward = switchDailyLimitAward;
  }

  public String getCardEmptyImags() {
    return cardEmptyImags;
  }

  public void setCardEmptyImags(String cardEmptyImags) {
    this.cardEmptyImags = cardEmptyImags;
  }

  public String getSwitchSeckill() {
    // Uses the same rule as getSwitchBox: a null or empty value reads as "1".
    return TextUtils.isEmpty(switchSeckill) ? "1" : switchSeckill;
  }

  public void setSwitchSeckill(String switchSeckill) {
    this.switchSeckill = switchSeckill;
  }


}
