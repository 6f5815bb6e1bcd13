// Stand-in for okhttputils' (com.zhy.http.okhttp fork, not served) reply envelope: {c: code, m: message, p: payload}.
package com.zhy.http.okhttp.model;

public class BaseModel<T> {
    public int c;
    public String m;
    public T p;

    public int getC() {
        return c;
    }

    public String getM() {
        return m;
    }

    public T getP() {
        return p;
    }
}
