/*
 * A generic mutable bean: setters fill code, msg and data, and isSuccess compares code with the
 * SUCCESS constant.
 */
package com.telvito.qyyz.core.http;

/**
 * The server's answer envelope, {"code":200,"msg":"ok","data":...}. A code of 200 is a success;
 * any other code is an error whose text is in msg (errors also come with HTTP 200).
 * <p>
 * code starts at 200, so a response built in code with only setData counts as a success.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code = SUCCESS;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only an exact 200 counts, so a code such as 201 or 0 reads as failure even when data is
     * filled.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
