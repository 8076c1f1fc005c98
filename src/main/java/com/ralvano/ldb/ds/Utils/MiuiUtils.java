package com.ralvano.ldb.ds.Utils;

import android.os.Build;

public class MiuiUtils {

    /** MIUI runs on the devices that Xiaomi makes. */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
