/*
 * Plain page that the main menu's help item opens, titled 帮助.
 */
package com.ralvano.ldb.ds.activity;

public class HelpActivity extends PageActivity {
}
