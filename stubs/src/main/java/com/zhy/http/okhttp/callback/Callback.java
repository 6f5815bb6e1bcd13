// Stand-in for okhttputils' (com.zhy.http.okhttp fork, not served) Callback: the reply is parsed with Gson into the
// type argument the subclass gives (e.g. BaseModel<UserBean>), then handed to onResponse on the main thread.
package com.zhy.http.okhttp.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public T parseNetworkResponse(Response response) throws Exception {
        Type type = getClass().getGenericSuperclass();
        String body = response.body().string();
        if (!(type instanceof ParameterizedType)) {
            type = Object.class;
        } else {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return new Gson().fromJson(body, type);
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
