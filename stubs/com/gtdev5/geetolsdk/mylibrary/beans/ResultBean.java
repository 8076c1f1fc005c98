// Stand-in for the geetol SDK, which no registry serves: an answer of the account server's stand-in (http.HttpUtils).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {
    private final boolean issucc;
    private final String msg;
    private final String code;

    public ResultBean(boolean issucc, String msg, String code) {
        this.issucc = issucc;
        this.msg = msg;
        this.code = code;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
