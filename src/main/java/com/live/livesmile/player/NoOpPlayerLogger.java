/*
 * Implements g with empty bodies for all 22 of its methods, a through v, so every call made on an
 * instance does nothing and returns at once.
 */
package com.live.livesmile.player;

import com.shuyu.gsyvideoplayer.b.g;

/**
 * Has no fields, so instances carry no state and any number of them behave identically.
 */
public class NoOpPlayerLogger implements g {
    /**
     * The message and extras are ignored, so a null message or an empty array has no effect.
     */
    @Override
    public void a(String msg, Object... extras) {
    }

    @Override
    public void b(String msg, Object... extras) {
    }

    @Override
    public void c(String msg, Object... extras) {
    }

    @Override
    public void d(String msg, Object... extras) {
    }

    @Override
    public void e(String msg, Object... extras) {
    }

    @Override
    public void f(String msg, Object... extras) {
    }

    @Override
    public void g(String msg, Object... extras) {
    }

    @Override
    public void h(String msg, Object... extras) {
    }

    @Override
    public void i(String msg, Object... extras) {
    }

    @Override
    public void j(String msg, Object... extras) {
    }

    @Override
    public void k(String msg, Object... extras) {
    }

    @Override
    public void l(String msg, Object... extras) {
    }

    @Override
    public void m(String msg, Object... extras) {
    }

    @Override
    public void n(String msg, Object... extras) {
    }

    @Override
    public void o(String msg, Object... extras) {
    }

    @Override
    public void p(String msg, Object... extras) {
    }

    @Override
    public void q(String msg, Object... extras) {
    }

    @Override
    public void r(String msg, Object... extras) {
    }

    @Override
    public void s(String msg, Object... extras) {
    }

    @Override
    public void t(String msg, Object... extras) {
    }

    @Override
    public void u(String msg, Object... extras) {
    }

    /**
     * Last of the overrides; each has this same String-plus-varargs signature and an empty body.
     */
    @Override
    public void v(String msg, Object... extras) {
    }
}
