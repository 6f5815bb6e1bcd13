// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.ui;

import cn.finalteam.rxgalleryfinal.ui.a.b;

/** RxGalleryListener under its obfuscated names: a() is getInstance(), a(listener) sets the crop listener. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(b listener) {
        RxGalleryListener.getInstance().setRadioImageCheckedListener(listener);
    }
}
