/*
 * Holds user account data: identity and audit strings, a token, profile fields, a few flags, an
 * account sub-object with counters and an address sub-object. The two nested static classes,
 * AccountVoBean and UserAddressVoBean, are plain field holders reached through getAccountVo and
 * getUserAddressVo. Most getters return the raw field, so an unset string reads null, an int 0 and
 * a boolean false. Three getters substitute defaults instead: getAccountVo never returns null, and
 * getPromotionChannel and getIsWebUserFirstLogin turn null or empty into an empty string.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import com.telvito.qyyz.entity.FreeExtractEntity;

/**
 * No constructor is declared, so a new instance has every object field null, every int 0 and both
 * booleans false until setters run.
 */
public class LoginEntity {
    /**
     * Read through isCreated() and written through setCreated(), whose names drop the field's "is"
     * prefix; isNewUserGuide follows the same pattern.
     */
    private boolean isCreated;
    private String createDate;
    private String createUser;
    private String headerUrl;
    private int id;
    private String loginName;
    private String nickName;
    private String phone;
    private int sortNum;
    private int status;
    private String token;
    private String updateDate;
    private String updateUser;
    /**
     * May stay null; getAccountVo hides that from callers by handing out a placeholder.
     */
    private AccountVoBean accountVo;
    /**
     * Unlike accountVo, no default is substituted for this field, so callers of getUserAddressVo
     * must handle null.
     */
    private UserAddressVoBean userAddressVo;
    private String userName;
    private String promotionChannel;
    /**
     * Kept as a String rather than a boolean; its getter turns null into an empty string.
     */
    private String isWebUserFirstLogin;
    /**
     * Holds a FreeExtractEntity that is returned exactly as stored, possibly null.
     */
    private FreeExtractEntity mhLevelExtremeBoxMsgVo;
    private boolean isNewUserGuide;

    public AccountVoBean getAccountVo() {
        // A null field yields a fresh empty AccountVoBean that is not stored back, so each such
        // call returns a different object and values set on it are lost. Call setAccountVo to keep
        // changes. The placeholder's ints read 0 and its strings null.
        return accountVo == null ? new AccountVoBean() : accountVo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public int getId() {
        return id;
    }

    public String getIsWebUserFirstLogin() {
        // TextUtils.isEmpty is true for both null and "", so null gives "" and "1" gives "1";
        // callers never receive null here.
        return TextUtils.isEmpty(isWebUserFirstLogin) ? "" : isWebUserFirstLogin;
    }

    public String getLoginName() {
        return loginName;
    }

    public FreeExtractEntity getMhLevelExtremeBoxMsgVo() {
        return mhLevelExtremeBoxMsgVo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromotionChannel() {
        // Same rule as getIsWebUserFirstLogin: null or "" comes back as "", any other text
        // unchanged.
        return TextUtils.isEmpty(promotionChannel) ? "" : promotionChannel;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public UserAddressVoBean getUserAddressVo() {
        // May return null; no placeholder is built here, unlike getAccountVo.
        return userAddressVo;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public boolean isNewUserGuide() {
        return isNewUserGuide;
    }

    /**
     * Passing null is allowed; getAccountVo then goes back to handing out empty placeholders.
     */
    public void setAccountVo(AccountVoBean accountVo) {
        this.accountVo = accountVo;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsWebUserFirstLogin(String isWebUserFirstLogin) {
        this.isWebUserFirstLogin = isWebUserFirstLogin;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMhLevelExtremeBoxMsgVo(FreeExtractEntity freeExtractEntity) {
        mhLevelExtremeBoxMsgVo = freeExtractEntity;
    }

    public void setNewUserGuide(boolean newUserGuide) {
        isNewUserGuide = newUserGuide;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromotionChannel(String promotionChannel) {
        this.promotionChannel = promotionChannel;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserAddressVo(UserAddressVoBean userAddressVo) {
        this.userAddressVo = userAddressVo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Account counters and audit strings. Every int defaults to 0 and every string to null, which
     * is exactly what the placeholder from getAccountVo exposes.
     */
    public static class AccountVoBean {
        private int id;
        /**
         * Stored as an int, not a boolean; no value of it is interpreted in this class.
         */
        private int isCheckNotice;
        private int userId;
        private int status;
        private int sortNum;
        private String createDate;
        private String createUser;
        private String updateDate;
        private String updateUser;
        /**
         * goodsCount, fragmentCount, fbCount and boxCount are independent; nothing here keeps them
         * in step or rejects negative values.
         */
        private int goodsCount;
        private int fragmentCount;
        private int fbCount;
        private int boxCount;

        public int getBoxCount() {
            return boxCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getFbCount() {
            return fbCount;
        }

        public int getFragmentCount() {
            return fragmentCount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getId() {
            return id;
        }

        public int getIsCheckNotice() {
            return isCheckNotice;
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

        public int getUserId() {
            return userId;
        }

        public void setBoxCount(int boxCount) {
            this.boxCount = boxCount;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFbCount(int fbCount) {
            this.fbCount = fbCount;
        }

        public void setFragmentCount(int fragmentCount) {
            this.fragmentCount = fragmentCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheckNotice(int isCheckNotice) {
            this.isCheckNotice = isCheckNotice;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Address record with separate code and name strings for province, city and area, plus
     * free-text address fields. Every getter returns the raw field, so any of them may be null.
     */
    public static class UserAddressVoBean {
        private int id;
        private String address;
        private String contacts;
        private String createDate;
        private String createUser;
        /**
         * A String rather than a boolean; this class does not interpret its value.
         */
        private String isDefault;
        private String phone;
        private int sortNum;
        private int status;
        private String updateDate;
        private String updateUser;
        private String areaCode;
        private String areaName;
        private String cityCode;
        private String cityName;
        private String provinceCode;
        private String provinceName;
        /**
         * Kept apart from address; nothing here derives one from the other.
         */
        private String addressValue;

        public String getAddress() {
            return address;
        }

        public String getAddressValue() {
            return addressValue;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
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

        public String getIsDefault() {
            return isDefault;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressValue(String addressValue) {
            this.addressValue = addressValue;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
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

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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
    }
}
