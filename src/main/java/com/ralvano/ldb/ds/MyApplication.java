/*
 * Hands the application to the SDK's Utils.init as the app process starts.
 */
package com.ralvano.ldb.ds;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
