// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.ui.a;

import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/** IRadioImageCheckedListener under its obfuscated names: a(t) is cropAfter(t), a() is isActivityFinish(). */
public interface b extends IRadioImageCheckedListener {
    void a(Object t);

    boolean a();

    @Override
    default void cropAfter(Object t) {
        a(t);
    }

    @Override
    default boolean isActivityFinish() {
        return a();
    }
}
