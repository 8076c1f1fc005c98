/*
 * Plain page that the main menu's msg_stencil item opens, titled 消息模板.
 */
package com.ralvano.ldb.ds.activity;

public class MsgTempActivity extends PageActivity {
}
