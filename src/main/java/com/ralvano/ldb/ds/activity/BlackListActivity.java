/*
 * Plain page that the main menu's black_list item opens, titled 黑名单.
 */
package com.ralvano.ldb.ds.activity;

public class BlackListActivity extends PageActivity {
}
