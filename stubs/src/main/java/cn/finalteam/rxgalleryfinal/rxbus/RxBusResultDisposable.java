// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.rxbus;

/** Receives the gallery's result event. */
public abstract class RxBusResultDisposable<T> {

    /** Called by the gallery with the result; hands it to onEvent. */
    public void onNext(T t) {
        onEvent(t);
    }

    protected abstract void onEvent(T t);
}
