// Stand-in for the geetol SDK, which no registry serves: what a request to the account server calls back.
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {
    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T result);

    public abstract void onFailure(Request request, Exception e);

    public abstract void onError(Response response, int errorCode, Exception e);
}
