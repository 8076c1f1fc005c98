/*
 * Plain page that the main menu's send_record item opens, titled 发件记录.
 */
package com.ralvano.ldb.ds.activity;

public class SendRecordActivity extends PageActivity {
}
