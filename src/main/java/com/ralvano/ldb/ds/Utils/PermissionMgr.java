/*
 * Checks runtime permissions and asks only for those not yet granted; both public methods share
 * one filter, so a request covers just what a check finds missing.
 */
package com.ralvano.ldb.ds.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionMgr {

    /** Asks for those of the permissions that are not granted yet. */
    public static void grantPermission(Activity activity, String[] permissions) {
        List<String> missing = missing(activity, permissions);
        if (!missing.isEmpty()) {
            // Fixed request code 1; with one of six granted, only the other five are asked for.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public static boolean checkPermission(Activity activity, String[] permissions) {
        return missing(activity, permissions).isEmpty();
    }

    /**
     * An empty array gives an empty list, so checkPermission answers true.
     */
    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
