/*
 * onCreate sets the layout that getContentId names, then calls initView, bindListener and loadData
 * in that order, so views are found before listeners attach to them.
 */
package com.ralvano.ldb.ds.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ralvano.ldb.ds.Utils.MyActivityManager;

public abstract class BaseActivity extends Activity {

    protected abstract int getContentId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initView();
        bindListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    protected void initView() {
    }

    protected void bindListener() {
    }

    protected void loadData() {
    }

    /**
     * Empty here, so a screen without an override shows no pay dialog.
     */
    public void showPayDialog() {
    }
}
