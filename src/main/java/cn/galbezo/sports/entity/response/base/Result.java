/*
 * Plain holder of a call's outcome with no logic; when never set, success is false, errorCode 0
 * and errorMsg null, so read success first rather than relying on the code.
 */
package cn.galbezo.sports.entity.response.base;

import java.io.Serializable;

/**
 * The "result" part of every server answer: whether the call worked, and why not.
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 2874135307442135371L;
    private boolean success;
    private int errorCode;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
