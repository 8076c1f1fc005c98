/*
 * Alert dialog with fixed text asking MIUI users to allow every permission in system settings; its
 * one button only dismisses it.
 */
package com.ralvano.ldb.ds.model;

import android.app.AlertDialog;
import android.content.Context;

/** Tells MIUI users to allow the app's permissions. */
public class MiuiDialog extends AlertDialog {

    public MiuiDialog(Context context) {
        super(context);
        setTitle("MIUI用户请注意");
        setMessage("MIUI默认限制应用的权限，请在 设置 → 应用设置 → 权限管理 中允许本应用的全部权限，以便正常发送短信。");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
