// Stand-in for the geetol SDK, which no registry serves: keeps the settings that the account server answered.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public class DataSaveUtils {
    private static final String UPDATE = "update_settings";
    private static final DataSaveUtils instance = new DataSaveUtils();

    public static DataSaveUtils getInstance() {
        return instance;
    }

    public void saveUpdate(String settings) {
        SpUtils.getInstance().putString(UPDATE, settings);
    }

    /** null before the first update */
    public UpdateBean getUpdate() {
        String text = SpUtils.getInstance().getString(UPDATE);
        if (Utils.isEmpty(text)) {
            return null;
        }
        Properties settings = new Properties();
        try {
            settings.load(new StringReader(text));
        } catch (IOException e) {
            return null;
        }
        return new UpdateBean(settings);
    }

    public UpdateBean.Contract getContract() {
        UpdateBean update = getUpdate();
        return update == null ? null : update.getContract();
    }
}
