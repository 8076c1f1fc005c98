package com.ralvano.ldb.ds.Utils;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class Utils {

    /** true when the settings hold this switch open; false before any settings arrive */
    public static boolean isOpenBySwt(String code) {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        return update != null && update.isSwtOpen(code);
    }
}
