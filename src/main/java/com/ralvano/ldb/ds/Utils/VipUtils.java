/*
 * Stores the VIP flag in preferences under key is_vip.
 */
package com.ralvano.ldb.ds.Utils;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class VipUtils {

    public static void setVip(boolean vip) {
        SpUtils.getInstance().putBoolean("is_vip", vip);
    }
}
