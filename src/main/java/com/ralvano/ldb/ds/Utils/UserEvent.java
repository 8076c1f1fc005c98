package com.ralvano.ldb.ds.Utils;

/** Posted when the user accepts the licence agreement. */
public class UserEvent {
}
