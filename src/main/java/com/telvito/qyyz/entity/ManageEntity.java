/*
 * An address bean read through getters only. Each place is kept twice, as a display name and as a
 * code, for province, city and area alike.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

/**
 * A shipping address. Serializable because it travels in intents (edit screen, address picker
 * result).
 */
public class ManageEntity implements Serializable {
    /**
     * id has no setter, so only deserialisation, either JSON or Java serialisation, can give it a
     * value other than 0.
     */
    private int id;
    private String contacts;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * "1" marks the default address.
     */
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * isDefault is a String, so test it with "1".equals(getIsDefault()); any other value, null
     * included, is not the default.
     */
    public String getIsDefault() {
        return isDefault;
    }
}
