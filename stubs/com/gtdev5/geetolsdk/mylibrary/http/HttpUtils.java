// Stand-in for the geetol SDK's client of its account server, which can't be had here: it answers in process.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.provider.Settings;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpUtils {
    private static final HttpUtils instance = new HttpUtils();
    private final Map<String, String> issuedCodes = new HashMap<>();

    public static HttpUtils getInstance() {
        return instance;
    }

    /** Sends a random code to the phone by SMS (here: the log) and answers a key for it. */
    public void getVarCode(String phone, String template, String sign, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        String code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        String key = UUID.randomUUID().toString();
        issuedCodes.put(key, phone + " " + code);
        Log.i("SMS " + phone, code);
        callback.onSuccess(null, new ResultBean(true, "验证码已发送", key));
    }

    /** Answers the phone's account id. */
    public void userLogin(String phone, String code, String key, BaseCallback<ResultBean> callback) {
        String id = UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8)).toString();
        verify(phone, code, key, new ResultBean(true, "登录成功", id), callback);
    }

    public void userLogout(String phone, String code, String key, BaseCallback<ResultBean> callback) {
        verify(phone, code, key, new ResultBean(true, "注销成功", null), callback);
    }

    /** Answers done only with the key and code issued to this phone, and then takes the code back. */
    private void verify(String phone, String code, String key, ResultBean done, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        boolean issued = issuedCodes.remove(key, phone + " " + code);
        callback.onSuccess(null, issued ? done : new ResultBean(false, "验证码错误", null));
    }

    public void postRegister(BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        String device = Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess(null, new ResultBean(true, "注册成功", device));
    }

    /** Answers the app's settings and keeps them where DataSaveUtils reads them. */
    public void postUpdate(BaseCallback<UpdateBean> callback) {
        callback.onRequestBefore();
        try (InputStream in = HttpUtils.class.getResourceAsStream("update.properties")) {
            DataSaveUtils.getInstance().saveUpdate(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            callback.onSuccess(null, DataSaveUtils.getInstance().getUpdate());
        } catch (IOException e) {
            callback.onFailure(null, e);
        }
    }
}
