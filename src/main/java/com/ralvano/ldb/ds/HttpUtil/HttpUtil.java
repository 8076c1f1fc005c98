package com.ralvano.ldb.ds.HttpUtil;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/** The app's account requests; key is the one that the SMS code request answered. */
public class HttpUtil {

    public static void httpsUserLogin(BaseCallback<ResultBean> callback, String phone, String code, String key) {
        HttpUtils.getInstance().userLogin(phone, code, key, callback);
    }

    public static void httpsUserlogout(BaseCallback<ResultBean> callback, String phone, String code, String key) {
        HttpUtils.getInstance().userLogout(phone, code, key, callback);
    }
}
