/*
 * Plain page that the main menu's activate item opens, titled 激活授权.
 */
package com.ralvano.ldb.ds.activity;

public class ActivateActivity extends PageActivity {
}
