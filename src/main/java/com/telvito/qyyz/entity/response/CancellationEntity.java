/*
 * Carries the three values the constructor requires, a code, a login name and a type, all as
 * strings. The setters can replace any of them later, and none is checked, so null or empty values
 * pass through.
 */
package com.telvito.qyyz.entity.response;

public class CancellationEntity {


    /**
     * code : 验证码
     * loginName : 手机号
     * type : 注销类型区分验证码
     */

    private String code;
    private String loginName;
    private String type;

    public CancellationEntity(String code, String loginName, String type) {
        this.code = code;
        this.loginName = loginName;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
