/*
 * Plain page that the main menu's setting_fankui item opens, titled 意见反馈.
 */
package com.ralvano.ldb.ds.suggest;

import com.ralvano.ldb.ds.activity.PageActivity;

public class SuggestListActivity extends PageActivity {
}
