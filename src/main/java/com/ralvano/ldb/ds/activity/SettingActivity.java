/*
 * Plain page that both setting and setting_01 in the main menu open, titled 设置.
 */
package com.ralvano.ldb.ds.activity;

public class SettingActivity extends PageActivity {
}
