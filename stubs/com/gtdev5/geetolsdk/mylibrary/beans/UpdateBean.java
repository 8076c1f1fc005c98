// Stand-in for the geetol SDK, which no registry serves: the app's settings as the account server's stand-in answers them.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Properties;

public class UpdateBean {
    private final Properties settings;

    public UpdateBean(Properties settings) {
        this.settings = settings;
    }

    public boolean getIssucc() {
        return Boolean.parseBoolean(settings.getProperty("issucc"));
    }

    public String getMsg() {
        return settings.getProperty("msg");
    }

    public String getShare_url() {
        return settings.getProperty("share_url");
    }

    public Contract getContract() {
        return new Contract(settings.getProperty("contract_num"));
    }

    /** A switch is open when the settings give it the value 1. */
    public boolean isSwtOpen(String code) {
        return "1".equals(settings.getProperty("swt." + code));
    }

    public static class Contract {
        private final String num;

        Contract(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
    }
}
