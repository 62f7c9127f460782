/*
 * Holds one payment option entry with label, value, style and default strings. Its getDictLabel
 * returns an int code derived from the stored label, not the label text; the other getters return
 * their fields raw.
 */
package com.telvito.qyyz.entity.response;

public class PaymentEntity {
    private String cssClass;
    private String dictLabel;
    private String dictLabelValue;
    private String dictValue;
    private String isDefault;

    public String getCssClass() {
        return cssClass;
    }

    // Maps the payment switch label to its numeric payment type, 0 if unknown
    public int getDictLabel() {
        // A String switch calls hashCode on the value, so a null dictLabel throws
        // NullPointerException. Matching is exact and case-sensitive: "ali_pay_switch" gives 1 but
        // "ALI_PAY_SWITCH" gives 0. Codes 3 and 6 are never produced.
        switch (dictLabel) {
            case "ali_pay_switch":
                return 1;
            case "wx_pay_switch":
                return 2;
            case "wx_pay_cmb_switch":
                return 4;
            case "ali_pay_cmb_switch":
                return 5;
            case "hsty_ali_switch":
                return 7;
        }
        return 0;
    }

    public String getDictLabelValue() {
        return dictLabelValue;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    /**
     * The raw label has no getter of its own; only its mapped code can be read back.
     */
    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictLabelValue(String dictLabelValue) {
        this.dictLabelValue = dictLabelValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
