/*
 * Plain holder of one address record with getters and setters only and no validation; every field
 * starts null or 0 until it is set.
 */
package com.telvito.qyyz.entity.request;

public class AddressEntity {


    /**
     * address : 南坪
     * areaCode : 104101
     * cityCode : 9100
     * id : 197
     * provinceCode : 86
     * isDefault : 0
     */

    private String address;
    /**
     * Region codes are kept as strings, so leading zeros or non-digit codes pass through
     * untouched; the sample above shows areaCode, cityCode and provinceCode stored this way.
     */
    private String areaCode;
    private String cityCode;
    private String contacts;
    /**
     * The id is a String even though the sample shows a plain number.
     */
    private String id;
    private String phone;
    private String provinceCode;
    /**
     * An int flag rather than a boolean; the sample shows 0, and nothing here limits it to 0 or 1.
     */
    private int isDefault;

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContacts() {
        return contacts;
    }

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
