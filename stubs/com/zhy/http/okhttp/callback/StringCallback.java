// Stand-in for zhy okhttputils' StringCallback (com.zhy:okhttputils): the answer of an
// OkHttpUtils request, called on the main thread with the body text or the failure.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
