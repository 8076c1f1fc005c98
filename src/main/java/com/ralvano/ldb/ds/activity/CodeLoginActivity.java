/*
 * Logs a user in by phone number and SMS code. The code button asks the server to text a code and
 * keeps the key it answers in preferences; the confirm button sends the phone, the typed code and
 * that key, then saves the login and closes the screen. Answer passes only successful replies on
 * to each action, and toasts the server's message or a failure otherwise.
 */
package com.ralvano.ldb.ds.activity;

import android.view.View;
import android.widget.EditText;

import com.ralvano.ldb.ds.HttpUtil.HttpUtil;
import com.ralvano.ldb.ds.R;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText sjh;
    private EditText yzm;

    @Override
    protected int getContentId() {
        return R.layout.dialog_login;
    }

    @Override
    protected void initView() {
        sjh = findViewById(R.id.sjh);
        yzm = findViewById(R.id.yzm);
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.yanzhengma).setOnClickListener(this);
        findViewById(R.id.queding).setOnClickListener(this);
        findViewById(R.id.quxiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel is handled before the fields are read, so it needs neither of them filled.
        if (v.getId() == R.id.quxiao) {
            finish();
            return;
        }
        String phone = sjh.getText().toString();
        String code = yzm.getText().toString();
        // An empty phone stops both requests; the code field is checked only for login.
        if (Utils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (v.getId() == R.id.yanzhengma) {
            // The reply's code is the key for this SMS; asking again overwrites it, so only the
            // latest code's key is sent at login.
            HttpUtils.getInstance().getVarCode(phone, "STP_143624", "", new Answer() {
                @Override
                void done(ResultBean result) {
                    SpUtils.getInstance().putString("code", result.getCode());
                    ToastUtils.showShortToast("验证码发送成功");
                }
            });
        } else if (Utils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
        } else {
            String key = SpUtils.getInstance().getString("code");
            HttpUtil.httpsUserLogin(new Answer() {
                @Override
                void done(ResultBean result) {
                    // Clears the used key, marks the user logged in and keeps the phone that the
                    // main page's label shows.
                    SpUtils.getInstance().putString("code", "");
                    SpUtils.getInstance().putBoolean("user_name", true);
                    SpUtils.getInstance().putString("phone_number", phone);
                    Utils.setLoginInfo(result.getCode(), key, phone);
                    ToastUtils.showShortToast("登录成功");
                    finish();
                }
            }, phone, code, key);
        }
    }

    /** Hands on a successful answer, and shows the server's message otherwise. */
    private abstract static class Answer extends BaseCallback<ResultBean> {
        abstract void done(ResultBean result);

        @Override
        public void onSuccess(Response response, ResultBean result) {
            // A refused request, such as a wrong code, toasts the server's message and leaves the
            // screen open.
            if (result.isIssucc()) {
                done(result);
            } else {
                ToastUtils.showLongToast(result.getMsg());
            }
        }

        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
            ToastUtils.showShortToast("请求失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            ToastUtils.showShortToast("请求失败" + errorCode);
        }
    }
}
