package com.ralvano.ldb.ds.model;

import android.app.Activity;
import android.content.Context;

/** Asks to renew the VIP membership; the billing behind it is not part of this app. */
public class RenewDialog extends VDialog {

    private RenewDialog(Context context) {
        super(context, "续费VIP", "您的VIP会员已到期，续费后可继续使用全部功能");
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public RenewDialog show() {
            RenewDialog dialog = new RenewDialog(activity);
            dialog.show();
            return dialog;
        }
    }
}
