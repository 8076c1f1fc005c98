package com.ralvano.ldb.ds.Utils;

import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class DBUtil {

    /** The stored permission type, "free" when none is stored. */
    public static String getPermissionType() {
        String type = SpUtils.getInstance().getString("permission_type");
        return TextUtils.isEmpty(type) ? "free" : type;
    }
}
