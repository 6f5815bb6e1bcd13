// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.d;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

/** RxBusResultDisposable under its obfuscated name: a(t) is onEvent(t). */
public abstract class c<T> extends RxBusResultDisposable<T> {

    @Override
    protected final void onEvent(T t) {
        a(t);
    }

    protected abstract void a(T t);
}
