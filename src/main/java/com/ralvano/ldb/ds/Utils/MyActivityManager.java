/*
 * Holds one process-wide reference to the activity last passed to setCurrentActivity, which
 * BaseActivity updates on every resume.
 */
package com.ralvano.ldb.ds.Utils;

import android.app.Activity;

/** Knows the activity in front. */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();
    /**
     * null until the first call to setCurrentActivity.
     */
    private Activity currentActivity;

    public static MyActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
