// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.d.a;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/** ImageMultipleResultEvent under its obfuscated name. */
public class c extends ImageMultipleResultEvent {
    public c(List<MediaBean> result) {
        super(result);
    }
}
