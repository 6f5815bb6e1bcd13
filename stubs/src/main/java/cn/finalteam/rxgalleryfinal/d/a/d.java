// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.d.a;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/** ImageRadioResultEvent under its obfuscated name. */
public class d extends ImageRadioResultEvent {
    public d(MediaBean result) {
        super(result);
    }
}
