/*
 * Plain page that the main menu's about item opens, titled 关于我们.
 */
package com.ralvano.ldb.ds.activity;

public class AboutActivity extends PageActivity {
}
