/*
 * An unchecked exception that holds the server's error code and text; as a RuntimeException it
 * needs no throws clause on its way to a handler.
 */
package com.telvito.qyyz.core.http;

/**
 * An error answered by the server in the envelope (code != 200), raised by ResponseTransformer.
 * Network and parsing failures are not wrapped in it.
 */
public class ApiException extends RuntimeException {
    private final int errCode;
    private final String errMsg;

    public ApiException(int errCode, String errMsg) {
        // Passing errMsg to super makes getMessage return the same text as getErrMsg.
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
