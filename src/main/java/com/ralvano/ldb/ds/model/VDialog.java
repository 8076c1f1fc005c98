/*
 * Alert dialog with a title, a message and a close button that only dismisses it. The protected
 * constructor lets subclasses such as RenewDialog supply their own text, and the Builder builds
 * and shows the join-VIP version on an activity.
 */
package com.ralvano.ldb.ds.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Offers the VIP membership; the billing behind it is not part of this app. */
public class VDialog extends AlertDialog {

    protected VDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "关闭", (dialog, which) -> dismiss());
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public VDialog show() {
            VDialog dialog = new VDialog(activity, "开通VIP", "开通VIP会员后即可使用全部功能");
            dialog.show();
            return dialog;
        }
    }
}
