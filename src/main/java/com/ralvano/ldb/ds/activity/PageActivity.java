package com.ralvano.ldb.ds.activity;

import com.ralvano.ldb.ds.R;

/** A plain screen with the title that the manifest gives it. */
public class PageActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }
}
